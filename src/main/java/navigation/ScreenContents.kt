/*
 * Supplies the composable bodies of the home, games and leader-board tabs. Each tab takes its view
 * models from the hosting activity, so instances persist while the user switches tabs. Home stacks
 * the wallet section, quiz wars, quiz categories and a link to all categories in one lazy column.
 * Games keeps a selected-tab index and uses it to pick, from three parallel lists, the rooms
 * state, the refresh action and the tab label. Leader board hands its state flows to
 * LeaderBoardScreen.
 */
package navigation

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import android.content.Intent
import app.actions.WalletSectionContent
import app.leaderboard.LeaderBoardScreen
import app.lists.CompletedRefreshAction
import app.rooms.ui.RoomListScreen
import app.ui.compose.ScreenContent
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import com.bellenor.diamonds.ui.screens.completed.CompletedViewModel
import com.bellenor.diamonds.ui.screens.home.HomeViewModel
import com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel
import com.bellenor.diamonds.ui.screens.live.LiveViewModel
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity
import com.bellenor.diamonds.ui.screens.upcoming.UpcomingViewModel
import refresh.RefreshContainer
import util.ScreenSections

/**
 * This matches the content parameter of addRoute, so each value below can be passed to it
 * directly.
 */
private typealias TabContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/** A view model of the main screen's, built by the app's own factory. */
@Composable
inline fun <reified T : ViewModel> mainViewModel(): T {
    // The composition must be hosted by a ComponentActivity; otherwise this cast throws
    // ClassCastException.
    val activity = LocalContext.current as ComponentActivity
    // Using the activity as store owner, rather than the navigation entry, gives one instance per
    // view model class for the activity's lifetime. Tabs therefore keep their loaded data across
    // navigation.
    return viewModel(viewModelStoreOwner = activity, factory = activity.defaultViewModelProviderFactory)
}

/** The contents of the home, games and leader-board tabs. */
object ScreenContents {
    /** Home: today's tasks, the quiz wars and the quiz categories. */
    val first: TabContent = {
        val context = LocalContext.current
        val viewModel = mainViewModel<HomeViewModel>()
        val tasks = viewModel.dailyTasks.collectAsState()
        val user = viewModel.user.collectAsState()
        val settings = viewModel.settings.collectAsState()
        val wars = viewModel.quizWars.collectAsState()
        val categories = viewModel.quizCategories.collectAsState()
        LazyColumn(Modifier.fillMaxSize()) {
            item { WalletSectionContent(context, tasks, settings, user, 0)(this) }
            // Wars and categories use the same ScreenContent list and differ only in the state
            // passed in.
            item { with(ScreenContent(viewModel, context, wars)) { ItemListContent() } }
            item { with(ScreenContent(viewModel, context, categories)) { ItemListContent() } }
            item {
                // The context is the hosting activity, so no new-task flag is needed.
                TextButton(onClick = { context.startActivity(Intent(context, QuizCategoryActivity::class.java)) }) {
                    Text(stringResource(R.string.explore_more))
                }
            }
        }
    }

    /** Games: the live, upcoming and completed rooms, each from its page's view model, under the settings' type names. */
    @Suppress("UNCHECKED_CAST")
    val second: TabContent = {
        val context = LocalContext.current
        val live = mainViewModel<LiveViewModel>()
        val upcoming = mainViewModel<UpcomingViewModel>()
        val completed = mainViewModel<CompletedViewModel>()
        val types = upcoming.sessionFlow.collectAsState().value?.gameTypeDto
        val tab = remember { mutableIntStateOf(0) }
        val pages = listOf(live.rooms.collectAsState(), upcoming.items.collectAsState(), completed.items.collectAsState())
        val refreshes = listOf({ types?.live?.let(live::loadByType) }, { types?.upcoming?.let(upcoming::loadByType) }, CompletedRefreshAction(completed))
        val refreshState = remember { ScreenSections() }
        val noData = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.no_data))
        Column(Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = tab.intValue) {
                // The order live, upcoming, completed must match pages and refreshes, because one
                // index selects from all three. Until the session loads, types is null and every
                // label is empty. Otherwise the first letter is capitalised, for example live
                // becomes Live.
                listOf(types?.live, types?.upcoming, types?.completed).forEachIndexed { index, type ->
                    Tab(selected = tab.intValue == index, onClick = { tab.intValue = index }, text = { Text(type.orEmpty().replaceFirstChar { it.uppercase() }) })
                }
            }
            // A pull runs only the selected tab's refresh. The live and upcoming refreshes do
            // nothing while types is null. RefreshContainer passes isRefreshing as false, so the
            // indicator is not held during loading.
            RefreshContainer(refreshState, { refreshes[tab.intValue]() }, Modifier.fillMaxSize()) {
                // The unchecked cast relies on all three page states holding a list of
                // GameRoomDto. The last argument is 0 for the live tab and 1 for upcoming and
                // completed.
                RoomListScreen(pages[tab.intValue] as MutableState<List<GameRoomDto>>, noData, context, R.string.join_battle, 0, if (tab.intValue == 0) 0 else 1).content()
            }
        }
    }

    /** Leader board: the podium and the ranking. */
    val third: TabContent = {
        val viewModel = mainViewModel<LeaderBoardViewModel>()
        LeaderBoardScreen(
            // The podium draws its second state in the middle, larger: the first place goes there.
            viewModel.loading.collectAsState(), LocalContext.current, viewModel.secondPlace.collectAsState(),
            viewModel.firstPlace.collectAsState(), viewModel.thirdPlace.collectAsState(), viewModel.rankings.collectAsState(),
        ).compose()
    }
}
