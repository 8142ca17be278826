/*
 * Renders several Compose UI fragments from one class: the bottom navigation bar, the quiz
 * next/submit label, the data-access confirmation list items, daily task cards, the about screen,
 * the main navigation root and a spin-wheel prize message. An instance is built with an integer
 * kind plus two untyped values, receiver and capture. Each branch casts these to the types it
 * expects. Callers go through invoke, which uses kind to choose a render method, and that method
 * branches on kind again to pick its body. If kind does not match the types actually stored, the
 * casts throw ClassCastException.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.ui.dataaccess.ConfirmationContent
import app.ui.main.ComposableFunction3Helper
import navigation.BottomNavItem
import app.actions.RewardLauncher
import support.textSizeResource
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.quiz.QuizDto
import com.bellenor.diamonds.ui.screens.about.AboutActivity
import com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessConfirmationActivity
import com.bellenor.diamonds.ui.screens.main.MainActivity
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelActivity
import kotlin.jvm.internal.Lambda
import composables.ScreenParts

/** Composable content shared by several screens; [kind] selects which body runs. */
class SharedScreenContent(
    val kind: Int,
    val receiver: Any?,
    val capture: Any?
) {
    /**
     * Handles kind 0, which draws one navigation item per route, and any other kind that reaches
     * it, which draws the quiz button label. Through invoke that other kind is 6, and there
     * receiver and capture must both be State objects.
     */
    @Composable
    fun renderNavigationItems(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                val host = receiver as NavController
                // Reading the state's value subscribes this composable to back-stack changes, so
                // the selected highlight is recomputed after every navigate call.
                val entryState = host.currentBackStackEntryAsState()
                val destination = entryState.value?.destination
                // capture must hold the full list of bottom items; each becomes one
                // NavigationBarItem in list order.
                @Suppress("UNCHECKED_CAST")
                val navItems = capture as List<BottomNavItem>

                navItems.forEach { item ->
                    key(item.route) {
                        // Selection is a plain route string comparison, so with destination route
                        // "home" only the item whose route is "home" is highlighted. When no
                        // back-stack entry exists yet, destination is null and the comparison is
                        // false for every item with a non-null route.
                        scope.NavigationBarItem(
                            selected = destination?.route == item.route,
                            onClick = { host.navigate(item.route) },
                            icon = { ScreenSlotLambda(0, destination, item).renderContent() },
                            label = { Text(item.label) }
                        )
                    }
                }
            }
            else -> {
                // receiver holds the current question and capture holds the whole question list,
                // and both are read as State so the label follows them.
                val quizState = receiver as State<QuizDto?>
                val itemsState = capture as State<List<QuizDto>>
                val quiz = quizState.value
                // The label switches to Submit only on the last index. With 5 questions,
                // serialNumber 4 gives "Submit" and 3 gives "Next". A null quiz always gives
                // "Next" because null never equals an Int.
                val buttonLabel =
                    if (quiz?.serialNumber == itemsState.value.size - 1) "Submit" else "Next"

                Text(buttonLabel, fontWeight = FontWeight.Bold, fontSize = textSizeResource(R.dimen._16dp))
            }
        }
    }

    /**
     * Emits one lazy-list item body. Kinds 2 and 3 build the confirmation screen's content and
     * action button, and any other kind, 4 through invoke, shows the daily task cards.
     */
    @Composable
    fun renderLazyItem(
        items: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            2 -> {
                val activity = receiver as DataAccessConfirmationActivity
                val isChecked = capture as State<Boolean>

                Spacer(Modifier.height(dimensionResource(R.dimen._16dp)))
                // The activity and the checkbox state are handed to ConfirmationContent, which
                // draws the item's headline.
                ListItem(headlineContent = {
                    ConfirmationContent(activity, isChecked).render()

                })
            }

            3 -> {
                val activity = receiver as DataAccessConfirmationActivity
                val isChecked = capture as MutableState<Boolean>

                // The button is enabled only while isChecked is true and recomposes whenever that
                // state changes. Its click starts RegisterActivity and then finishes this
                // activity, so it is removed from the back stack.
                Button(
                    onClick = { activity.startActivity(android.content.Intent(activity, com.bellenor.diamonds.ui.screens.register.RegisterActivity::class.java)); activity.finish() },
                    enabled = isChecked.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen._24dp))
                ) {
                    Text(stringResource(R.string.confirm))
                }
                Spacer(Modifier.height(dimensionResource(R.dimen._24dp)))
            }

            else -> {
                // For this branch, capture is the Context and receiver is the task list, which is
                // the reverse of the slot order the other branches use.
                val parentActivity = capture as Context
                val receiverState = receiver as State<List<Any>>

                ScreenParts.DailyTaskCards(receiverState.value, RewardLauncher(parentActivity, 1))
            }
        }
    }

    /**
     * Single entry point: p1 is the layout scope, p2 the Composer, and p3 any Number that is
     * truncated to Int for the changed flags. Kinds 0 and 6 route to renderNavigationItems, 1 and
     * 5 to renderAboutContent, and 2 to 4 to renderLazyItem. Every other value, including
     * negatives, falls through to the spin-wheel message below.
     */
    @Composable
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?) = when (kind) {
        0 -> renderNavigationItems(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
        1 -> renderAboutContent(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
        2, 3, 4 -> renderLazyItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        5 -> renderAboutContent(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
        6 -> renderNavigationItems(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
        else -> {
            // receiver must be the SpinWheelActivity and capture an Int State holding the highest
            // prize, which is read on every recomposition.
            val activity = receiver as SpinWheelActivity
            val highestPrize = capture as State<Int>

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.hurray),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.primaryContainer,
                    fontWeight = FontWeight.Bold,
                    fontSize = textSizeResource(R.dimen._28dp),
                    textAlign = TextAlign.Center,
                    lineHeight = textSizeResource(R.dimen._28dp),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen._8dp)))
                // Centers the "you've won" text and the prize pill together on one line.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = activity.getString(R.string.you_ve_won),
                        fontSize = textSizeResource(R.dimen._14dp),
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    // Clipping to CircleShape before painting the background gives the pill its
                    // rounded ends. Padding comes after the background, so it insets the icon and
                    // amount inside the coloured area.
                    Row(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primaryContainer)
                            .padding(
                                horizontal = dimensionResource(R.dimen._4dp),
                                vertical = dimensionResource(R.dimen._2dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.diamond),
                            modifier = Modifier.size(dimensionResource(R.dimen._13dp)),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._2dp)))
                        // A prize value of 250 is shown as the text "250", with no grouping or
                        // formatting.
                        Text(
                            text = highestPrize.value.toString(),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = textSizeResource(R.dimen._12dp),
                            fontWeight = FontWeight.Bold
                        )
                    }

                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen._8dp)))

                Text(
                    text = stringResource(R.string.claim_your_reward_to_add_in_yours_winnings),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = textSizeResource(R.dimen._12dp),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /**
     * Handles kind 1, which draws the about screen, and any other kind, 5 through invoke, which
     * delegates to the main navigation root. In both cases innerPadding is the scaffold's content
     * padding and must be applied so the content is not covered by the scaffold's bars.
     */
    @Composable
    fun renderAboutContent(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                val activity = receiver as AboutActivity
                val currentYear = capture as State<Int>

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // fillMaxHeight(0.5f) limits this column to the top half of the Box, so the
                    // logo and version are centered within that half rather than on the whole
                    // screen.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.5f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.logo),
                            contentDescription = null,
                            modifier = Modifier.size(dimensionResource(R.dimen._148dp))
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen._16dp)))
                        // The version gets a "v" prefix, so an appVersion of "1.2.0" is shown as
                        // "v1.2.0".
                        Text(
                            text = "v${activity.appVersion}",
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = textSizeResource(R.dimen._16dp),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            textAlign = TextAlign.Center
                        )
                    }
                    // Aligned to BottomCenter inside the same Box, this column sits under the
                    // upper half without any vertical measuring between the two.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(
                                horizontal = dimensionResource(R.dimen._16dp),
                                vertical = dimensionResource(R.dimen._32dp)
                            )
                    ) {
                        Text(
                            text = stringResource(
                                R.string.copyright,
                                currentYear.value,
                                stringResource(R.string.app_name)
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = textSizeResource(R.dimen._18dp),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = stringResource(R.string.powered_by),
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = textSizeResource(R.dimen._13dp),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            else -> {
                // Here receiver is the MainActivity and capture its NavHostController, and both
                // are passed on to navigationRoot together with the padding.
                val activity = receiver as MainActivity
                val navController = capture as NavHostController
                ComposableFunction3Helper.navigationRoot(
                    activity,
                    navController,
                    innerPadding
                )
            }
        }
    }
}
