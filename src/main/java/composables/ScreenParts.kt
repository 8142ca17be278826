package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.input.KeyboardType
import widgets.InputTextField
import app.payment.BalanceCard
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Button
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.platform.LocalContext
import com.bellenor.diamonds.data.dto.daily_task.DailyTaskDto
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import app.ui.compose.RewardComposables
import app.ui.compose.SharedScreenContent
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.foundation.lazy.LazyRow
import app.theme.lambda.QuizRowContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.register.ClickableLinkText
import com.bellenor.diamonds.R
import navigation.BottomNavItem
import slides.OnBoardingSlide
import android.content.Context
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.Color
import com.bellenor.diamonds.data.dto.quiz.QuizCategoryDto
import com.bellenor.diamonds.data.dto.quiz.QuizWarDto

/**
 * Shared screen parts. Trailing composer and flag
 * arguments that some call sites still pass are not used.
 */
object ScreenParts {
    /** A divider between parts of a screen. */
    @Composable
    fun Divider(modifier: Modifier? = null, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) =
        HorizontalDivider(modifier ?: Modifier)

    /** The app's text field ([InputTextField]) with [trailingIcon]. */
    @Composable
    fun InputField(modifier: Modifier, value: String, keyboardType: KeyboardType, label: String, onValueChange: (String) -> Unit, trailingIcon: @Composable () -> Unit) =
        InputTextField(modifier, value, keyboardType, label, onValueChange, trailingIcon = trailingIcon)

    /** A Lottie animation; it plays [iterations] times while [isPlaying]. */
    @Composable
    fun Animation(
        composition: LottieComposition?,
        modifier: Modifier = Modifier,
        isPlaying: Boolean = true,
        iterations: Int = 1,
        dynamicProperties: LottieDynamicProperties? = null,
    ) = LottieAnimation(composition, modifier, isPlaying = isPlaying, iterations = iterations, dynamicProperties = dynamicProperties)

    /**
     * A Lottie animation driven by [progress]. The drawing flags between [modifier] and
     * [dynamicProperties] take the library's defaults; the values call sites put there are
     * placeholders.
     */
    @Composable
    fun ProgressAnimation(
        composition: LottieComposition?,
        progress: () -> Float,
        modifier: Modifier = Modifier,
        outlineMasksAndPaths: Boolean = false,
        applyOpacityToLayers: Boolean = false,
        enableMergePaths: Boolean = false,
        renderMode: Int = 0,
        maintainOriginalImageBounds: Boolean = false,
        dynamicProperties: LottieDynamicProperties? = null,
        alignment: Any? = null,
        contentScale: Any? = null,
        clipToCompositionBounds: Boolean = true,
        composer: Composer? = null,
        changed: Int = 0,
        changed1: Int = 0,
        defaults: Int = 0,
    ) = LottieAnimation(composition, progress, modifier, dynamicProperties = dynamicProperties)

