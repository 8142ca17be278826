package app.dialogs

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.match.ui.CardContentLambda
import app.match.ui.ResultCountdownCoroutine
import app.match.ui.roomTimerMode
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import kotlin.jvm.internal.Ref

/**
 * A room's card, the room's own card body (CardContentLambda kind 0: the count down to its live or
 * result time, or winner and loser once completed, the teams, fee, winners' share and spots), and
 * the button that opens it.
 */
@Composable
fun ConfirmDialog(context: Context, room: GameRoomDto, actionTextId: Int, action: () -> Unit) {
    val status = roomTimerMode(room)
    val textColor = MaterialTheme.colorScheme.onSurface
    val color = remember(room) { Ref.LongRef().apply { element = textColor.value.toLong() } }
    val tick = remember(room) { mutableStateOf("") }
    LaunchedEffect(room) { ResultCountdownCoroutine(status, room, color, context, tick)(this) }
    Card(Modifier.fillMaxWidth()) {
        CardContentLambda(status, color, tick, room).renderContent(this)
        Button(onClick = action, modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen._16dp))) { Text(stringResource(actionTextId)) }
    }
}
