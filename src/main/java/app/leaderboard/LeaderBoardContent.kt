/*
 * Builds one of two screen bodies, chosen by an integer that only the two public constructors set.
 * One is a pull-to-refresh leaderboard list. The other is a spin wheel with a spin counter, a spin
 * button and an animation. Each constructor fills only the fields its form reads and leaves the
 * rest null, and Content dereferences those fields with !!, so the form and its fields must match.
 * The generic MutableState holders are read back through casts, so the wheel form's spin count
 * must hold an Int and its spinning flag a Boolean.
 */
package app.leaderboard

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.dimensionResource

import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelActivity

import actions.SpinClickAction
import buttons.SpinButtonLabel
import common.RefreshLayout

import components.ScreenComponents
import kotlinx.coroutines.CoroutineScope

import app.ui.marker.WheelDimensions

import k2.d

import composables.ScreenParts

import parsers.ValueParsers

import repository.RoomRepositoryHolder

import spinwheel.ButtonTouchFilter
import spinwheel.SpinWheelComposables

import app.navigation.ActivityOrWheelContent

import widgets.SpinCountContent

/**
 * Scaffold content shared by the leaderboard screen (variant 0) and the spin wheel screen (variant 1).
 */
internal class LeaderBoardContent private constructor(
    private val variant: Int,
    private val refreshState: ValueParsers?,
    private val model: LeaderBoardViewModel?,
    private val localContext: Context?,
    private val spinnerItems: List<*>?,
    private val wheelState: d?,
    private val activity: SpinWheelActivity?,
    private val scope: CoroutineScope?,
    private val animation: RoomRepositoryHolder?,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val thirdState: MutableState<*>,
    private val fourthState: MutableState<*>?,
    private val fifthState: MutableState<*>?,
) {
    /**
     * Leaderboard form: it keeps the refresh state, the view model, the context and all five
     * states, and leaves every wheel-only field null.
     */
    constructor(
        refreshState: ValueParsers,
        model: LeaderBoardViewModel,
        firstState: MutableState<*>,
        localContext: Context,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
    ) : this(
        0, refreshState, model, localContext, null, null, null, null, null,
        firstState, secondState, thirdState, fourthState, fifthState
    )

    /**
     * Wheel form: the spin count is stored in secondState and the spinning flag in thirdState, and
     * Content reads them back in those roles. The leaderboard-only fields and the fourth and fifth
     * states stay null.
     */
    constructor(
        spinnerItems: List<*>,
        wheelState: d,
        firstState: MutableState<*>,
        spins: MutableState<*>,
        activity: SpinWheelActivity,
        spinning: MutableState<*>,
        scope: CoroutineScope,
        animation: RoomRepositoryHolder,
    ) : this(
        1, null, null, null, spinnerItems, wheelState, activity, scope, animation,
        firstState, spins, spinning, null, null
    )

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content(padding: PaddingValues) {
        when (variant) {
            // The leaderboard form passes the refresh state and a RefreshLeaderBoard action built
            // from the model to RefreshLayout. It fills the whole space without applying the
            // scaffold padding, and the list receives the five states in their stored order.
            0 -> RefreshLayout(
                refreshState!!,
                RefreshLeaderBoard(model!!),
                Modifier.fillMaxSize(),
                content = LeaderBoardList(firstState, localContext!!, secondState, thirdState, fourthState!!, fifthState!!)
            )
            else -> {
                // The local name matches the wheel constructor, which stores the spin count in
                // secondState.
                val spins = secondState
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ScreenParts.Divider()
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // SpaceBetween pushes the wheel to the top and the control group to the
                        // bottom of the available height, inset by 16dp horizontally and 48dp
                        // vertically.
                        Column(
                            modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen._16dp) , dimensionResource(R.dimen._48dp)),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The wheel colours come from the theme's primary colour together with
                            // the spinner items, so a theme change recolours the wheel.
                            val wheelColors = ScreenComponents.wheelColors(MaterialTheme.colorScheme.primary, spinnerItems!!)
                            val spinnerWidth = dimensionResource(R.dimen._280dp)
                            val spacerSmall = dimensionResource(R.dimen._20dp)
                            val spacerMicro = dimensionResource(R.dimen._15dp)
                            // WheelDimensions receives the 280dp wheel width followed by the 20dp
                            // and 15dp spacings, in that order.
                            ScreenParts.SpinWheel(
                                state = wheelState!!,
                                dimensions = WheelDimensions(spinnerWidth, spacerSmall, spacerMicro),
                                colors = wheelColors,
                                content = ActivityOrWheelContent(firstState, 1)
                            )

                            // The controls share the wheel's 280dp width, so the counter and the
                            // button line up under it.
                            Column(
                                modifier = Modifier.width(dimensionResource(R.dimen._280dp)),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The two AnimatedVisibility blocks test opposite conditions on
                                // the same count, so exactly one of the counter and the no-spins
                                // message is shown. For example, 3 spins shows the counter, while
                                // 0 or a negative count shows the message.
                                AnimatedVisibility(
                                    visible = (spins.value as Int) > 0,
                                    modifier = Modifier.fillMaxWidth(1f),
                                    content = SpinCountContent(7, activity!!, spins)
                                )
                                AnimatedVisibility(
                                    visible = (spins.value as Int) <= 0,
                                    modifier = Modifier.fillMaxWidth(1f),
                                    content = SpinWheelComposables.noSpinsContent
                                )
                                Spacer(modifier = Modifier.height(dimensionResource(R.dimen._8dp)))
                                val buttonShape: RoundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen._8dp))
                                // The click action receives the activity, the scope, the spin
                                // count and the wheel state. The button is disabled while the
                                // spinning flag in thirdState is true, and every touch first
                                // passes through ButtonTouchFilter.
                                Button(
                                    onClick = SpinClickAction(activity!!, scope!!, spins, wheelState!!, 1),
                                    modifier = Modifier.fillMaxWidth(1f).pointerInteropFilter(onTouchEvent = ButtonTouchFilter),
                                    enabled = !(thirdState.value as Boolean),
                                    shape = buttonShape,
                                    content = SpinButtonLabel(spins, 2)
                                )
                            }
                        }
                        // The animation is the Box's later child, so it is drawn over the centred
                        // content, and it plays only while at least one spin remains.
                        ScreenParts.Animation(animation!!.value, isPlaying = (spins.value as Int) > 0)
                    }
                }
            }
        }
    }
}
