/*
 * Dispatches one callback class on an integer kind so that a single `ActionLambda` can act as a
 * navigation option or graph builder, a list-content builder, a view binder, a reward setter, a
 * `toString` helper for collections and maps, a substring extractor or a completion handler.
 * `invoke(Any?)` casts the argument and target to the types that kind expects and either acts
 * directly or hands off to `onAction` (kinds 4 and 10) or the `Throwable` overload (kind 12 and
 * up). A target or argument of the wrong type fails with a cast exception.
 */
package app.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import com.anupkumarpanwar.scratchview.ScratchView
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.rules.RulesActivity
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchActivity
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelActivity
import com.google.android.gms.tasks.CancellationTokenSource
import com.safedk.android.utils.Logger
import coroutines.Cancellable
import app.ui.dataaccess.RuleListItems
import app.lists.ListItemAccessor
import app.navigation.ActivityOrWheelContent
import navigation.ComposableSingletons
import app.navigation.EnterSlideEndTransition
import app.navigation.EnterSlideEndTransitionB
import app.navigation.EnterSlideStartTransition
import app.navigation.EnterSlideStartTransitionB
import app.navigation.EnterSlideStartTransitionC
import app.navigation.ExitSlideEndTransition
import app.navigation.ExitSlideEndTransitionB
import app.navigation.ExitSlideStartTransition
import app.navigation.ExitSlideStartTransitionB
import navigation.HomeScreen
import app.navigation.LeftSlideEnterTransition
import app.navigation.LeftSlideExitTransition
import navigation.ListsScreen
import app.navigation.RightSlideEnterTransition
import navigation.ScratchCardScreen
import navigation.ScreenContents
import app.navigation.SecondLeftSlideEnterTransition
import app.navigation.SecondLeftSlideExitTransition
import navigation.SpinWheelScreen
import app.navigation.ThirdLeftSlideEnterTransition
import routes.addRoute
import rules.RulesItemBuilders
import scratchcard.ScratchRevealListener
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback shared by several call sites: [kind] selects the behaviour
 * and [target] holds the object captured for it.
 */
class ActionLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * Every branch casts before using its inputs, so the caller must pair each kind with the
     * matching target and argument types.
     */
    override fun invoke(argument: Any?): Any? =
        when (kind) {
            0 -> {
                (target as ButtonIcons).hasError = true
                Unit
            }

            // The argument is ignored and the captured target is returned unchanged.
            1 -> target
            2 -> {
                val options = argument as NavOptionsBuilder
                val controller = target as NavController
                // The three settings reuse an existing top entry, restore saved state, and clear
                // the back stack down to and including the graph's start destination.
                options.launchSingleTop = true
                options.restoreState = true
                options.popUpTo(controller.graph.findStartDestination().id) {
                    inclusive = true
                }
                Unit
            }

            3 -> {
                val graphBuilder = argument as NavGraphBuilder
                val activity = target as Activity
                // Registers four routes on the builder; only the scratch-card route's content
                // depends on the captured activity.
                graphBuilder.addRoute(
                    HomeScreen.route,
                    ExitSlideStartTransitionB,
                    EnterSlideStartTransitionC,
                    RightSlideEnterTransition,
                    ComposableSingletons,
                    ScreenContents.first,
                )
                graphBuilder.addRoute(
                    ListsScreen.route,
                    LeftSlideEnterTransition,
                    LeftSlideExitTransition,
                    SecondLeftSlideEnterTransition,
                    SecondLeftSlideExitTransition,
                    ScreenContents.second,
                )
                graphBuilder.addRoute(
                    SpinWheelScreen.route,
                    ThirdLeftSlideEnterTransition,
                    EnterSlideStartTransition,
                    ExitSlideEndTransition,
                    EnterSlideEndTransition,
                    ScreenContents.third,
                )
                graphBuilder.addRoute(
                    ScratchCardScreen.route,
                    ExitSlideStartTransition,
                    EnterSlideStartTransitionB,
                    ExitSlideEndTransitionB,
                    EnterSlideEndTransitionB,
                    ActivityOrWheelContent(activity, 0),
                )
                Unit
            }

            4 -> {
                // Only the string is passed on; the branch taken inside `onAction` is picked by
                // `kind`.
                onAction(argument as String)
                Unit
            }

            5 -> {
                val scope = argument as LazyListScope
                val state = target as State<*>
                // A single header item is added before the rule rows.
                scope.item(
                    null,
                    null,
                    RulesItemBuilders.header,
                )
                // The rule list is read from the state at build time, so the row count follows the
                // state's current value.
                val rules = state.value as List<*>
                scope.items(
                    rules.size,
                    null,
                    ListItemAccessor(3, rules),
                    RuleListItems(rules, 2),
                )
                Unit
            }

            6 -> {
                // The `!!` on the next line throws if the inflated view has no child with this id.
                val scratchView = (argument as View).findViewById<ScratchView>(R.id.scratch)
                val scratchRevealListener = target as ScratchActivity
                scratchView!!.setRevealListener(
                    ScratchRevealListener(scratchRevealListener),
                )
                Unit
            }

            7 -> {
                // Example: with index 2 and spin results [10, 20, 50], the reward flow ends up
                // holding 50.
                val index = (argument as Number).toInt()
                val viewModel = (target as SpinWheelActivity).viewModel
                // Retry until the selected result is swapped in atomically.
                do {
                    val rewardFlow = viewModel.rewardStateFlow
                    val current = rewardFlow.value
                } while (!rewardFlow.compareAndSet(
                        current,
                        ((viewModel.spinResultsFlow.value as List<*>)[index] as Number).toInt(),
                    )
                )
                Unit
            }

            // Guards against infinite recursion: an element equal by identity to its own
            // collection prints as a placeholder instead of calling `toString` on itself.
            8 -> if (argument === target) "(this Collection)" else argument.toString()
            9 -> {
                val entry = argument as Map.Entry<*, *>
                val key = entry.key
                // The key and the value each get the same identity check, so an entry such as
                // (map, 1) prints as "(this Map)=1".
                val keyText = if (key === target) "(this Map)" else key.toString()
                val value = entry.value
                keyText + '=' + if (value !== target) {
                    value.toString()
                } else {
                    "(this Map)"
                }
            }

            10 -> {
                onAction(argument as String)
                Unit
            }

            11 -> {
                val range = argument as IntRange
                val charSequence = target as CharSequence
                // `IntRange` ends are inclusive, so 1..3 on "hello" yields "ell".
                charSequence.substring(range)
            }

            12 -> {
                // Casting to `Throwable` makes the call resolve to the more specific overload
                // below instead of recursing into this method.
                invoke(argument as Throwable)
                Unit
            }

            13 -> {
                invoke(argument as Throwable)
                Unit
            }

            else -> {
                // Any kind not listed above, including negative ones, lands here and is handled as
                // a cancellation-token kind.
                invoke(argument as Throwable)
                Unit
            }
        }

    /**
     * The cause is never read: each kind only signals completion or cancellation to its captured
     * target.
     */
    operator fun invoke(cause: Throwable) {
        when (kind) {
            // Resumes the suspended coroutine with success regardless of the failure that
            // triggered the handler.
            12 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            13 -> (target as Cancellable).cancel()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    fun onAction(action: String) {
        // Kind 4 opens the rules screen; every other kind, which from `invoke` means only kind 10,
        // collects the string into the captured list.
        when (kind) {
            4 -> {
                val context = target as Context
                loggedStartActivity(
                    context,
                    Intent(context, RulesActivity::class.java),
                )
            }

            else -> {
                (target as ArrayList<Any?>).add(action)
            }
        }
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored.
        @JvmStatic
        fun loggedStartActivity(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
