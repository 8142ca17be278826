package widgets

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.leaderboard.WalletRow
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto

/** The leaderboard's podium: second, first and third place, each with name and winnings. */
class LeaderBoardHeader(
    private val context: Context,
    private val first: State<*>,
    private val second: State<*>,
    private val third: State<*>,
    private val kind: Int,
) {
    @Composable
    fun renderContent() {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            for (place in listOf(second, first, third)) {
                val user = place.value as AuthResponseDto? ?: continue
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    WalletRow(user, 0).compose()
                    WalletRow(user, 1).compose()
                }
            }
        }
    }
}