    /**
     * Cards for the quizzes in [items] (the quiz wars in their row, categories and daily tasks as cards) on colours from [color]; a tap
     * hands the quiz's name and reward to [onOpen].
     */
    @Composable
    fun QuizCards(context: Context, items: List<*>, onOpen: (Any?, Any?) -> Any?, color: () -> Any?, composer: Composer? = null, changed: Int = 0, waiting: (Any?) -> Any? = { false }) {
        // The quiz wars go in their row of cards (QuizRowContent).
        if (items.firstOrNull() is QuizWarDto) {
            @Suppress("UNCHECKED_CAST")
            LazyRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._8dp)), content = QuizRowContent(items as List<QuizWarDto>) { quiz, name -> onOpen(name, quiz.maxReward ?: 0) })
            return
        }
        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen._8dp))) {
            items.forEach { item ->
                val (name, reward) = when (item) {
                    is QuizWarDto -> item.name to item.maxReward
                    is QuizCategoryDto -> item.name to item.maxRewards
                    is DailyTaskDto -> item.name to item.maxReward
                    else -> null to null
                }
                Card(
                    onClick = { onOpen(name.orEmpty(), reward ?: 0) },
                    enabled = waiting(name.orEmpty()) != true,
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = color() as? Color ?: Color.Unspecified),
                ) {
                    Text(name.orEmpty(), Modifier.padding(dimensionResource(R.dimen._16dp)))
                }
            }
        }
    }

    /** [text] whose words in [links] report their key to [onClick] when tapped. */
    @Composable
    fun LinkText(modifier: Modifier, text: String, links: Map<String, String>, style: TextStyle, onClick: (String) -> Unit) =
        ClickableLinkText(modifier, text, links, style, TextUnit.Unspecified, onClick)

    /** Cards for the daily tasks in [items]; a tap hands the task's name and reward to [onOpen]. */
    @Composable
    fun DailyTaskCards(items: List<*>, onOpen: (Any?, Any?) -> Any?) = QuizCards(LocalContext.current, items, onOpen, { null })

    /** The time left of [max], as a ring in [color] over [trackColor]. */
    @Composable
    fun TimerRing(modifier: Modifier, value: Float, max: Float, color: Color, trackColor: Color) =
        CircularProgressIndicator(progress = { value / max }, modifier = modifier, color = color, trackColor = trackColor)

    /** A heading: [title], and [subtitle] under it when [enabled]. */
    @Composable
    fun Heading(title: String, subtitle: String, enabled: Boolean, composer: Composer? = null, changed: Int = 0, defaults: Int = 0) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
            if (enabled) Text(subtitle)
        }
    }

    /** How far along, as a bar. */
    @Composable
    fun ProgressBar(progress: Float) = LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())

    /**
     * The wallet card (BalanceCard): the bonus with a rewarded video worth [reward], whose button
     * shows the time left [message] and plays nothing while [waiting], and the winnings with Withdraw.
     */
    @Composable
    fun WalletCard(
        waiting: Boolean,
        message: String,
        reward: String,
        bonus: String,
        winnings: String,
        onWatch: () -> Unit,
        onWithdraw: () -> Unit,
        composer: Composer? = null,
        changed: Int = 0,
    ) = Card(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen._16dp))) {
        BalanceCard(bonus, reward, waiting, message, if (waiting) ({}) else onWatch, winnings, onWithdraw)
    }

    /** A balance row: [label] over [value], and its button, filled when [highlighted], else outlined. */
    @Composable
    fun BalanceRow(label: String, value: String, highlighted: Boolean, buttonLabel: String, onClick: () -> Unit) =
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Column { Text(label); Text(value, fontWeight = FontWeight.Bold) }
            if (highlighted) Button(onClick) { Text(buttonLabel) } else OutlinedButton(onClick) { Text(buttonLabel) }
        }

    /** The spin wheel, each segment's value drawn by [content]. */
    @Composable
    fun SpinWheel(state: k2.d, dimensions: app.ui.marker.WheelDimensions, colors: List<Color>, content: app.navigation.ActivityOrWheelContent) =
        k2.SpinWheel(state, dimensions.width, colors) { index -> content(null, index) }

    /** The main screen's bottom bar: one item per tab. */
    @Composable
    fun BottomBar(items: List<BottomNavItem>, navController: NavHostController, composer: Composer? = null, changed: Int = 0) {
        NavigationBar { SharedScreenContent(0, navController, items).renderNavigationItems(this, currentComposer, 0) }
    }

    /**
     * The onboarding slides: each page's animation, title and text, a progress bar, and the back,
     * skip and continue buttons.
     */
    @Composable
    fun OnBoardingPager(
        modifier: Modifier,
        pages: List<OnBoardingSlide>,
        pagerState: PagerState,
        onNext: () -> Unit,
        onBack: () -> Unit,
        onSkip: () -> Unit,
        composer: Composer? = null,
        changed: Int = 0,
        defaults: Int = 0,
    ) {
        val padding = dimensionResource(R.dimen._16dp)
        Column(modifier) {
            HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
                val slide = pages[page]
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(slide.animation))
                Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
                    LottieAnimation(composition, Modifier.weight(1f).fillMaxWidth(), iterations = Int.MAX_VALUE)
                    Text(slide.title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                    Text(slide.description, textAlign = TextAlign.Center)
                }
            }
            val current = pages.getOrNull(pagerState.currentPage)
            LinearProgressIndicator(progress = { current?.progress ?: 0f }, modifier = Modifier.fillMaxWidth().padding(horizontal = padding))
            Row(Modifier.fillMaxWidth().padding(padding), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = onBack, enabled = pagerState.currentPage > 0) {
                    RewardComposables.leftArrowIcon.rowButtonContent(this)
                }
                if (current?.isLast != true) {
                    TextButton(onClick = onSkip) { RewardComposables.skipWithArrowButton.rowButtonContent(this) }
                }
                OutlinedButton(onClick = onNext) { RewardComposables.continueOutlinedButton.rowButtonContent(this) }
            }
        }
    }
}
