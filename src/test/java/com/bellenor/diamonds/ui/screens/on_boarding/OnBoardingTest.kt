/*
 * Steps a new user through the on-boarding slides and the data-access screen. Each test opens its
 * own activity, and no test signs in first. Online, pressing Continue past the last slide saves
 * the hide-on-boarding flag and starts the data-access screen. With the network lost, three
 * presses start nothing and save nothing. On data access, the policy link opens the privacy url,
 * and Confirm stays disabled until the toggle is checked, after which it leads to register.
 */
package com.bellenor.diamonds.ui.screens.on_boarding

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performClick
import com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessConfirmationActivity
import com.bellenor.diamonds.ui.screens.register.RegisterActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import testing.AppRun

/** On-boarding and data access, as a new user steps through them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnBoardingTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The helper is lazy, so it is built on first use inside a test, after the rule exists.
     */
    private val run by lazy { AppRun(rule) }

    @After
    fun stop() = run.stop()

    /** Presses Continue through the slides, [times] times. */
    private fun pressContinue(times: Int) = repeat(times) {
        // Several nodes may read "Continues"; the first one is pressed.
        rule.onAllNodesWithText("Continues")[0].performClick()
        run.run(3)
    }

    @Test
    fun continueOnTheLastSlideMarksOnBoardingDoneAndOpensDataAccess() {
        run.open(OnBoardingActivity::class.java)
        // Two presses take the user past the last slide.
        pressContinue(2)
        assertEquals(DataAccessConfirmationActivity::class.java.name, run.awaitStarted())
        // Once the flag has been saved, it reads back as true.
        assertEquals(true, runBlocking { run.preferences.getHideOnBoarding() })
    }

    @Test
    fun continueOfflineSavesNothingAndStays() {
        run.open(OnBoardingActivity::class.java)
        // Every network callback the app has registered is told that a network built by the shadow
        // was lost. The app's connectivity watch then reports being offline.
        val connectivity = run.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        run.run(2)
        // Three presses is more than the two that finish on-boarding when online, so any press
        // that moved on would show up here.
        pressContinue(3)
        assertNull(run.nextStarted())
        // The flag reads null rather than false, because it was never written at all.
        assertNull(runBlocking { run.preferences.getHideOnBoarding() })
    }

    @Test
    fun dataAccessConfirmsOnlyOnceAgreedAndGoesOnToRegister() {
        // The splash keeps the server's settings, whose urls the links open.
        run.open(com.bellenor.diamonds.ui.screens.splash.StartActivity::class.java)
        // This waits for the splash to start its next screen; by then it has kept the server's
        // settings.
        run.awaitStarted()
        run.open(DataAccessConfirmationActivity::class.java)
        assertTrue(run.shows("Your email address"))
        // Only the "Privacy policy" words inside the sentence are clicked, not the whole text.
        run.clickWord("By signing in you agree to our Term and Privacy policy", "Privacy policy")
        run.run(2)
        assertEquals("http://127.0.0.1/privacy", run.nextStarted()?.dataString)
        // Confirm stays disabled while the agreement toggle is unchecked.
        rule.onNodeWithText("Confirm").assertIsNotEnabled()
        // The only toggleable node on the screen is the agreement check.
        rule.onNode(isToggleable()).performClick()
        run.run(2)
        rule.onNodeWithText("Confirm").performClick()
        assertEquals(RegisterActivity::class.java.name, run.awaitStarted())
    }
}
