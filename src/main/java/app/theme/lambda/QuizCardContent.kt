/*
 * Builds the body of a quiz card as a composable lambda on ColumnScope, so nothing is drawn until
 * a caller invokes it inside a Column. A full-size Box paints its backdrop through the draw
 * callback returned by BackgroundCirclesLambda, then stacks a centered image, a title of up to two
 * lines and a pill-shaped reward badge. Colors are read from the current MaterialTheme during
 * composition, so the card follows theme changes.
 */
package app.theme.lambda

import support.textSizeResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.bellenor.diamonds.R
import kotlin.math.roundToInt

// Card content of a quiz: drawn background, image, title and a reward badge.
fun QuizCardContent(
    backgroundColor: Long,
    imageUrl: String,
    title: String,
    reward: Float,
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind(BackgroundCirclesLambda(backgroundColor, 0)),
    ) {
        // The outer Column only supplies the 8dp inset, and fillMaxWidth(1f) is the same as the
        // default full width.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(dimensionResource(R.dimen._8dp)),
        ) {
            // The inner Column fills the padded area and centers its children on both axes, so a
            // one-line title leaves equal space above and below the group.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The request URL is a fixed storage prefix with imageUrl appended. Size.ORIGINAL
                // makes Coil decode the image at its source resolution rather than at the 64dp
                // display size, the logo shows while loading, and the crossfade lasts 100 ms.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("https://quiz-media.example/storage/$imageUrl")
                        .size(Size.ORIGINAL)
                        .crossfade(100)
                        .placeholder(R.drawable.logo)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen._64dp)),
                )
                Spacer(Modifier.height(dimensionResource(R.dimen._4dp)))
                // The line height equals the font size, so a wrapped title is exactly twice the
                // text height, and any text past two lines is cut off.
                Text(
                    text = title,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface,
                    fontSize = textSizeResource(R.dimen._12dp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = textSizeResource(R.dimen._12dp),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen._4dp)))
                // RoundedCornerShape(50) is a percentage, which gives fully rounded ends. The clip
                // comes before the background so the fill takes that shape, and the padding after
                // it keeps the icon and number inside the fill.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(androidx.compose.material3.MaterialTheme.colorScheme.onSurface)
                        .padding(
                            horizontal = dimensionResource(R.dimen._4dp),
                            vertical = dimensionResource(R.dimen._2dp),
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.diamond),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen._12dp)),
                        tint = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen._2dp)))
                    // roundToInt rounds to the nearest whole number, with halves going up, so 12.5
                    // shows as 13 and 12.4 as 12. A NaN reward throws instead.
                    Text(
                        text = reward.roundToInt().toString(),
                        color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                        fontSize = textSizeResource(R.dimen._10dp),
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
