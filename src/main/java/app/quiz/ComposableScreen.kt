/*
 * Draws the screen content shared by several activities: a quiz category list, a quiz result
 * summary, a scratch card, a share screen and a wallet summary item. One class keeps an integer
 * kind and five loosely typed slots. Each secondary constructor fixes the kind and decides which
 * of its arguments lands in which slot. The composable entry points then cast the slots back to
 * the types that kind expects. invoke(PaddingValues) dispatches on the kind to a full-screen
 * layout, while invoke(LazyItemScope) always renders the wallet card. A slot holding the wrong
 * type for its kind fails at the cast with a ClassCastException, so constructor and rendering path
 * must stay in step.
 */
package app.quiz

import actions.ActivityAction
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.HighlightOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import animation.CompositionResult
import animation.CompositionResultImpl
import callbacks.StateAction
import categories.QuizCategoryContent
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultActivity
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchActivity
import com.bellenor.diamonds.ui.screens.share.ShareActivity
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import support.textSizeResource
import helpers.displayReward
import composables.ScreenParts
import refresh.RefreshContainer
import refreshing.RefreshState
import resultlabels.ResultButtonLabel
import resultscreen.ResultTouchFilter
import scratch.ScratchComposables
import scratch.ScratchTouchFilter
import scratch.ScratchViewFactory
import share.ShareCallback
import share.ShareComposables
import sharelabels.ShareButtonLabel
import updates.ViewUpdate
import wallet.WalletAction

/**
 * Screen content used by several activities; [kind] selects which layout is rendered
 * and how the held states and objects are read.
 */
