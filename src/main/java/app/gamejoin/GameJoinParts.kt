/*
 * Draws the game-join screen's pieces. `RoomPage` shows a chip for each team the room has and
 * marks the chip whose id equals `roomValue` as selected. It enables the join button only while
 * such a chip exists. A chip click goes through TeamCharacterIdCallback with the chip's index,
 * which reports the chosen team to `selectedTeamChange`. `TopBar` draws nothing. `GameJoinTabs`
 * holds the tab labels and one shared indicator.
 */
package app.gamejoin

import app.gameroom.ui.TeamCharacterIdCallback
import app.ui.tabs.TabIndicatorContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import com.bellenor.diamonds.data.dto.game.ParticipantDto
import kotlinx.coroutines.flow.MutableStateFlow

/** The room tab: its teams to pick from, and the join button once one is picked. */
@Composable
fun RoomPage(gameData: GameRoomDto?, roomValue: Int, selectedTeamChange: (Int) -> Unit, joinRoomCallback: () -> Unit) {
    // listOfNotNull drops missing teams, so the indices count only the teams present. With no
    // room, the list is empty: no chips, and the join button is disabled.
    val teams = listOfNotNull(gameData?.firstTeamDto, gameData?.secondTeamDto, gameData?.bothTeamAsset)
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            teams.forEachIndexed { index, team ->
                FilterChip(
                    selected = team.id == roomValue,
                    // The room's first, second or both-teams id, as TeamCharacterIdCallback reads it.
                    onClick = TeamCharacterIdCallback(selectedTeamChange, gameData, index)::invoke,
                    label = { Text(team.name.orEmpty()) },
                    leadingIcon = { AsyncImage(team.picture, contentDescription = null, modifier = Modifier.size(24.dp)) },
                )
            }
        }
        // With no room loaded, the fee shows as 0.
        Text("${stringResource(R.string.join)}: ${gameData?.entryFee ?: 0} ${stringResource(R.string.diamonds)}")
        // The button is enabled only when `roomValue` equals a listed team's id. A value such as
        // -1 or a stale id keeps it disabled.
        Button(onClick = joinRoomCallback, enabled = teams.any { it.id == roomValue }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.join_battle))
        }
    }
}

/** The top of the join screen; the room's own header follows. */
@Composable
fun TopBar() = Unit

/** The join screen's two tabs: the room and its participants. */
object GameJoinTabs {
    /**
     * The indicator always uses TabIndicatorContent with 0, whatever tab positions it is given.
     */
    private val indicator: @Composable (List<TabPosition>) -> Unit = { positions -> TabIndicatorContent(0)(positions) }
    /**
     * Both tabs share the same indicator lambda, so they draw identical indicators.
     */
    val roomIndicator = indicator
    val participantsIndicator = indicator
    val roomTabs: @Composable () -> Unit = { Tab(selected = true, onClick = {}, text = { Text(stringResource(R.string.join_battle)) }) }
    val participantsTabs: @Composable () -> Unit = { Tab(selected = true, onClick = {}, text = { Text(stringResource(R.string.in_winning_zone)) }) }
}
