/*
 * Draws the category list as a two-column grid whose padding and gaps all come from the _16dp
 * dimension. Every cell is drawn by ListItemRenderer.QuizItem, which also receives the page and
 * loading states.
 */
package categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.quiz.ListItemRenderer
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity

/** The categories in two columns; nearing the end of the loaded pages loads the next one. */
@Suppress("UNCHECKED_CAST")
@Composable
fun QuizCategoryContent(categories: State<*>, activity: QuizCategoryActivity, page: State<*>, isLoading: State<*>) {
    // This cast is unchecked: categories must hold a List, and a null value makes it throw.
    val items = categories.value as List<Any?>
    // A single renderer serves every cell and is rebuilt on each recomposition with the current
    // list.
    val renderer = ListItemRenderer(items, activity, page as State<Int>, isLoading as State<Boolean>)
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(dimensionResource(R.dimen._16dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._16dp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._16dp)),
    ) {
        // There is one cell per loaded item, so an empty list draws an empty grid.
        items(items.size) { index -> with(renderer) { QuizItem(index) } }
    }
}
