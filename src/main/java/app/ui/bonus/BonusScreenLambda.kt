/*
 * Renders the body of one of two screens from a single class: a daily bonus card with a trophy
 * circle, a won-amount pill, a claim button and animations, or a lazily built list for the data
 * access confirmation screen. Each public constructor fixes a variant number and packs its
 * screen-specific arguments into the same four generic slots: context, balance, contentState and
 * host. renderContent later casts these back according to the variant. The caller passes in
 * padding from a surrounding scaffold through invoke or renderContent, and it is applied to the
 * root layout. The class holds only vals, so what changes on screen comes from reading the
 * supplied states during composition.
 */
package app.ui.bonus

import actions.ActivityCallback
import android.content.Context
import animation.CompositionResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusActivity
import com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessConfirmationActivity
import app.ui.dataaccess.CategoryListBuilder
import support.textSizeResource
import composables.ScreenParts

/**
 * Scaffold content: variant 0 draws the daily bonus screen,
 * variant 1 the data access confirmation list.
 */
class BonusScreenLambda private constructor(
    private val variant: Int,
    private val context: Context,
    private val balance: State<*>,
    private val contentState: State<*>,
    private val host: Any
) {
    /**
     * Daily bonus variant 0 places its arguments this way: the activity doubles as the Context,
     * coins fills the balance slot, the animation result fills contentState and the claim flag
     * goes into host. renderContent's variant 0 branch relies on exactly this placement when it
     * casts them back.
     */
    constructor(
        activity: DailyBonusActivity,
        coins: MutableState<*>,
        dailyImage: CompositionResult,
        canClaim: MutableState<Boolean>
    ) : this(
        0,
        activity,
        coins,
        dailyImage,
        canClaim
    )

    /**
     * Data access variant 1 keeps context and activity separate, unlike variant 0, and puts the
     * activity into host. renderContent reads it from there and hands context, activity, balance
     * and contentState to the list builder.
     */
    constructor(
        context: Context,
        activity: DataAccessConfirmationActivity,
        balance: State<*>,
        contentState: MutableState<*>
    ) : this(
        1,
        context,
        balance,
        contentState,
        activity
    )

    /**
     * Chooses the layout by variant and recovers the typed arguments with casts. The casts hold
     * only because the private constructor is reachable solely through the two public
     * constructors, and each one pairs its variant with the matching argument order. The unchecked
     * warning is suppressed for the State<Boolean> cast, whose type argument cannot be checked at
     * run time.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun renderContent(paddingValues: PaddingValues) {
        // Only 0 selects the bonus card, and any other value falls to the list branch; the
        // constructors produce only 0 or 1.
        when (variant) {
        0 -> {
            // These four casts follow the slot order of the first public constructor. Moving an
            // argument to another slot there without changing these lines would make composition
            // fail on a wrong cast.
            val activity = context as DailyBonusActivity
            val coins = balance
            val dailyImage = contentState as CompositionResult
            val canClaim = host as State<Boolean>
            // The scaffold padding is applied once here at the root, after fillMaxSize, so
            // everything below, including the divider, sits inside the scaffold's content area.
            Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                ScreenParts.Divider()
                // Children of this Box are drawn in order, so the looping animation added after
                // the column paints over the whole card. Both are centred.
                Box(
                    modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen._16dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // SpaceBetween pushes the title and trophy group to the top and the
                    // congratulations text with the claim button to the bottom, leaving any spare
                    // height between them.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(1.0f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The title spans 80 percent of the width and is centred. Its line
                            // height equals its font size, so wrapped lines sit without extra gap.
                            Text(
                                text = activity.getString(R.string.claim_your_daily_login_bonus),
                                modifier = Modifier.fillMaxWidth(0.8f),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = textSizeResource(R.dimen._28dp),
                                fontWeight = FontWeight.Black,
                                textAlign = TextAlign.Center,
                                lineHeight = textSizeResource(R.dimen._28dp)
                            )
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen._16dp)))
                            // This is a square as wide as the available width, and the circle
                            // inside takes 80 percent of it. For example, a 320 dp wide square
                            // holds a 256 dp circle centred in it.
                            Box(
                                modifier = Modifier.fillMaxWidth(1.0f).aspectRatio(1.0f),
                                contentAlignment = Alignment.Center
                            ) {
                                // Clipping to CircleShape here makes the translucent fill of the
                                // child column, and anything drawn in it, circular.
                                Box(
                                    modifier = Modifier.fillMaxWidth(0.8f).aspectRatio(1.0f).clip(CircleShape)
                                ) {
                                    // The primary colour at alpha 0.1 gives a faint tint of the
                                    // theme colour behind the trophy and the amount.
                                    Column(
                                        modifier = Modifier.fillMaxSize()
                                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Box(contentAlignment = Alignment.Center) {
                                            Image(
                                                painter = painterResource(R.drawable.cup),
                                                contentDescription = null,
                                                modifier = Modifier.size(dimensionResource(R.dimen._96dp))
                                            )
                                        }
                                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen._24dp)))
                                        // The label and the amount pill are centred together as
                                        // one row across the circle's width.
                                        Row(
                                            modifier = Modifier.fillMaxWidth(1.0f),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                text = activity.getString(R.string.you_ve_won),
                                                color = MaterialTheme.colorScheme.onBackground,
                                                fontSize = textSizeResource(R.dimen._14dp),
                                                fontWeight = FontWeight.Black
                                            )
                                            // Pill with the diamond icon and the won amount
                                            Row(
                                                modifier = Modifier.clip(CircleShape)
                                                    .background(MaterialTheme.colorScheme.primary)
                                                    .padding(
                                                        horizontal = dimensionResource(R.dimen._4dp),
                                                        vertical = dimensionResource(R.dimen._2dp)
                                                    ),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Icon(
                                                    painter = painterResource(R.drawable.diamond),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(dimensionResource(R.dimen._13dp)),
                                                    tint = MaterialTheme.colorScheme.onPrimary
                                                )
                                                Spacer(modifier = Modifier.width(dimensionResource(R.dimen._2dp)))
                                                // Kotlin's toString on a nullable value gives "null"
                                                // when the state holds null. For snapshot-backed
                                                // state, reading value here makes this text
                                                // recompose when the amount changes.
                                                Text(
                                                    text = coins.value.toString(),
                                                    color = MaterialTheme.colorScheme.onPrimary,
                                                    fontSize = textSizeResource(R.dimen._11dp),
                                                    fontWeight = FontWeight.Black
                                                )
                                            }
                                        }
                                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen._4dp)))
                                    }
                                }
                                // This is drawn after the circle inside the same centred Box, so
                                // the animation plays over the circle within the square area.
                                // Unlike the one at the end of the card, it passes no iterations
                                // argument.
                                ScreenParts.Animation(dailyImage.value, Modifier.fillMaxSize())
                            }
                        }
                        // The bottom group is 80 percent of the card width, like the title, and
                        // holds the congratulation texts, a gap and the claim button.
                        Column(modifier = Modifier.fillMaxWidth(0.8f)) {
                            Column(modifier = Modifier.fillMaxWidth(1.0f)) {
                                // The line height is larger than the 20 dp font size, which leaves
                                // extra vertical room around the heading.
                                Text(
                                    text = activity.getString(R.string.congratulations),
                                    modifier = Modifier.fillMaxWidth(1.0f),
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = textSizeResource(R.dimen._20dp),
                                    fontWeight = FontWeight.Black,
                                    textAlign = TextAlign.Center,
                                    lineHeight = textSizeResource(R.dimen._28dp)
                                )
                                Text(
                                    text = activity.getString(R.string.claim_your_reward_to_add_in_yours_winnings),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = textSizeResource(R.dimen._12dp),
                                    fontWeight = FontWeight.Black
                                )
                            }
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen._8dp)))
                            // The click is handled by an ActivityCallback built from the activity
                            // and the code 4. Every touch on the button is first passed to
                            // ClaimTouchFilter through pointerInteropFilter. The button's inner
                            // content comes from BonusComposables rather than being built here.
                            Button(
                                onClick = ActivityCallback(activity, 4),
                                modifier = Modifier.fillMaxWidth(1.0f)
                                    .pointerInteropFilter(onTouchEvent = ClaimTouchFilter),
                                enabled = !canClaim.value,
                                shape = RoundedCornerShape(dimensionResource(R.dimen._8dp)),
                                content = BonusComposables.claimButtonContent
                            )
                        }
                    }
                    // Looping overlay on top of the whole bonus card
                    ScreenParts.Animation(dailyImage.value, Modifier.fillMaxSize(), iterations = Int.MAX_VALUE)
                }
            }
        }

        else -> {
            // Variant 1 takes the activity from host and the Context from the separate context
            // field, matching the second public constructor.
            val activity = host as DataAccessConfirmationActivity
            // This is cast back to MutableState so the list builder receives the mutable form the
            // second constructor required.
            val contentState = contentState as MutableState<*>
            // Padding is applied here as in variant 0. Item layout is left entirely to
            // CategoryListBuilder, which receives context, activity, balance and the state.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                content = CategoryListBuilder(context, activity, balance, contentState)
            )
        }
        }
    }

    /**
     * The operator form lets a caller write instance(paddingValues) during composition. It only
     * forwards to renderContent.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        renderContent(paddingValues)
    }
}
