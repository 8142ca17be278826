/*
 * Drives the main screen in Robolectric through the shared AppRun helper: every test is signed in,
 * has MainActivity open and has its notification-permission intent already consumed before it
 * starts. The tests then check the balance, the permission toast, the tab switch, the launch
 * intents of the Home cards, a task that is not yet due, and logout when it succeeds and when it
 * fails. `answerPermission` reads the request recorded on `main`, so it only works after `signIn`
 * has run. Rows are clicked through their semantics action, and `logout` scrolls the profile list
 * first so that its Logout row exists.
 */
package com.bellenor.diamonds.ui.screens.main

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasScrollToIndexAction
import com.bellenor.diamonds.ui.screens.quiz.QuizActivity
import com.bellenor.diamonds.ui.screens.register.RegisterActivity
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.AppRun

/** The main screen, its Home and Profile tabs, signed in against the replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp")
class MainScreenTest {
    /**
     * An empty rule launches nothing itself; AppRun opens the activities, and the rule is used to
     * find nodes and act on them.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The helper is lazy, so it is built only when `signIn` first touches it, after JUnit has
     * applied the rule it wraps.
     */
    private val run by lazy { AppRun(rule) }
    /**
     * Set in `signIn`. `answerPermission` and the permission assertions read its Robolectric
     * shadow.
     */
    private lateinit var main: MainActivity

    /** Signs in through the splash, which keeps the account and settings, then opens the main screen it leads to. */
    @Before
    fun signIn() {
        run.signIn()
        main = run.open(MainActivity::class.java)
        run.run(10)
        // Taking this intent off here means later `nextStarted` checks see only what the test's
        // own clicks start.
        run.nextStarted() // the notification permission's request, answered below
    }

    @After
    fun stop() = run.stop()

    @Test
    fun mainShowsTheBalanceAsksForNotificationsAndSwitchesTabs() {
        // 120 is the signed-in account's diamond balance. RegisterTest adds the promo bonus to
        // this same figure.
        assertTrue(run.shows("120"))
        // The activity must have asked for exactly one permission, POST_NOTIFICATIONS. The `!!`
        // fails the test if it asked for nothing.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission!!.requestedPermissions.toList())
        // Denying the permission must leave a toast holding the app's own "notification permission
        // required" string.
        answerPermission(PackageManager.PERMISSION_DENIED)
        assertEquals(main.getString(com.bellenor.diamonds.R.string.notification_permission_required), ShadowToast.getTextOfLatestToast())

        // More than one node can carry "Profile", so the first one is clicked.
        rule.onAllNodesWithText("Profile").onFirst().performClick()
        run.run(5)
        assertTrue(run.shows("demo@example.com"))
        rule.onNodeWithText("Term").performSemanticsAction(SemanticsActions.OnClick)
        run.run(2)
        // The Term link opens a view intent whose data is the terms url from the kept settings.
        assertEquals("http://127.0.0.1/terms", run.nextStarted()?.dataString)
        rule.onAllNodesWithText("Home").onFirst().performClick()
        run.run(5)
        assertTrue(run.shows("Scratch card"))
    }

    // The tabs' first touch is taken before it reaches a row here, so rows are clicked by their click action.

    /** The user answers the notification permission's request. */
    private fun answerPermission(result: Int) {
        // The `!!` fails if the activity never asked, because there is then nothing to answer.
        val request = shadowOf(main).lastRequestedPermission!!
        // The callback is fed the request's own code and permissions with one result for the
        // single permission, so the activity treats it as the answer to its own request.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        run.run(2)
    }

    @Test
    fun homeCardsOpenTheirScreensWithTheirExtras() {
        // The request left open by `signIn` is answered first, so the permission step is settled
        // before the cards are used.
        answerPermission(PackageManager.PERMISSION_GRANTED)
        assertTrue(run.shows("General Knowledge"))
        rule.onNodeWithText("Spin wheel").performSemanticsAction(SemanticsActions.OnClick)
        run.run(2)
        val spin = run.nextStarted()!!
        assertEquals(SpinWheelActivity::class.java.name, spin.component?.className)
        assertEquals("Spin wheel", spin.getStringExtra("NAME"))
        // The spin card hands its top reward, 50, to the wheel screen as a float extra.
        assertEquals(50f, spin.getFloatExtra("MAX_REWARD", 0f))

        // Hard is the only card here clicked with a real touch. It starts the quiz with reward 60
        // and id "hard".
        rule.onNodeWithText("Hard").performClick()
        run.run(2)
        val quiz = run.nextStarted()!!
        assertEquals(QuizActivity::class.java.name, quiz.component?.className)
        assertEquals(60f, quiz.getFloatExtra("REWARD", 0f))
        assertEquals("hard", quiz.getStringExtra("ID"))

        // The invite card, worth up to the settings' promo-code bonus, opens the share screen.
        rule.onNodeWithText("Share your invite code · +100").performSemanticsAction(SemanticsActions.OnClick)
        // The Home tab shows the invite card's bonus as "+100".
        run.run(2)
        // The invite card starts the share screen by its class name.
        assertEquals(com.bellenor.diamonds.ui.screens.share.ShareActivity::class.java.name, run.nextStarted()?.component?.className)
    }

    @Test
    fun aTaskNotYetDueAgainIsShownDone() {
        answerPermission(PackageManager.PERMISSION_GRANTED)
        // Moving the last spin one minute into the future makes the spin task not due. The user
        // flow is updated in place, and the `!!` relies on the user being signed in.
        run.session.user.update { it!!.copy(lastSpinTimestamp = System.currentTimeMillis() + 60_000) }
        run.run(2)
        // Only the spin card turns disabled; the scratch card stays enabled, which shows the check
        // is made per task.
        rule.onNodeWithText("Spin wheel").assertIsNotEnabled()
        rule.onNodeWithText("Scratch card").assertIsEnabled()
    }

    /**
     * Leaves the click on Logout as its last step, so each caller decides what to wait for and
     * check afterwards.
     */
    private fun logout() {
        answerPermission(PackageManager.PERMISSION_GRANTED)
        rule.onAllNodesWithText("Profile").onFirst().performClick()
        run.run(5)
        // Logout sits far down the profile list. Scrolling to index 8 brings it on screen, so that
        // it is composed and can be found.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(8)
        run.run(3)
        rule.onNodeWithText("Logout").performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun logoutClearsTheSessionAndOpensRegister() {
        logout()
        // A successful logout starts RegisterActivity.
        assertEquals(RegisterActivity::class.java.name, run.awaitStarted())
        // The stored token becomes an empty string rather than being removed, and the in-memory
        // session token becomes null.
        assertEquals("", runBlocking { run.preferences.getStringValue("TOKEN") })
        assertNull(run.session.token.value)
    }

    @Test
    fun aLogoutThatFailsKeepsTheUserIn() {
        // The server is stopped before the logout, so the logout request cannot get through.
        run.server.stop()
        logout()
        run.run(10)
        assertTrue(run.shows("Poor internet connection"))
        // A failed logout starts no activity and leaves the seeded token stored.
        assertNull(run.nextStarted())
        assertEquals("demo-token", runBlocking { run.preferences.getStringValue("TOKEN") })
    }
}
