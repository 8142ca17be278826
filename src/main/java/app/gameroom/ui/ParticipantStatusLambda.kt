/*
 * Shows whether a participant's team matches the given team id, either as a text label or as a
 * check icon. Both modes count a participant as in the winning zone only when teamId is non-null
 * and equals viewModelTeamId, colouring a match with onPrimary and anything else with onError.
 */
package app.gameroom.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.ParticipantDto

/**
 * Mode 0 shows the zone text and mode 1 a tinted icon.
 */
class ParticipantStatusLambda(
    private val viewModelTeamId: Int,
    private val mode: Int,
    private val context: Any
) {
    @Composable
    fun render() {
        // Any mode other than 0 or 1 throws IllegalArgumentException.
        when (mode) {
            0 -> {
                // context must be a ParticipantDto; any other type throws ClassCastException here.
                val participant = context as ParticipantDto
                Text(
                    text = if (participant.teamId == null || participant.teamId != viewModelTeamId) {
                        stringResource(R.string.out_of_winning_zone)
                    } else {
                        stringResource(R.string.in_winning_zone)
                    },
                    color = if (participant.teamId == null || participant.teamId != viewModelTeamId)
                        MaterialTheme.colorScheme.onError
                    else MaterialTheme.colorScheme.onPrimary
                )
            }
            1 -> {
                val participant = context as ParticipantDto
                // contentDescription is null, so accessibility services get no label for this
                // icon.
                Icon(
                    imageVector = Icons.Default.TaskAlt,
                    contentDescription = null,
                    tint = if (participant.teamId == null || participant.teamId != viewModelTeamId)
                        MaterialTheme.colorScheme.onError
                    else MaterialTheme.colorScheme.onPrimary
                )
            }
            else -> throw IllegalArgumentException("mode $mode")
        }
    }
}
