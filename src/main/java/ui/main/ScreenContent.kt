/*
 * Composables for a main-screen top bar and a two-column quiz category grid. Both take Compose
 * State objects from the calling activity and read them here, so they recompose when the subtitle,
 * the wallet or the search inputs change.
 */
package ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.dataaccess.CategoryListBuilder
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.main.MainActivity
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity
import components.showTopBar

/**
 * TopAppBarScrollBehavior is an experimental Material3 API, so using it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTopBarContent(
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
    subtitle: MutableState<String>,
    walletState: State<AuthResponseDto?>,
    activity: MainActivity
) {
    // The wallet shows 0 when the auth response or its wallet is null. The back button is
    // disabled, but its handler would finish the activity. Search input is ignored.
    showTopBar(
        title = subtitle.value,
        walletValue = walletState.value?.wallet?.bonusDiamonds ?: 0L,
        previousButtonIsEnable = false,
        walletIsEnable = true,
        topAppBarScrollBehavior = topAppBarScrollBehavior,
        previousButtonOnClickListener = { activity.finish() },
        searchOnValueUpdate = {}
    )
}

@Composable
fun CategoryGridContent(
    walletState: State<AuthResponseDto?>,
    activity: QuizCategoryActivity,
    queryValue: State<String>,
    doSearch: State<Boolean>
) {
    // The grid has two fixed columns, and one 16dp resource sets both the padding and the gaps.
    // CategoryListBuilder receives the State objects themselves, not their values, so it reads the
    // current query and search flag.
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(dimensionResource(R.dimen._16dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._16dp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._16dp)),
        content = CategoryListBuilder(
            walletState = walletState,
            context = activity,
            queryValue = queryValue,
            doSearch = doSearch
        )
    )
}
