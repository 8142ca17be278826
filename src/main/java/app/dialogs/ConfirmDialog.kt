package app.dialogs

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.GameRoomDto

/** A room's card: its two teams, entry fee and spots, and the button that opens it. */
@Composable
fun ConfirmDialog(context: Context, room: GameRoomDto, actionTextId: Int, action: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                for (team in listOfNotNull(room.firstTeamDto, room.secondTeamDto)) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        AsyncImage(team.picture, contentDescription = team.name, modifier = Modifier.size(40.dp))
                        Text(team.name.orEmpty(), fontWeight = FontWeight.Bold)
                    }
                }
            }
            Text("${stringResource(R.string.join)}: ${room.entryFee ?: 0} ${stringResource(R.string.diamonds)} · ${room.leftSpots ?: 0}/${room.totalSpots ?: 0}")
            Button(onClick = action, modifier = Modifier.fillMaxWidth()) { Text(stringResource(actionTextId)) }
        }
    }
}
