package app.gameroom.ui

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.ParticipantDto

/** A participant row's headline: the user's name. */
class ParticipantInfoLambda(private val participant: ParticipantDto, private val kind: Int) {
    @Composable
    fun render() = Text(participant.user.name.orEmpty())
}

/** A participant row's leading picture: the user's avatar, the default one when there is none. */
class ParticipantImageLambda(private val kind: Int, private val participant: ParticipantDto, private val context: Context) {
    @Composable
    fun render() = AsyncImage(
        ImageRequest.Builder(context).data(participant.user.avatar).placeholder(R.drawable.avatar).error(R.drawable.avatar).fallback(R.drawable.avatar).build(),
        contentDescription = null,
        modifier = Modifier.clip(CircleShape).size(dimensionResource(R.dimen._42dp)),
    )
}

/** The line between participant rows. */
object IconButtonIcon {
    @Composable
    fun j() = HorizontalDivider()
}
