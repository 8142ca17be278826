/*
 * Holds three untyped references and casts them inside each composable, so every method works only
 * with the combination of types its casts expect. A mismatch throws ClassCastException during
 * composition. ElevatedContent reads a Lottie animatable, dynamic properties and composition
 * result. DeleteAccountContent and ListContent need the activity types named in their docs.
 * ItemListContent needs a HomeViewModel, a Context and a State holding a List. The secondary
 * constructor fixes the order for the delete account screen, and the other screens rely on callers
 * passing the right values to the primary constructor.
 */
package app.ui.compose

import activityactions.ActivityCallback
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.deleteaccount.DeleteAccountAction
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountActivity
import com.bellenor.diamonds.ui.screens.home.HomeViewModel
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingActivity
import content.ContentAction
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import app.actions.RewardLauncher
import app.actions.HomeViewModelAction
import composables.ScreenParts
import com.airbnb.lottie.LottieComposition
import app.onboarding.ScheduleLauncher
import androidx.compose.foundation.pager.PagerState
import app.settings.NavigationAction
import kotlinx.coroutines.CoroutineScope
import support.textSizeResource

class ScreenContent(
    private val owner: Any?,
    private val source: Any?,
    private val state: Any?
) {

    /**
     * Reorders its arguments into owner = activity, source = controller, state = value, matching
     * the casts in DeleteAccountContent and ElevatedContent's source and state.
     */
    constructor(
        controller: LottieDynamicProperties,
        value: LottieCompositionResult,
        activity: DeleteAccountActivity
    ) : this(activity, controller, value)

    /**
     * Besides the state rule below, owner must be a LottieAnimatable and source a
     * LottieDynamicProperties. So the delete account constructor, whose owner is the activity,
     * does not satisfy this method.
     */
    @Composable
    fun ColumnScope.ElevatedContent() {
        // State must be a LottieCompositionResult whose value is a LottieComposition. Reading it here ties
        // recomposition to that state.
        val value = (state as LottieCompositionResult).value as LottieComposition
        val handler = owner as LottieAnimatable
        // Keyed on the animatable, so the same action object survives recompositions until a
        // different animatable is passed in.
        val onAction = remember(handler) { ContentAction(handler, 1) }
        // Size is applied before the horizontal padding, so the 96dp box leaves a 64dp by 96dp
        // area for the animation itself.
        ScreenParts.ProgressAnimation(
            value,
            onAction,
            Modifier
                .size(dimensionResource(R.dimen._96dp))
                .padding(horizontal = dimensionResource(R.dimen._16dp)),
            false,
            false,
            false,
            0,
            false,
            source as LottieDynamicProperties,
            null,
            null,
            false,
            currentComposer,
            134217736,
            0,
            3832
        )
    }

    /**
     * Needs owner as DeleteAccountActivity, source as LottieDynamicProperties and state as LottieCompositionResult,
     * the order the secondary constructor stores them in.
     */
    @Composable
    fun DeleteAccountContent(paddingValues: PaddingValues) {
        // All three casts run on every composition, before any layout, so a wrongly built instance
        // fails at once.
        val controller = source as LottieDynamicProperties
        val valueState = state as LottieCompositionResult
        val activity = owner as DeleteAccountActivity
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(R.dimen._16dp))
            ) {
                // The weights 2.5 and 1 split the height left after the 16dp padding. For example,
                // 700dp gives 500dp to the animation and 200dp to the text and button.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(2.5f)
                ) {
                    // This cast is nullable, unlike the one in ElevatedContent, so a result whose
                    // composition has not loaded passes through as null. Int.MAX_VALUE iterations
                    // keep the animation repeating.
                    ScreenParts.Animation(
                        valueState.value as LottieComposition?,
                        Modifier.fillMaxSize(),
                        iterations = Int.MAX_VALUE,
                        dynamicProperties = controller,
                    )
                }
                // Bottom arrangement pins the caution text and button to the bottom of the lower
                // section, leaving any spare space above them.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // onSurface at 0.8 alpha slightly mutes the caution text against the button
                    // below it.
                    Text(
                        text = stringResource(R.string.delete_account_caution),
                        color = MaterialTheme.colorScheme.onSurface.copy(0.8f),
                        fontSize = textSizeResource(R.dimen._14dp),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen._16dp)))
                    // The click action is built from the activity's viewModel on each composition
                    // of this button.
                    Button(
                        onClick = DeleteAccountAction(activity.viewModel, 4),
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        Text(
                            text = stringResource(R.string.delete_account)
                        )
                    }
                }
            }
        }
    }

    /**
     * Needs owner as OnBoardingActivity, source as PagerState and state as CoroutineScope.
     */
    @Composable
    fun ListContent(paddingValues: PaddingValues) {
        val modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
        // Pages come from the activity, so the pager shows whatever list the activity holds when
        // this composes.
        val activity = owner as OnBoardingActivity
        val pages = activity.pages
        val pagerState = source as PagerState
        val scope = state as CoroutineScope
        // The navigation action, schedule launcher and back handler below all use the same
        // pagerState and scope. Page changes from any of them move the same pager.
        ScreenParts.OnBoardingPager(
            modifier,
            pages,
            pagerState,
            NavigationAction(pagerState, activity, scope, 2),
            ScheduleLauncher(pagerState, scope),
            ActivityCallback(activity, 8),
            currentComposer,
            64,
            0
        )
        // back steps through the pages until the first one
        BackHandler(
            enabled = pagerState.currentPage != 0,
            onBack = ScheduleLauncher(scope, pagerState)
        )
    }

    /**
     * Requires owner as HomeViewModel, source as Context and state as a State holding a List.
     * Reading state.value here makes this item recompose when that state changes. The list's
     * element type is not checked.
     */
    @Composable
    fun LazyItemScope.ItemListContent() {
        val onClick = HomeViewModelAction(owner as HomeViewModel, 1)
        val items = (state as State<*>).value as List<*>
        val context = source as Context
        // The same context feeds both QuizCards and the RewardLauncher it receives.
        ScreenParts.QuizCards(context, items, RewardLauncher(context, 3), onClick, currentComposer, 72)
    }
}
