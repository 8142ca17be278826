package com.bellenor.diamonds.ui.screens.daily_bonus

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import com.anupkumarpanwar.scratchview.ScratchView
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchActivity
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** The daily tasks' claims (daily bonus, spin wheel, scratch card), signed in against the replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyTasksTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val run by lazy { AppRun(rule) }

    @Before
    fun signIn() {
        run.signIn()
    }

    @After
    fun stop() = run.stop()

    /** Opens a task's screen as its Home card does. */
    private fun <A : Activity> openTask(type: Class<A>, maxReward: Float): A =
        run.open(Intent(run.app, type).putExtra("NAME", "Task").putExtra("MAX_REWARD", maxReward))

    private val bonusDiamonds get() = run.session.user.value?.wallet?.bonusDiamonds

    // The spin and claim buttons take only a finger's touch (their touch filter), and the test's
    // touches are not a finger's, so their clicks are run as a tap's action.

    /** Claims, then waits for the kept account to show the credit and the screen to close. */
    private fun claimAndExpect(activity: Activity, credited: Long) {
        rule.onNode(hasText("Claim reward") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        run.runUntil { bonusDiamonds == 120 + credited && activity.isFinishing }
        assertEquals(120 + credited, bonusDiamonds)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dailyBonusCreditsItsRewardAndMarksTheTaskDone() {
        val activity = openTask(DailyBonusActivity::class.java, 49.6f)
        assertTrue(run.shows("50"))
        claimAndExpect(activity, 50)
        assertTrue(run.session.user.value!!.lastBonusTimestamp!! > System.currentTimeMillis())
    }

    @Test
    fun spinWheelCreditsExactlyTheValueItLandsOn() {
        val activity = openTask(SpinWheelActivity::class.java, 50f)
        rule.onNode(hasText("Spin") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        run.runUntil { activity.viewModel.rewardState.value != 0 }
        val prize = activity.viewModel.rewardState.value
        assertTrue(prize in 10 until 50)
        assertTrue(run.shows("$prize"))
        // Dismissing twice, as a double tap on Confirm does, leaves the prize dialog hidden.
        repeat(2) { activity.viewModel.dismissDialog() }
        assertFalse(activity.viewModel.dialogState.value)
        claimAndExpect(activity, prize.toLong())
    }

    @Test
    fun aMaxRewardBelowTenIsTheWheelsEveryValueAndTheCardsPrize() {
        assertEquals(List(9) { 8 }, openTask(SpinWheelActivity::class.java, 8f).viewModel.spinResultsState.value)
        assertEquals(5, openTask(ScratchActivity::class.java, 5f).viewModel.score.value)
    }

    @Test
    fun scratchingHalfTheCardEnablesTheClaimOfItsPrize() {
        // A MAX_REWARD of 10 leaves one prize, 10.
        val activity = openTask(ScratchActivity::class.java, 10f)
        val card = find(activity.window.decorView)!!
        val time = SystemClock.uptimeMillis()
        for (y in 0..card.height step 40) {
            card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, card.width / 2f, y.toFloat(), 0))
            for (x in 0..card.width step 40) {
                card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x.toFloat(), y.toFloat(), 0))
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
        run.run(3)
        claimAndExpect(activity, 10)
    }

    @Test
    fun theInterstitialShowsOnceDueThenWaitsTheSettingsGapInMinutes() {
        val timer = { runBlocking { run.preferences.getValue(longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")) }!! }
        // The splash set the timer to its start, now past: opening a task shows the ad and moves it on 3 minutes.
        val before = System.currentTimeMillis()
        openTask(DailyBonusActivity::class.java, 30f)
        run.runUntil { timer() >= before + 180_000 }
        val next = timer()
        assertTrue(next in before + 180_000..System.currentTimeMillis() + 180_000)
        // Not due yet: nothing shows and the timer stays.
        openTask(SpinWheelActivity::class.java, 50f)
        assertEquals(next, timer())
    }

    private fun find(view: View): ScratchView? = view as? ScratchView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
}
