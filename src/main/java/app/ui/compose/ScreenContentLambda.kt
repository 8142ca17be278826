/*
 * Wraps the card bodies from passwordCardContent and animatedTitleCardContent in Material cards
 * and supplies top-bar and card-list lambdas, each returned as a composable lambda that captures
 * its arguments for the screen to place. The password card is padded 16dp on every side, while the
 * elevated animated card gets 24dp only horizontally; the list lambda forwards its arguments
 * unchanged to ScreenParts.QuizCards.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieAnimatable
import app.ui.components.ComposeDimens
import app.navigation.ActivityLauncher
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import composables.ScreenParts

/**
 * The returned lambda keeps the `title` it was given, so an updated value reaches the input field
 * only through a fresh call to passwordCard.
 */
fun passwordCard(
    title: String,
    action: (String) -> Unit,
    listener1: () -> Unit,
    listener2: () -> Unit
): @Composable () -> Unit = {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen._16dp)),
        content = passwordCardContent(title, action, listener1, listener2)
    )
}

/**
 * Takes the LottieCompositionResult that the card body reads its composition from.
 */
fun animatedTitleCard(
    value: LottieAnimatable,
    action: LottieDynamicProperties,
    title: String,
    holder: LottieCompositionResult
): @Composable () -> Unit = {
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen._24dp)),
        content = animatedTitleCardContent(value, action, title, holder)
    )
}

/**
 * Reading authState.value during composition makes the bar recompose when the state changes; a
 * null state or wallet shows a balance of 0, and each composition builds a new ActivityLauncher
 * for the back action.
 */
fun topBarContent(
    scrollBehavior: TopAppBarScrollBehavior,
    listener: () -> Unit,
    authState: MutableState<AuthResponseDto?>,
    context: Context
): @Composable () -> Unit = {
    ComposeDimens.TopBar(
        title = stringResource(id = R.string.join_battle),
        balance = authState.value?.wallet?.bonusDiamonds ?: 0L,
        showGiftIcon = true,
        scrollBehavior = scrollBehavior,
        onBackClick = ActivityLauncher(context, 1),
        onTopUpClick = listener
    )
}

// Recomposes the card list with the same arguments.
fun cardListContent(
    context: Context,
    list: List<*>,
    cardTheme: (Any?, Any?) -> Any?,
    secondListener: () -> Unit
): @Composable () -> Unit = {
    ScreenParts.QuizCards(context, list, cardTheme, secondListener)
}
