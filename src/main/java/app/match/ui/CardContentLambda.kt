/*
 * Draws the inside of a card in a column scope, using one of two layouts picked by which
 * constructor built the object. Kind 0 shows a match room: a label and time header, two team
 * images around a versus badge, the team names with an entry-fee pill, and a winner-percent and
 * spots row. Kind 1 shows a row with a round avatar beside a name and a description. Both
 * constructors store their arguments in the shared untyped fields status, payload, value and data,
 * and renderContent casts them back according to kind. invoke is the Function3 entry point that
 * runs renderContent with the Composer it is given.
 */
package app.match.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import kotlin.jvm.internal.Ref

class CardContentLambda : kotlin.jvm.internal.Lambda<kotlin.Unit>, kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    /**
     * Only the constructors set this: 0 for the room layout, 1 for the avatar layout.
     * renderContent treats any value other than 0 as the avatar layout.
     */
    val kind: Int
    /**
     * In kind 0 this picks the header label: 0 gives live_in, 1 gives result_in, and anything else
     * gives an empty label. The second constructor stores its rank argument here.
     */
    val status: Int
    /**
     * Holds the color ref in kind 0 and the image URL in kind 1, so its type has to fit both
     * Ref.LongRef and String.
     */
    val payload: java.io.Serializable?
    val value: Any?
    val data: Any?

    constructor(status: Int, colorRef: Ref.LongRef, tick: MutableState<*>, room: GameRoomDto) : super(3) {
        // super(3) gives the lambda an arity of three to match Function3. The colorRef, tick and
        // room arguments land in payload, value and data, and the kind 0 branch casts them back in
        // that same mapping. A change to this mapping must be made in both places, or the casts
        // fail at runtime.
        this.kind = 0
        this.status = status
        this.payload = colorRef
        this.value = tick
        this.data = room
    }

    /**
     * Unlike the other constructor, this one puts name in value and description in data, while
     * rank goes into status. renderContent reads value and data back as nullable Strings and falls
     * back to empty text.
     */
    constructor(imageUrl: String?, name: String?, description: String?, rank: Int) : super(3) {
        this.kind = 1
        this.payload = imageUrl
        this.value = name
        this.status = rank
        this.data = description
    }

    @Composable
    fun renderContent(CustomCard: ColumnScope) {
        // The context is read once here and then used by every ImageRequest.Builder in both
        // branches.
        val context = LocalContext.current
        when (kind) {
            0 -> {
                // These casts only hold because kind 0 is set by the room constructor alone. A
                // mismatched field would throw ClassCastException during composition.
                val room = data as GameRoomDto
                val tick = value as MutableState<*>
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(id = R.dimen._8dp)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only status 0 counts as live. Status 1 takes the next branch of the label
                    // when below, and any other status gets an empty label.
                    val isLive = status == 0
                    val colorRef = payload as Ref.LongRef
                    // Arrangement.End pushes the label and the time text against the right padding
                    // edge as one group.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen._16dp)),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // For example, status 1 gives the result_in string, and status 2 gives an
                        // empty string, but the time text next to it is still drawn.
                        Text(
                            text = when {
                                isLive -> stringResource(id = R.string.live_in)
                                status == 1 -> stringResource(id = R.string.result_in)
                                else -> ""
                            },
                            fontSize = spResource(R.dimen._10dp),
                        )
                        // The tick state goes to remainingTimeText unchanged. The returned string
                        // is shown in bold, in the color taken from the shared ref.
                        val text = remainingTimeText(tick)
                        Text(
                            text = text,
                            // the shared ref holds the packed color value
                            color = Color(colorRef.element.toULong()),
                            fontSize = spResource(R.dimen._10dp),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(
                        Modifier.Companion.height(
                            dimensionResource(id = R.dimen._8dp)
                        )
                    )
                    // The two image columns keep their fixed 84dp size, while weight(1f) gives the
                    // badge box all the space left over. That keeps the badge centred between the
                    // two team images.
                    Row(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // Size.ORIGINAL loads the image at its source size, and the modifier
                            // then shows it in an 84dp box. The batman placeholder is shown while
                            // the image loads, and crossfade(100) fades it in over 100
                            // milliseconds.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("https://cdn.example/storage/" + room.firstTeamDto?.picture)
                                    .crossfade(100)
                                    .placeholder(R.drawable.batman)
                                    .size(Size.ORIGINAL)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.Companion.size(
                                    dimensionResource(id = R.dimen._84dp)
                                ),
                            )
                            VerticalDivider()
                        }
                        Box(
                            modifier = Modifier.Companion.weight(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The Box centres both children and draws later children on top, so
                            // the V S text is painted over the 48dp badge image.
                            Image(
                                painter = painterResource(id = R.drawable.v_s),
                                contentDescription = null,
                                modifier = Modifier.Companion.size(
                                    dimensionResource(id = R.dimen._48dp)
                                ),
                            )
                            // The spaces between the letters push V and S apart, so they sit on
                            // either side of the badge centre.
                            Text(
                                text = "V    S",
                                fontSize = spResource(R.dimen._32dp),
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        // This mirrors the first team column but uses the second team's picture
                        // and the superman placeholder.
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data("https://cdn.example/storage/" + room.secondTeamDto?.picture)
                                    .crossfade(100)
                                    .placeholder(R.drawable.superman)
                                    .size(Size.ORIGINAL)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.Companion.size(
                                    dimensionResource(id = R.dimen._84dp)
                                ),
                            )
                            VerticalDivider()
                        }
                    }
                    // A 4dp spacer, a divider and another 4dp spacer sit above the names row. The
                    // same three steps repeat below it.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._4dp)))
                    HorizontalDivider()
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._4dp)))
                    // Both rows span the card's width, so SpaceBetween spreads their items.
                    Row(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen._16dp)
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null team or a null name shows as empty text, so the pill still keeps
                        // its place in the middle.
                        Text(
                            text = room.firstTeamDto?.name ?: "",
                            fontSize = spResource(R.dimen._12dp),
                            fontWeight = FontWeight.Bold,
                        )
                        // The modifier order matters here. The clip comes before the background so
                        // the primary fill is round, and the padding comes after the background so
                        // the space falls inside the coloured pill.
                        Row(
                            modifier = Modifier
                                .clip(shape = CircleShape)
                                .background(MaterialTheme.colorScheme.primary)
                                .padding(horizontal = dimensionResource(id = R.dimen._4dp)),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painterResource(id = R.drawable.diamond),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier.Companion.size(
                                    dimensionResource(id = R.dimen._15dp)
                                ),
                            )
                            Spacer(
                                Modifier.Companion.width(
                                    dimensionResource(id = R.dimen._2dp)
                                )
                            )
                            // A null fee becomes 0 in the comparison, so null and 0 both show the
                            // free string. A fee of 250 shows as 250.
                            Text(
                                text = if ((room.entryFee ?: 0L) > 0L) room.entryFee.toString() else stringResource(
                                    id = R.string.free
                                ),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = spResource(R.dimen._14dp),
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        // Because of SpaceBetween, this name sits at the right edge, mirroring the
                        // first team name on the left.
                        Text(
                            text = room.secondTeamDto?.name ?: "",
                            fontSize = spResource(R.dimen._12dp),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._4dp)))
                    HorizontalDivider()
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._4dp)))
                    // This stats row is laid out like the names row: padded 16dp and spread with
                    // SpaceBetween across the card width.
                    Row(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen._16dp)
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Outlined.EmojiEvents,
                                contentDescription = null,
                                modifier = Modifier.Companion.size(
                                    dimensionResource(id = R.dimen._14dp)
                                ),
                            )
                            Spacer(
                                Modifier.Companion.width(
                                    dimensionResource(id = R.dimen._2dp)
                                )
                            )
                            // A null percent shows as 0%. A value of 45 shows as 45%.
                            Text(
                                text = "${room.winnerPercent ?: "0"}%",
                                fontSize = spResource(R.dimen._12dp),
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Default.Group,
                                contentDescription = null,
                                modifier = Modifier.Companion.size(
                                    dimensionResource(id = R.dimen._15dp)
                                ),
                            )
                            Spacer(
                                Modifier.Companion.width(
                                    dimensionResource(id = R.dimen._2dp)
                                )
                            )
                            // For example, 3 spots left out of 10 shows as 3/10. Either count
                            // being null shows as 0 in its place.
                            Text(
                                text = "${room.leftSpots ?: "0"}/${room.totalSpots ?: "0"}",
                                fontSize = spResource(R.dimen._12dp),
                            )
                        }
                    }
                }
            }

            else -> {
                // The image URL stays nullable and is passed to Coil as it is. The name and
                // description fall back to empty strings when null.
                val imageUrl = payload as String?
                val name = value as String? ?: ""
                val description = data as String? ?: ""
                // Padding is 16dp on all sides, and children are centred vertically, so the avatar
                // lines up with the middle of the text column.
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(all = dimensionResource(id = R.dimen._16dp)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Placeholder and error both use the avatar drawable, so an image that is
                    // loading or has failed looks the same. crossfade(300) fades a loaded image in
                    // over 300 milliseconds.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .crossfade(300)
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .size(Size.ORIGINAL)
                        .build()
                    // ContentScale.Crop fills the whole 84dp circle, and the circular clip trims
                    // the image to a round shape.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        contentScale = ContentScale.Companion.Crop,
                        modifier = Modifier.Companion.clip(shape = CircleShape).size(
                            dimensionResource(id = R.dimen._84dp)
                        ),
                    )
                    Spacer(
                        Modifier.Companion.width(
                            dimensionResource(id = R.dimen._12dp)
                        )
                    )
                    // Because fillMaxWidth is applied after the avatar and spacer are placed, the
                    // text column takes the rest of the row width. That remaining width is the
                    // limit at which the ellipsis starts.
                    Column(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(id = R.dimen._16dp)),
                        verticalArrangement = Arrangement.spacedBy(
                            space = dimensionResource(id = R.dimen._4dp)
                        ),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The name is capped at two lines and cut off with an ellipsis, so a long
                        // name cannot make the card taller.
                        Text(
                            text = name,
                            fontSize = spResource(R.dimen._16dp),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        // The description follows the same two-line ellipsis rule, in smaller
                        // text, 4dp below the name.
                        Text(
                            text = description,
                            fontSize = spResource(R.dimen._12dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new composable lambda bound to renderContent and calls it with the scope
     * p1. The composer p2 and the int p3 are passed on unchanged.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // a composable lambda compiles to (ColumnScope, Composer, Int), so it can be driven with the given composer
        val content: @Composable ColumnScope.() -> Unit = { renderContent(this) }
        // The cast assumes the composable lambda has the shape (ColumnScope, Composer, Int) ->
        // Unit. If it does not, the call throws at runtime instead of being caught when the code
        // is built.
        @Suppress("UNCHECKED_CAST")
        (content as (ColumnScope, Composer, Int) -> Unit).invoke(p1, p2, p3)
    }
}
