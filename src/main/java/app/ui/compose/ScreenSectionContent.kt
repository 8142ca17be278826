/*
 * Returns a composable top bar for the quiz category screen. The bar shows the explore-more title
 * with a back action that finishes the activity, and a diamond icon button for the wallet.
 */
package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.quiz.CategoryNavigationAction
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity
import components.TitleBar

/** The quiz categories' top bar, with the way back and the way to the wallet. */
fun ScreenSectionContent(
    scrollBehavior: TopAppBarScrollBehavior,
    settings: State<*>,
    activity: QuizCategoryActivity,
    kind: Int,
): @Composable () -> Unit = {
    TitleBar(stringResource(R.string.explore_more), activity::finish, scrollBehavior) {
        // CategoryNavigationAction with kind 0 is passed directly as the button's onClick, so it
        // acts as a () -> Unit.
        IconButton(CategoryNavigationAction(activity, 0)) { Icon(painterResource(R.drawable.diamond), stringResource(R.string.wallet)) }
    }
}
