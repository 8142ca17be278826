package app.ui.compose

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity
import components.TitleBar

/** The quiz categories' top bar, with the way back. */
fun ScreenSectionContent(
    scrollBehavior: TopAppBarScrollBehavior,
    settings: State<*>,
    activity: QuizCategoryActivity,
    kind: Int,
): @Composable () -> Unit = { TitleBar(stringResource(R.string.explore_more), activity::finish, scrollBehavior) }
