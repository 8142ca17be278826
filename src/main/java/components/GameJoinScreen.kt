/*
 * Builds the game-join screen. ConfirmDialog collects the view model's flows as Compose state and
 * hands them to GameJoinLayout inside AppScaffold, whose top bar callback starts WalletActivity.
 * GameJoinHeader shows the team names, the spots and a countdown that restarts whenever the room
 * changes. ParticipantsPage lists the participants through ParticipantListBuilder under
 * pull-to-refresh and reads its view model from the hosting GameJoinActivity.
 */
package components

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import app.ui.compose.topBarContent
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.gamejoin.GameJoinLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.LocalContext
import app.gameroom.ui.ParticipantListBuilder
import app.gameroom.ui.RoomCountdownJob
import androidx.compose.runtime.LaunchedEffect
import app.match.ui.roomTimerMode
import com.bellenor.diamonds.ui.screens.game_join.GameJoinActivity
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import com.bellenor.diamonds.data.dto.game.ParticipantDto
import kotlinx.coroutines.flow.MutableStateFlow
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import com.bellenor.diamonds.data.dto.game.ParticipantsCountDto
import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel
import session.LifecycleBinder

/** The game-join screen: the room, its teams to join, and its participants; the top bar's balance opens the wallet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDialog(viewModel: GameJoinViewModel, snackBarManager: LifecycleBinder, onConfirm: () -> Unit) {
    // Each flow is collected as Compose state, so a new value recomposes this screen and whatever
    // GameJoinLayout draws from it.
    val room = viewModel.game.collectAsState() as MutableState<*>
    val tab = viewModel.page.collectAsState() as MutableState<*>
    // The holder is kept across recompositions but not in the view model, so it is null again once
    // the screen leaves composition; only GameJoinLayout receives it.
    val counts = remember { mutableStateOf<ParticipantsCountDto?>(null) }
    val team = viewModel.score.collectAsState() as MutableState<*>
    val loading = viewModel.messageQueue.isLoading.collectAsState() as MutableState<*>
    val page = viewModel.count.collectAsState() as MutableState<*>
    val participants = viewModel.items.collectAsState() as MutableState<*>
    // maxCount is copied once, so later changes to viewModel.maxCount do not reach this state.
    val limit = remember { mutableStateOf(viewModel.maxCount) }
    val pager = com.google.accompanist.pager.rememberPagerState()
    val context = LocalContext.current
    val user = viewModel.userFlow.collectAsState() as MutableState<AuthResponseDto?>
    // The loading dialog, the messages and the offline line come from messageQueue and
    // connectivityMonitor.
    AppScaffold(
        viewModel.messageQueue, viewModel.connectivityMonitor, snackBarManager,
        topBarContent(TopAppBarDefaults.pinnedScrollBehavior(), { context.startActivity(Intent(context, WalletActivity::class.java)) }, user, context),
    ) { padding ->
        GameJoinLayout(pager, room, tab, counts, viewModel, team, loading, page, participants, limit).render(padding)
    }
}

/** The room's name line, its spots, and how many joined each team. */
@Composable
fun GameJoinHeader(gameData: GameRoomDto?, currentTab: Int, counts: ParticipantsCountDto?) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("${gameData?.firstTeamDto?.name.orEmpty()} - ${gameData?.secondTeamDto?.name.orEmpty()}", fontWeight = FontWeight.Bold)
        // Missing spots show as 0; for example, a room with 3 left and no totalSpots shows 3/0.
        Text("${gameData?.leftSpots ?: 0}/${gameData?.totalSpots ?: 0}")
        // The count down to the room's live time, then to its result time (RoomCountdownJob).
        if (gameData != null) {
            val mode = roomTimerMode(gameData)
            // remember(gameData) clears the timer text when a different room arrives, and
            // LaunchedEffect(gameData) cancels the old countdown and starts a new one.
            val timer = remember(gameData) { mutableStateOf("") }
            LaunchedEffect(gameData) { RoomCountdownJob(mode, gameData, timer).run() }
            // The mode indexes the prefix list: 0 gives live-in, 1 gives result-in, and 2 or any
            // other value gives no prefix through getOrElse.
            Text(listOf(stringResource(R.string.live_in) + " ", stringResource(R.string.result_in) + " ", "").getOrElse(mode) { "" } + timer.value)
        }
        // Missing team counts show as 0, for example 5 · 0 · 2.
        counts?.let { Text("${it.firstTeamCount ?: 0} · ${it.bothTeamCount ?: 0} · ${it.secondTeamCount ?: 0}") }
    }
}

/**
 * The participants so far, [limit] to a page and [page] pages of them, each in or out of the
 * winning zone by the view model's team; the next page loads near the end, and pulling down too.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ParticipantsPage(isLoading: Boolean?, page: Int, pageFlow: MutableStateFlow<Int>, participants: List<*>?, onRefresh: () -> Unit, limit: Int) =
    PullToRefreshBox(isRefreshing = isLoading == true, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        // The screen must be hosted by GameJoinActivity, because the view model comes from it
        // rather than from a parameter.
        val activity = LocalContext.current as GameJoinActivity
        val viewModel = activity.viewModel
        LazyColumn(Modifier.fillMaxSize()) {
            // A null participants list is built as empty.
            ParticipantListBuilder(participants.orEmpty() as List<ParticipantDto>, limit, page, viewModel.joined.value, onRefresh, viewModel.teamState.value, activity).build(this)
        }
    }
