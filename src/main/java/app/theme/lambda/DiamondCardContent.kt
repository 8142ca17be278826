/*
 * Draws a product card whose data is fixed at construction and rendered when the instance is
 * called as a composable inside a caller's Column. A background is painted behind everything
 * through a remembered draw lambda keyed on the card colour. Inside the padded area, a remote
 * image sits at the start of a row, and a centred column beside it stacks the title, the
 * difficulty line, a label and a pill badge with a rounded diamond count. All sizes come from
 * dimension resources, and text sizes are converted from dp so that they follow those resources.
 */
package app.theme.lambda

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.bellenor.diamonds.R
import kotlin.math.roundToInt

/**
 * Holds the card's display values. They are read only during composition, so a change needs a new
 * instance.
 */
class DiamondCardContent(
    private val backgroundColor: Color,
    private val imagePath: String,
    private val title: String,
    private val difficulty: String,
    private val diamonds: Float
) {
    /**
     * Takes the caller's ColumnScope and runs the body with it as receiver, so this must be
     * invoked from inside a Column's content lambda.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) =
        scope.run {
            // Read once during composition because the image request builder below needs a Context
            // and composition locals cannot be read outside a composable.
            val context = LocalContext.current
            // The remember key means the draw lambda is rebuilt only when backgroundColor changes,
            // not on every recomposition.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind(remember(backgroundColor) { BackgroundCirclesLambda(backgroundColor, 1) })
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            horizontal = dimensionResource(id = R.dimen._24dp),
                            vertical = dimensionResource(id = R.dimen._12dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The image address is a fixed prefix with imagePath appended exactly as
                        // given. Size.ORIGINAL loads the image at its full pixel size, and
                        // ContentScale.Fit then scales it into the square box. A null
                        // contentDescription makes accessibility services skip the image.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("${"https://cdn.example/storage/"}${imagePath}")
                                .size(Size.ORIGINAL)
                                .build(),
                            modifier = Modifier.size(dimensionResource(id = R.dimen._72dp)),
                            contentDescription = null,
                            contentScale = ContentScale.Fit
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._16dp)))
                        // Takes the width left in the row after the image and spacer, and centres
                        // each text line inside it.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Dp.toSp divides by the user's font scale, so the text renders at the
                            // resource's dp size. The font-size accessibility setting does not
                            // enlarge it.
                            Text(
                                text = title,
                                fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen._18dp).toSp() },
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.Bold
                            )
                            // Joins the localized label and the raw difficulty text with " : ".
                            // For example, a difficulty of Hard appears after the label as ":
                            // Hard".
                            Text(
                                text = "${stringResource(R.string.difficulty)} : $difficulty",
                                fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen._15dp).toSp() },
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.Bold
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(R.string.earn_up_to),
                                    fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen._12dp).toSp() },
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._4dp)))
                            // RoundedCornerShape(50) means 50 percent corners, which gives a pill
                            // with fully round ends. Clip comes before background so the fill
                            // follows that shape. Padding comes after background so the space sits
                            // inside the coloured pill.
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(50))
                                    .background(MaterialTheme.colorScheme.onSurface)
                                    .padding(
                                        horizontal = dimensionResource(id = R.dimen._4dp),
                                        vertical = dimensionResource(id = R.dimen._2dp)
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.diamond),
                                    contentDescription = null,
                                    modifier = Modifier.size(dimensionResource(id = R.dimen._12dp)),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                                Spacer(Modifier.width(dimensionResource(id = R.dimen._2dp)))
                                // roundToInt rounds ties toward positive infinity, so 2.5 shows 3
                                // and -2.5 shows -2. Values beyond the Int range are clamped, and
                                // NaN throws IllegalArgumentException.
                                Text(
                                    text = diamonds.roundToInt().toString(),
                                    fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen._10dp).toSp() },
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    }
                }

            }
        }
}