@OptIn(ExperimentalComposeUiApi::class)
class ComposableScreen private constructor(
    private val kind: Int,
    private val authState: State<*>,
    private val visibleState: State<*>,
    private val textState: State<*>,
    private val subject: Any,
    private val context: Any,
) {
    /**
     * Wallet constructor, kind 4. The setting state goes into the visibleState slot, the text
     * state into textState, and the flag state into subject. invoke(LazyItemScope) reads them back
     * as SettingDto?, String and, via subject as State, Boolean.
     */
    constructor(
        authState: State<*>,
        settingState: State<*>,
        textState: State<*>,
        flagState: State<*>,
        activity: WalletActivity,
    ) : this(4, authState, settingState, textState, flagState, activity)

    /**
     * Generic constructor where the caller supplies the kind directly. The argument order differs
     * from the primary constructor: subject and context come before visibleState. The kind must
     * match what those objects are, for example 2 with a ScratchActivity subject and a
     * CompositionResult context.
     */
    constructor(
        authState: State<*>,
        subject: Any,
        context: Any,
        visibleState: State<*>,
        textState: MutableState<*>,
        kind: Int,
    ) : this(kind, authState, visibleState, textState, subject, context)

    /**
     * Result constructor, kind 1. The activity becomes the subject, the first composition becomes
     * the context and the second composition fills the textState slot. Rendering later casts
     * textState back to CompositionResult, which only works because the argument passed here is a
     * CompositionResultImpl.
     */
    constructor(
        activity: QuizResultActivity,
        authState: MutableState<*>,
        firstComposition: CompositionResultImpl,
        secondComposition: CompositionResultImpl,
        visibleState: MutableState<*>,
    ) : this(1, authState, visibleState, secondComposition, activity, firstComposition)

    /**
     * Category constructor, kind 0, taking MutableState arguments. It has the same shape as the
     * State-typed category constructor below, and Kotlin picks this more specific overload when
     * MutableState values are passed. Both put the RefreshState in subject and the activity in
     * context.
     */
    constructor(
        refreshState: RefreshState,
        activity: QuizCategoryActivity,
        authState: MutableState<*>,
        visibleState: MutableState<*>,
        textState: MutableState<*>,
    ) : this(0, authState, visibleState, textState, refreshState, activity)

    /** Category screen: the refresh state, the activity, and the collected list, page and loading flag. */
    constructor(
        screenSections: RefreshState,
        activity: QuizCategoryActivity,
        categoriesState: State<*>,
        pageState: State<*>,
        isLoadingState: State<*>,
    ) : this(0, categoriesState, pageState, isLoadingState, screenSections, activity)

    /**
     * Scratch-card layout for kind 2. It requires subject to be a ScratchActivity and context a
     * CompositionResult. visibleState and textState must hold Booleans, because the reveal and
     * claim logic cast them directly.
     */
    @Composable
    private fun buildScratchCard(paddingValues: PaddingValues) {
        // Cast fails immediately if this instance was built with a kind-2 value but a different
        // subject type.
        val scratchActivity = subject as ScratchActivity
        val compositionResult = context as CompositionResult
        // The outer column applies the scaffold padding and puts a divider above the card content.
        Column(Modifier.fillMaxSize().padding(paddingValues)) {
            ScreenParts.Divider()
            // SpaceBetween pushes the title-and-card block to the top and the button block to the
            // bottom of the padded area.
            Column(
                Modifier.fillMaxSize().padding(
                    horizontal = dimensionResource(R.dimen._16dp),
                    vertical = dimensionResource(R.dimen._48dp),
                ),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Title is limited to 80% of the width and uses a line height equal to its
                    // font size, which keeps multi-line wrapping compact.
                    Text(
                        stringResource(R.string.scratch_the_card_to_reveal_the_prize),
                        modifier = Modifier.fillMaxWidth(0.8f),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = textSizeResource(R.dimen._28dp),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = textSizeResource(R.dimen._28dp),
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen._16dp)))
                    // The full-width square box centres the 80% card. It also gives the
                    // celebration animation, drawn later in the same box, a square area to fill.
                    Box(
                        Modifier.fillMaxWidth().aspectRatio(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The clip applies rounded corners to both the prize column and the
                        // scratch view stacked inside, so the scratch surface shares the card
                        // shape.
                        Box(
                            Modifier.fillMaxWidth(0.8f).aspectRatio(1f)
                                .clip(shape = RoundedCornerShape(dimensionResource(R.dimen._16dp))),
                        ) {
                            // The prize column sits underneath the scratch view. As the earlier
                            // child of the Box, it is drawn first and covered by the later
                            // AndroidView.
                            Column(
                                Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The wrapping box only centres the cup image inside the column.
                                Box(contentAlignment = Alignment.Center) {
                                    Image(
                                        painterResource(R.drawable.cup),
                                        contentDescription = null,
                                        modifier = Modifier.size(dimensionResource(R.dimen._96dp)),
                                    )
                                }
                                // Vertical gap between the cup image and the congratulations line.
                                Spacer(Modifier.height(dimensionResource(R.dimen._24dp)))
                                Text(
                                    stringResource(R.string.congratulations),
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = textSizeResource(R.dimen._18dp),
                                    fontWeight = FontWeight.SemiBold,
                                )
                                Spacer(Modifier.height(dimensionResource(R.dimen._4dp)))
                                // Row lines up the "you've won" label and the reward pill on one
                                // centred line.
                                Row(
                                    Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        stringResource(R.string.you_ve_won),
                                        color = MaterialTheme.colorScheme.onBackground,
                                        fontSize = textSizeResource(R.dimen._12dp),
                                        fontWeight = FontWeight.SemiBold,
                                    )
                                    // The pill is clipped to a circle before its primary
                                    // background is drawn, so the background takes the rounded
                                    // shape, and then padding is added inside it.
                                    Row(
                                        Modifier.clip(CircleShape).background(MaterialTheme.colorScheme.primary).padding(
                                            horizontal = dimensionResource(R.dimen._4dp),
                                            vertical = dimensionResource(R.dimen._2dp),
                                        ),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // The diamond icon is tinted onPrimary so it stays
                                        // readable on the pill background.
                                        Icon(
                                            painterResource(R.drawable.diamond),
                                            contentDescription = null,
                                            modifier = Modifier.size(dimensionResource(R.dimen._11dp)),
                                            tint = MaterialTheme.colorScheme.onPrimary,
                                        )
                                        Spacer(Modifier.width(dimensionResource(R.dimen._2dp)))
                                        // The prize amount is the toString of whatever the
                                        // authState slot holds for this kind, so any value type
                                        // displays without a cast.
                                        Text(
                                            authState.value.toString(),
                                            color = MaterialTheme.colorScheme.onPrimary,
                                            fontSize = textSizeResource(R.dimen._10dp),
                                            fontWeight = FontWeight.SemiBold,
                                        )
                                    }
                                }
                            }
                            // Native scratch view laid over the prize. ScratchViewFactory creates
                            // it once, and ViewUpdate, bound to the scratch activity with the
                            // argument 6, runs on each recomposition to update it.
                            AndroidView(
                                factory = ScratchViewFactory,
                                modifier = Modifier.fillMaxSize(),
                                update = ViewUpdate(scratchActivity, 6),
                            )
                        }
                        // The celebration animation is the last child of the square box, so it
                        // draws above the card. It plays according to the reveal flag in
                        // visibleState.
                        ScreenParts.Animation(compositionResult.value, Modifier.fillMaxSize(), visibleState.value as Boolean)
                    }
                }
                // The bottom block matches the card's 80% width so the hint text and button line
                // up with it.
                Column(Modifier.fillMaxWidth(0.8f)) {
                    // Exactly one of this pair of AnimatedVisibility blocks is visible at a time.
                    // When visibleState is true, the revealed content shows; when it is false, the
                    // hidden content shows instead.
                    AnimatedVisibility(
                        visibleState.value as Boolean,
                        Modifier.fillMaxWidth(),
                        content = ScratchComposables.revealedContent,
                    )
                    AnimatedVisibility(
                        visible = !(visibleState.value as Boolean),
                        modifier = Modifier.fillMaxWidth(),
                        content = ScratchComposables.hiddenContent,
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen._8dp)))
                    // The claim button is enabled only after the card is revealed and while
                    // textState is false. For example, revealed true and textState false enables
                    // it, while revealed true and textState true disables it again.
                    // ScratchTouchFilter sees raw touch events on the button.
                    Button(
                        onClick = ActivityAction(scratchActivity, 12),
                        modifier = Modifier.fillMaxWidth().pointerInteropFilter(onTouchEvent = ScratchTouchFilter),
                        enabled = visibleState.value as Boolean && !(textState.value as Boolean),
                        shape = RoundedCornerShape(dimensionResource(R.dimen._8dp)),
                        content = ScratchComposables.claimContent,
                    )
                }
            }
        }
    }

    /**
     * Dispatches on kind. Kinds 0, 1 and 2 have their own branches, and every other kind,
     * including the wallet's 4, falls through to the share layout in else.
     */
    @Composable
    private fun renderContent(paddingValues: PaddingValues) {
        when (kind) {
            // Category list: context is the activity and subject the RefreshState, the reverse of
            // the result kind's slot order.
            0 -> {
                val quizActivity = context as QuizCategoryActivity
                // RefreshContainer wraps the list with pull-to-refresh. The callback is built from
                // the activity's viewModel, and the padding is applied to the container rather
                // than to the list content.
                RefreshContainer(
                    subject as RefreshState,
                    RefreshCallback(quizActivity.viewModel),
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                ) {
                    // The three state slots pass through uncast, so QuizCategoryContent alone
                    // decides how to read them. With the State-typed constructor they hold the
                    // categories, page and loading flag.
                    QuizCategoryContent(authState, quizActivity, visibleState, textState)
                }
            }

            // Result summary: a card with the greeting, the reward and correct/wrong counts, with
            // two animations stacked over it and a continue button below.
            1 -> {
                val resultActivity = subject as QuizResultActivity
                val firstComposition = context as CompositionResult
                // textState holds the second composition for this kind, not text, so this cast
                // depends on the result constructor's slot order.
                val secondComposition = textState as CompositionResult
                Column(Modifier.fillMaxSize().padding(paddingValues)) {
                    Column(
                        Modifier.fillMaxSize().padding(dimensionResource(R.dimen._16dp)),
                        verticalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The centred box stacks the summary card and both animations in one area,
                        // with the animations drawn on top of the card.
                        Box(
                            Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Background before padding: the tinted rounded background covers the
                            // padded area, and the text sits 16dp/24dp inside it.
                            Column(
                                Modifier.fillMaxWidth()
                                    .background(
                                        MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
                                        RoundedCornerShape(dimensionResource(R.dimen._16dp)),
                                    )
                                    .padding(
                                        horizontal = dimensionResource(R.dimen._16dp),
                                        vertical = dimensionResource(R.dimen._24dp),
                                    ),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Greeting joins the localized text, a space and the user name
                                // taken from the AuthResponseDto in authState.
                                Text(
                                    stringResource(R.string.well_done) + " ${(authState.value as AuthResponseDto?)?.name}",
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = textSizeResource(R.dimen._24dp),
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Center,
                                )
                                Text(
                                    stringResource(R.string.making_progress),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = textSizeResource(R.dimen._16dp),
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Center,
                                )
                                // An empty fixed-size box that keeps a 172dp gap between the
                                // progress text and the reward label.
                                Box(Modifier.size(dimensionResource(R.dimen._172dp)))
                                Text(
                                    stringResource(R.string.earned_reward),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = textSizeResource(R.dimen._16dp),
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Center,
                                )
                                Spacer(Modifier.height(dimensionResource(R.dimen._8dp)))
                                // The reward pill uses the same clip, background and padding order
                                // as the scratch card's pill, with a larger icon and font.
                                Row(
                                    Modifier.clip(CircleShape).background(MaterialTheme.colorScheme.primary).padding(
                                        horizontal = dimensionResource(R.dimen._4dp),
                                        vertical = dimensionResource(R.dimen._2dp),
                                    ),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Icon(
                                        painterResource(R.drawable.diamond),
                                        contentDescription = null,
                                        modifier = Modifier.size(dimensionResource(R.dimen._16dp)),
                                        tint = MaterialTheme.colorScheme.onPrimary,
                                    )
                                    Spacer(Modifier.width(dimensionResource(R.dimen._2dp)))
                                    // The earned reward goes through displayReward before being
                                    // shown as text.
                                    Text(
                                        displayReward(resultActivity.earnedReward).toString(),
                                        color = MaterialTheme.colorScheme.onPrimary,
                                        fontSize = textSizeResource(R.dimen._14dp),
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                                Spacer(Modifier.height(dimensionResource(R.dimen._8dp)))
                                ScreenParts.Divider()
                                Spacer(Modifier.height(dimensionResource(R.dimen._8dp)))
                                // Left side holds the two count pills stacked vertically, and the
                                // progress bar follows to the right.
                                Row(
                                    Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Column {
                                        // Both count pills have a fixed 70dp width so they line up
                                        // regardless of how many digits they show.
                                        Row(
                                            Modifier.width(dimensionResource(R.dimen._70dp)).clip(CircleShape)
                                                .background(MaterialTheme.colorScheme.primary).padding(
                                                    horizontal = dimensionResource(R.dimen._4dp),
                                                    vertical = dimensionResource(R.dimen._2dp),
                                                ),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Icon(
                                                Icons.Outlined.CheckCircle,
                                                contentDescription = null,
                                                modifier = Modifier.size(dimensionResource(R.dimen._19dp)),
                                                tint = MaterialTheme.colorScheme.onPrimary,
                                            )
                                            // Shows correct answers over total, for example 7
                                            // correct of 10 questions reads "7/10".
                                            Text(
                                                color = MaterialTheme.colorScheme.onPrimary,
                                                fontSize = textSizeResource(R.dimen._16dp),
                                                text = "${resultActivity.correctAnswers}/${resultActivity.totalQuestions}",
                                                fontWeight = FontWeight.Bold,
                                            )
                                        }
                                        Spacer(Modifier.height(dimensionResource(R.dimen._4dp)))
                                        Row(
                                            Modifier.width(dimensionResource(R.dimen._70dp)).clip(CircleShape)
                                                .background(MaterialTheme.colorScheme.primary).padding(
                                                    horizontal = dimensionResource(R.dimen._4dp),
                                                    vertical = dimensionResource(R.dimen._2dp),
                                                ),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Icon(
                                                Icons.Outlined.HighlightOff,
                                                contentDescription = null,
                                                modifier = Modifier.size(dimensionResource(R.dimen._19dp)),
                                                tint = MaterialTheme.colorScheme.onPrimary,
                                            )
                                            // Shows wrong answers over the same total, so with 7
                                            // correct of 10 this pill reads "3/10" if the
                                            // activity's counts add up.
                                            Text(
                                                color = MaterialTheme.colorScheme.onPrimary,
                                                fontSize = textSizeResource(R.dimen._16dp),
                                                text = "${resultActivity.wrongAnswers}/${resultActivity.totalQuestions}",
                                                fontWeight = FontWeight.Bold,
                                            )
                                        }
                                    }
                                    // The progress bar takes the activity's progress value as is,
                                    // without any scaling here.
                                    ScreenParts.ProgressBar(resultActivity.progress)
                                }
                            }
                            // Both animations use 80% width, a 2:3 width-to-height aspect and 96dp
                            // of bottom padding, so they overlap the card in the same place.
                            ScreenParts.Animation(
                                firstComposition.value,
                                Modifier.fillMaxWidth(0.8f).aspectRatio(0.6666667f)
                                    .padding(bottom = dimensionResource(R.dimen._96dp)),
                            )
                            // The second animation plays only when accuracy is strictly above
                            // zero. An accuracy of 0.0 passes false and leaves it idle, while 0.1
                            // passes true.
                            ScreenParts.Animation(
                                secondComposition.value,
                                Modifier.fillMaxWidth(0.8f).aspectRatio(0.6666667f)
                                    .padding(bottom = dimensionResource(R.dimen._96dp)),
                                resultActivity.accuracy > 0.0f,
                            )
                        }
                        // The continue button is enabled only while visibleState is false, so it
                        // is disabled when the flag is true. ResultTouchFilter receives the raw
                        // touch events.
                        Button(
                            onClick = ActivityAction(resultActivity, 11),
                            modifier = Modifier.fillMaxWidth().pointerInteropFilter(onTouchEvent = ResultTouchFilter),
                            enabled = !(visibleState.value as Boolean),
                            shape = RoundedCornerShape(dimensionResource(R.dimen._8dp)),
                        ) {
                            // The label composable receives the activity and chooses its own text
                            // from it.
                            ResultButtonLabel(resultActivity)
                        }
                    }
                }
            }

            // The scratch card has its own method because it reads subject and context as a
            // different pair of types from the other branches.
            2 -> {
                buildScratchCard(paddingValues)
            }

            else -> {
                // Share screen: subject must be the composition and context the ShareActivity. The
                // later cast to CompositionResultImpl also requires that concrete class.
                val compositionResult = subject as CompositionResult
                val shareActivity = context as ShareActivity
                Column(
                    Modifier.fillMaxSize().padding(paddingValues),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Padding on start, end and bottom only, so the heading sits directly under
                    // the scaffold padding.
                    Column(
                        Modifier.padding(
                            start = dimensionResource(R.dimen._16dp),
                            end = dimensionResource(R.dimen._16dp),
                            bottom = dimensionResource(R.dimen._16dp),
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The String in authState is passed as both text arguments of the heading,
                        // together with false.
                        ScreenParts.Heading(authState.value as String, authState.value as String, false)
                        Text(
                            stringResource(R.string.make_sure_during_share),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = textSizeResource(R.dimen._12dp),
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                        // Int.MAX_VALUE iterations keeps the share animation repeating for as long
                        // as the screen is shown.
                        ScreenParts.Animation(
                            (compositionResult as CompositionResultImpl).value,
                            Modifier.fillMaxWidth().aspectRatio(1.6f),
                            iterations = Int.MAX_VALUE,
                        )
                    }
                    // Lower column with the two share actions, padded 16dp on every side.
                    Column(Modifier.padding(dimensionResource(R.dimen._16dp))) {
                        // The first button's click goes to ShareCallback, which wraps the share
                        // activity's viewModel. The label reads visibleState itself.
                        OutlinedButton(
                            ShareCallback(shareActivity.viewModel),
                            Modifier.fillMaxWidth(),
                        ) {
                            ShareButtonLabel(visibleState)
                        }
                        Spacer(Modifier.height(dimensionResource(R.dimen._8dp)))
                        // The second button hands the textState slot to StateAction together with
                        // the activity and 7, so that action can work with the same state this
                        // screen holds.
                        OutlinedButton(
                            StateAction(7, shareActivity, textState),
                            Modifier.fillMaxWidth(),
                            content = ShareComposables.shareContent,
                        )
                    }
                }
            }
        }
    }

    /**
     * Lets an activity call the instance like a composable function with scaffold padding, for
     * example screen(padding) inside a Scaffold body.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) = renderContent(paddingValues)

    /** Wallet summary item of a lazy list. */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Falls back to 0 when there is no auth response or it has no wallet, so the card shows
        // "0" rather than failing.
        val bonusDiamonds = (authState.value as AuthResponseDto?)?.wallet?.bonusDiamonds ?: 0L
        val winningDiamonds = (authState.value as AuthResponseDto?)?.wallet?.winningDiamonds ?: 0L
        // The ad reward text comes from the settings; when the settings or the field are null, it
        // falls back to the literal "100".
        val adRewardAmount = (visibleState.value as SettingDto?)?.rewardedVideoAdWatchingRewardAmount ?: "100"
        // The message must be a non-null String; a null or other type fails this cast.
        val message = textState.value as String
        val walletActivity = context as WalletActivity
        // The first argument is the Boolean flag from the State kept in subject. The two
        // WalletAction instances, bound to the activity with 0 and 1, are the card's two click
        // handlers.
        ScreenParts.WalletCard(
            (subject as State<*>).value as Boolean,
            message,
            adRewardAmount,
            bonusDiamonds.toString(),
            winningDiamonds.toString(),
            WalletAction(walletActivity, 0),
            WalletAction(walletActivity, 1),
        )
        // Adds spacing after the card inside the same lazy item, separating it from the next item.
        Spacer(Modifier.height(dimensionResource(R.dimen._8dp)))
    }
}
