/*
 * Draws one of two pieces of a lazy list, chosen by the variant given to the constructor, from
 * values read out of three Compose State holders. With variant 0 it reads a list of
 * AuthResponseDto and a SettingDto, derives a promo-code bonus cap and hands them, with three
 * newly built launcher and callback objects, to ConfirmDialog.show. Any other variant reads one
 * AuthResponseDto from each State, lays out three winner cards side by side and follows them with
 * a divider. The State fields are untyped, so what each one holds depends on the variant, and the
 * caller must fill them to match. Reading State.value during composition makes this content
 * recompose when any of those States change.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import app.dialog.ConfirmDialog
import app.theme.AppColors
import app.navigation.ActivityLauncher
import app.ui.about.ScreenCallback
import composables.ScreenParts
import composables.formatCount
import coil.size.Scale

/**
 * Renders the content of a lazy list item (variant 0) or the sticky header
 * with the three winner cards (variant 1).
 */
internal class WalletSectionContent(
    private val context: Context,
    private val winners: State<*>,
    private val gameList: State<*>,
    private val winner: State<*>,
    private val variant: Int
) {

    /**
     * The operator form lets a caller use an instance directly as a function given a
     * LazyItemScope, for example inside a lazy item block.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Content(scope)
    }

    /**
     * The State values are read on every call, so the variant fixes which branch runs while its
     * contents follow the latest data.
     */
    @Composable
    fun Content(scope: LazyItemScope) {
        // Only 0 selects the dialog path; every other value, negative ones included, falls through
        // to the winner cards.
        when (variant) {
            0 -> {
                // These are unchecked casts. A null value gives null, and a value of another
                // non-null type throws ClassCastException. The List cast checks only that the
                // value is a List, because the element type is erased at runtime.
                val winnerList = winners.value as List<AuthResponseDto>?
                val setting = gameList.value as SettingDto?

                val maxPromoCodeBonus = setting?.maxPromoCodeBonus?.toFloat() ?: 100f

                // The bonus cap becomes 100f when either the setting or its maxPromoCodeBonus is
                // null; a setting with maxPromoCodeBonus 250 gives 250f. The launchers and the
                // callback are built again on every recomposition, and the third State is passed
                // into the callback instead of being read here.
                ConfirmDialog.show(
                    context,
                    winnerList,
                    maxPromoCodeBonus,
                    RewardLauncher(context, 0),
                    ScreenCallback(5, context, winner),
                    ActivityLauncher(context, 2)
                )
            }
            else -> {
                // In this branch each State holds a single AuthResponseDto: winners feeds the left
                // card, gameList the middle one and winner the right one. Any of them may be null,
                // and that card then shows the fallback avatar, an empty name and a count of 0.
                val winnerOne = winners.value as AuthResponseDto?
                val winnerTwo = gameList.value as AuthResponseDto?
                val winnerThree = winner.value as AuthResponseDto?
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen._16dp)),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Bottom
                ) {

                    // The row aligns its children to the bottom, so the wider middle column, whose
                    // square avatar grows with its width, stands taller than the two side columns
                    // while all three share one baseline.
                    val avatar = winnerOne?.avatar
                    // All three avatars and all three diamond badges use this one CircleShape.
                    val shape = CircleShape

                    // Left card: it takes its width from the _84dp resource, as the right card
                    // does, and stacks its children with a fixed gap, centred horizontally.
                    Column(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen._84dp)),
                        verticalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen._4dp)
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Modifier order matters here. The image is clipped to the circle before
                        // the border is drawn along the same shape. aspectRatio(1f) keeps the
                        // image square, so the circle does not stretch into an oval, and the side
                        // of that square follows the column width.
                        AsyncImage(
                            model = ImageRequest.Builder(context).apply {
                                // A null avatar is passed on unchanged, and Coil then shows the
                                // fallback drawable instead of loading anything.
                                data(avatar)
                                // The loaded image fades in over 300 milliseconds, and the
                                // placeholder avatar stays visible while the request is in flight.
                                crossfade(300)
                                placeholder(R.drawable.avatar)
                                fallback(R.drawable.avatar)
                                // Scale.FILL decodes the image large enough to cover both sides of
                                // the target, which suits the square slot that gets clipped.
                                scale(Scale.FILL)
                            }.build(),
                            contentDescription = null,
                            modifier = Modifier
                                .clip(shape)
                                .border(
                                    dimensionResource(R.dimen._4dp),
                                    Brush.linearGradient(colors = listOf(AppColors.paletteColor64, AppColors.paletteColor66)),
                                    shape
                                )
                                .fillMaxSize()
                                .aspectRatio(1f),
                        )

                        // The name falls back to an empty string. maxLines 1 keeps a long name on
                        // a single line so the columns stay level, and lineHeight equal to
                        // fontSize keeps that line tight. The dimen's numeric value is reused as
                        // sp, so the text also follows the user's font scale.
                        Text(
                            text = winnerOne?.name ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                            fontSize = dimensionResource(R.dimen._12dp).value.sp,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold,
                            lineHeight = dimensionResource(R.dimen._12dp).value.sp,
                            maxLines = 1
                        )

                        // Diamond badge: clipping to CircleShape before drawing the background
                        // turns this row, which is wider than it is tall, into a pill. Padding
                        // placed after the background keeps the icon and the count inside the
                        // coloured area.
                        Row(
                            modifier = Modifier
                                .clip(shape) // Clip the entire row
                                .background(MaterialTheme.colorScheme.primary) // Background for the clipped area
                                .padding(
                                    horizontal = dimensionResource(R.dimen._4dp), // Padding inside the clipped box
                                    vertical = dimensionResource(R.dimen._2dp)
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon and the count both use onPrimary so that they stand out
                            // against the primary-coloured badge.
                            Icon(
                                painter = painterResource(R.drawable.diamond),
                                contentDescription = null,
                                modifier = Modifier.size(dimensionResource(R.dimen._12dp)),
                                tint = MaterialTheme.colorScheme.onPrimary
                            )

                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._2dp)))

                            // A missing wallet or winningDiamonds value shows as formatCount(0L),
                            // so an empty slot still shows a badge.
                            Text(
                                text = formatCount(winnerOne?.wallet?.winningDiamonds ?: 0L),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = dimensionResource(R.dimen._10dp).value.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }

                    }
                    // Middle card: it has the same structure as the left one but takes its width
                    // from the _124dp resource, which makes its square avatar the largest of the
                    // three.
                    Column(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen._124dp)),
                        verticalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen._4dp)
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Its border gradient uses a pair of palette colours that neither side
                        // card uses, which sets this card apart.
                        AsyncImage(
                            model = ImageRequest.Builder(context).apply {
                                data(winnerTwo?.avatar)
                                crossfade(300)
                                placeholder(R.drawable.avatar)
                                fallback(R.drawable.avatar)
                                scale(Scale.FILL)
                            }.build(),
                            contentDescription = null,
                            modifier = Modifier
                                .clip(shape)
                                .border(
                                    dimensionResource(R.dimen._4dp),
                                    Brush.linearGradient(colors = listOf(AppColors.paletteColor65, AppColors.paletteColor68)),
                                    shape
                                )
                                .fillMaxSize()
                                .aspectRatio(1f),
                        )

                        // The name follows the same one-line, centred rules as the left card and
                        // is an empty string when the value in gameList is null.
                        Text(
                            text = winnerTwo?.name ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                            fontSize = dimensionResource(R.dimen._12dp).value.sp,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold,
                            lineHeight = dimensionResource(R.dimen._12dp).value.sp,
                            maxLines = 1
                        )

                        Row(
                            modifier = Modifier
                                .clip(shape) // Clip the entire row
                                .background(MaterialTheme.colorScheme.primary) // Background for the clipped area
                                .padding(
                                    horizontal = dimensionResource(R.dimen._4dp), // Padding inside the clipped box
                                    vertical = dimensionResource(R.dimen._2dp)
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.diamond),
                                contentDescription = null,
                                modifier = Modifier.size(dimensionResource(R.dimen._12dp)),
                                tint = MaterialTheme.colorScheme.onPrimary
                            )

                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._2dp)))

                            // The count comes from the middle winner's wallet, with 0L when the
                            // wallet or the count is absent.
                            Text(
                                text = formatCount(winnerTwo?.wallet?.winningDiamonds ?: 0L),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = dimensionResource(R.dimen._10dp).value.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    // Right card: it takes the same width resource as the left card, so the two
                    // side cards match in size.
                    Column(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen._84dp)),
                        verticalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen._4dp)
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Its gradient ends on the same palette colour as the left card's but
                        // starts from a different one.
                        AsyncImage(
                            model = ImageRequest.Builder(context).apply {
                                data(winnerThree?.avatar)
                                crossfade(300)
                                placeholder(R.drawable.avatar)
                                fallback(R.drawable.avatar)
                                scale(Scale.FILL)
                            }.build(),
                            contentDescription = null,
                            modifier = Modifier
                                .clip(shape)
                                .border(
                                    dimensionResource(R.dimen._4dp),
                                    Brush.linearGradient(colors = listOf(AppColors.paletteColor67, AppColors.paletteColor66)),
                                    shape
                                )
                                .fillMaxSize()
                                .aspectRatio(1f),
                        )

                        // An empty string here still keeps the text line in place, so the badge
                        // below does not move up when the value in winner is null.
                        Text(
                            text = winnerThree?.name ?: "",
                            modifier = Modifier
                                .fillMaxWidth(),
                            fontSize = dimensionResource(R.dimen._12dp).value.sp,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold,
                            lineHeight = dimensionResource(R.dimen._12dp).value.sp,
                            maxLines = 1
                        )

                        Row(
                            modifier = Modifier
                                .clip(shape) // Clip the entire row
                                .background(MaterialTheme.colorScheme.primary) // Background for the clipped area
                                .padding(
                                    horizontal = dimensionResource(R.dimen._4dp), // Padding inside the clipped box
                                    vertical = dimensionResource(R.dimen._2dp)
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.diamond),
                                contentDescription = null,
                                modifier = Modifier.size(dimensionResource(R.dimen._12dp)),
                                tint = MaterialTheme.colorScheme.onPrimary
                            )

                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._2dp)))

                            // Again 0L stands in for a missing wallet, so this card always shows a
                            // count.
                            Text(
                                text = formatCount(winnerThree?.wallet?.winningDiamonds ?: 0L),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = dimensionResource(R.dimen._10dp).value.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }

                    }
                }
                // The divider comes after the Row, so it sits below all three cards. It belongs
                // only to this branch, and variant 0 never reaches it.
                ScreenParts.Divider()
            }
        }
    }
}
