/*
 * Lays out the join screen from top to bottom: a top bar, a header for the room and participant
 * counts, a tab row, and a one-page pager whose body PagerContent draws. The tab index state picks
 * the tab row's set of tabs here, and inside PagerContent it picks which page is shown, so
 * changing that one value switches the whole lower part. Every state arrives as an untyped
 * MutableState and is cast when read. The eight states after the view model are passed by position
 * to PagerContent's constructor.
 */
package app.gamejoin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import com.bellenor.diamonds.data.dto.game.ParticipantsCountDto
import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel
import androidx.compose.foundation.layout.PaddingValues
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import components.GameJoinHeader

/**
 * The opt-in is needed because the accompanist pager API is marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
internal class GameJoinLayout(
    private val pagerState: PagerState,
    private val roomState: MutableState<*>,
    private val tabIndexState: MutableState<*>,
    private val participantsState: MutableState<*>,
    private val viewModel: GameJoinViewModel,
    private val loadingState: MutableState<*>,
    private val teamState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val joinState: MutableState<*>,
    private val snackState: MutableState<*>,
) {
    /**
     * The caller's padding is applied to the whole column, so every child is inset by it.
     */
    @Composable
    fun render(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            TopBar()

            // Room and counts may be null before they load, but the tab index must hold a number
            // or the cast throws.
            GameJoinHeader(
                gameData = roomState.value as GameRoomDto?,
                currentTab = (tabIndexState.value as Number).toInt(),
                counts = participantsState.value as ParticipantsCountDto?,
            )

            // Tab 0 shows the room tabs and any other value shows the participants tabs; both rows
            // mark their first tab as selected.
            if ((tabIndexState.value as Number).toInt() == 0) {
                TabRow(
                    selectedTabIndex = 0,
                    modifier = Modifier.fillMaxWidth(),
                    indicator = GameJoinTabs.roomIndicator,
                    tabs = GameJoinTabs.roomTabs,
                )
            } else {
                TabRow(
                    selectedTabIndex = 0,
                    modifier = Modifier.fillMaxWidth(),
                    indicator = GameJoinTabs.participantsIndicator,
                    tabs = GameJoinTabs.participantsTabs,
                )
            }

            // A single page whose content switches with the selected tab.
            HorizontalPager(
                count = 1,
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
                verticalAlignment = Alignment.Top,
            ) { page ->
                PagerContent(
                    viewModel,
                    tabIndexState,
                    roomState,
                    loadingState,
                    teamState,
                    errorState,
                    joinState,
                    snackState,
                ).render(page)
            }
        }
    }
}
