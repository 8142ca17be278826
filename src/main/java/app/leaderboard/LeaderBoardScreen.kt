/*
 * Composes one of two layouts, chosen by which constructor ran. The first constructor stores list
 * state and draws a full-size LazyColumn through LeaderBoardListContent. The second stores a
 * navigation controller and MainActivity and draws the app scaffold with a top bar, a slot and
 * routed content. Fields are lateinit, and each branch reads only the fields its own constructor
 * sets. Kind and those fields must therefore stay in step.
 */
package app.leaderboard

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.navigation.NavHostController
import com.bellenor.diamonds.ui.screens.main.MainActivity
import components.AppScaffold
import ui.main.BackStackCollectEffect
import main.TopBarContent
import navigation.Destination
import app.ui.compose.ScreenLambda
import app.ui.compose.ScreenSlotLambda

// Kind 0 lays out the leaderboard list, kind 1 the main activity scaffold
class LeaderBoardScreen {

    /**
     * 0 or 1, fixed by the constructor; compose switches on it.
     */
    private var kind: Int = 0

    private lateinit var loading: State<Boolean>
    /**
     * Held as Any because the constructors store a Context or a MainActivity; compose casts it
     * back for each kind.
     */
    private lateinit var context: Any

    private lateinit var controller: Any

    private lateinit var title: State<String>
    private lateinit var refreshing: State<Boolean>
    private lateinit var selectedTab: State<*>

    private lateinit var rank: State<*>
    private lateinit var sortOrder: State<*>
    private lateinit var entries: State<*>

    constructor(
        loading: State<Boolean>,
        context: Context,
        rank: State<*>,
        sortOrder: State<*>,
        selectedTab: State<*>,
        entries: State<*>
    ) {
        kind = 0

        this.loading = loading
        this.context = context
        this.rank = rank
        this.sortOrder = sortOrder
        this.selectedTab = selectedTab
        this.entries = entries
    }

    /**
     * Both refreshing and _refreshing are Boolean states. The first is stored as loading and the
     * second as refreshing, so swapping the arguments swaps the two indicators.
     */
    constructor(
        controller: NavHostController,
        context: MainActivity,
        refreshing: State<Boolean>,
        title: State<String>,
        _refreshing: State<Boolean>,
        selectedTab: State<*>
    ) {
        kind = 1
        this.controller = controller
        this.context = context
        this.loading = refreshing
        this.title = title
        this.refreshing = _refreshing
        this.selectedTab = selectedTab
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun compose() {
        if (kind == 0) {
            // A (LazyListScope) -> Unit object can be assigned to the receiver type
            // LazyListScope.() -> Unit, so the class serves directly as LazyColumn content.
            val listContent: LazyListScope.() -> Unit =
                LeaderBoardListContent(
                    loading,
                    context as Context,
                    rank,
                    sortOrder,
                    selectedTab,
                    entries
                )
            LazyColumn(modifier = Modifier.fillMaxSize(), content = listContent)
        } else {
            // The route starts at Destination.Start.route and is shared by the effect and the top
            // bar.
            val currentRoute = remember { mutableStateOf(Destination.Start.route) }
            val c = context as MainActivity
            // Computed once and remembered, so later changes to navItems are not seen.
            val routes = remember { c.navItems.map { it.route } }
            val behavior = TopAppBarDefaults.pinnedScrollBehavior()
            val self = controller as NavHostController
            // The effect restarts when the controller changes, and follows its back stack to keep
            // the current route's label.
            LaunchedEffect(self) { BackStackCollectEffect(self, routes, c, currentRoute)() }
            // The scaffold uses the same behavior as the top bar, so list scrolling drives the app
            // bar.
            val modifier = Modifier.nestedScroll(behavior.nestedScrollConnection)
            // Reading the values here makes the screen recompose when any of them changes.
            val isLoading = loading.value
            val titleText = title.value
            val isRefreshing = refreshing.value
            val sessionState = c.viewModel.dialogState.eventFlow
            AppScaffold(
                modifier,
                isRefreshing,
                titleText,
                isLoading,
                c.snackBarManager,
                sessionState,
                { TopBarContent(behavior, currentRoute, selectedTab, c).renderContent() },
                { ScreenSlotLambda(3, c, self).renderContent() }
            ) {
                ScreenLambda(5, c, self).renderContent(it)
            }
        }
    }
}
