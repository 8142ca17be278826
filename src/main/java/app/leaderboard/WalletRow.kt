/*
 * Renders part of a leaderboard row from one AuthResponseDto. LeaderBoardItemContent creates two
 * instances per row, one for the headline slot and one for the trailing slot. The class holds no
 * state, so a fresh instance on each recomposition draws the same output. All sizes come from
 * dimension resources.
 */
package app.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import support.textSizeResource
import composables.formatCount

// Mode 0 shows the user's name, any other mode the winning diamonds badge
internal class WalletRow
 constructor(val response: AuthResponseDto, val mode: Int) {

    @Composable
    fun compose() {
            if (mode == 0) {
                // A null name shows as empty text instead of failing.
                Text(
                    text = response.name ?: "",
                    fontWeight = FontWeight.Bold
                )
            } else {
                // Clip comes before background, so the surface color fills a rounded pill. Padding
                // comes after it, so the inner spacing stays inside the colored area.
                Row(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(
                            horizontal = dimensionResource(R.dimen._4dp),
                            vertical = dimensionResource(R.dimen._2dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services read only the count.
                    Icon(
                        painter = painterResource(id = R.drawable.diamond),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen._14dp)),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    // A small gap separates the icon from the count.
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen._2dp)))
                    // A missing wallet or a null count shows as 0. It is passed as 0L to match the
                    // Long that formatCount receives.
                    Text(
                        text = formatCount(response.wallet?.winningDiamonds ?: 0L),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = textSizeResource(R.dimen._12dp),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

}
