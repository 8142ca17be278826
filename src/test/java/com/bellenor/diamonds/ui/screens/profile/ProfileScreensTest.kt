/*
 * Covers the screens reached from the profile tab: share, rules, about and delete account. A
 * signed-in session is set up before each test, and each test opens its screen directly. Delete
 * account goes through `confirmWithGoogle`, which sets the "diamonds.google.email" property and
 * answers the account picker the screen starts. `stop` clears that property so it cannot leak into
 * the next test. The delete test makes three tries in order: the wrong account, then the right
 * account with the wrong password, then the right one.
 */
package com.bellenor.diamonds.ui.screens.profile

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.bellenor.diamonds.ui.screens.about.AboutActivity
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountActivity
import com.bellenor.diamonds.ui.screens.register.RegisterActivity
import com.bellenor.diamonds.ui.screens.rules.RulesActivity
import com.bellenor.diamonds.ui.screens.share.ShareActivity
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.google.android.gms.auth.api.identity.AccountPicker
import java.util.Calendar
import java.util.concurrent.Executor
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
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** The profile tab's screens (share, rules, about, delete account), signed in against the replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The helper is lazy, so it is built when `signIn` first uses it, after the rule has been
     * applied.
     */
    private val run by lazy { AppRun(rule) }

    /** Signs in as the seed's user through the splash, which keeps the account and settings. */
    @Before
    fun signIn() {
        run.signIn()
    }

    @After
    fun stop() {
        run.stop()
        // System properties live for the whole JVM, so the account email is cleared for the tests
        // that follow.
        System.clearProperty("diamonds.google.email")
    }

    @Test
    fun shareCopiesTheInviteCodeAndSharesItWithTheLink() {
        run.open(ShareActivity::class.java)
        rule.onNodeWithText("Copy invite code").performClick()
        run.run(2)
        val clipboard = run.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the account's invite code, DEMO1, on the clipboard as its first
        // item.
        assertEquals("DEMO1", clipboard.primaryClip?.getItemAt(0)?.text)
        assertTrue(run.shows("Copied"))

        // Other nodes also carry this text, so the clickable one is picked.
        rule.onNode(hasText("Share your invite code") and hasClickAction()).performClick()
        run.run(2)
        val chooser = run.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)
        // The shared text is the referral url, a space, and then the invite code.
        assertEquals("http://127.0.0.1/referral DEMO1", text)
    }

    @Test
    fun rulesShowTheServersRules() {
        run.open(RulesActivity::class.java)
        // The rules come from the server, so the test waits until their first line is drawn.
        run.runUntil { run.shows("Each room has two teams") }
        assertTrue(run.shows("A room's entry fee is taken from your diamonds when you join."))
    }

    @Test
    fun aboutShowsTheVersionAndThisYearsCopyright() {
        run.open(AboutActivity::class.java)
        assertTrue(run.shows("v1.0"))
        assertTrue(run.shows("© ${Calendar.getInstance().get(Calendar.YEAR)} Diamonds"))
    }

    /** Delete, are you sure, then the Google account that [email] names is picked. */
    private fun confirmWithGoogle(activity: Activity, email: String) {
        // Set before the picker opens, so that the picked account is taken to be this email.
        System.setProperty("diamonds.google.email", email)
        rule.onNode(hasText("Delete account") and hasClickAction()).performClick()
        run.run(2)
        rule.onNodeWithText("Confirm").performClick()
        run.run(5)
        // Answers the picker intent the screen just started, with RESULT_OK and an account result.
        // This reaches the screen's activity-result handling the way a real pick would.
        shadowOf(activity).receiveResult(run.nextStarted(), Activity.RESULT_OK, AccountPicker.result())
        run.run(5)
    }

    @Test
    fun deleteAccountNeedsTheAccountsOwnGoogleIdAndPassword() {
        // The screen first draws with its animation not yet loaded (a cold cache), which loads after.
        val loader = LottieTask.EXECUTOR
        // Collects Lottie's loading jobs instead of running them.
        val loads = mutableListOf<Runnable>()
        // While this executor is in place, any composition Lottie starts to load waits in `loads`.
        LottieTask.EXECUTOR = Executor { loads += it }
        // Clearing the cache forces the screen's animation to load instead of being served from
        // memory.
        LottieCompositionFactory.clearCache(run.app)
        val activity = run.open(DeleteAccountActivity::class.java)
        // The real executor is put back before the queued jobs run, so later loads behave
        // normally.
        LottieTask.EXECUTOR = loader
        // Runs the held loads only after the screen has drawn once without its animation.
        loads.forEach(loader::execute)
        assertTrue(run.shows("Deleting your account removes your wallet"))
        // An email that is not the account's own is refused before any password is asked for.
        confirmWithGoogle(activity, "someone@example.com")
        assertTrue(run.shows("The details you entered are not valid"))
        run.run(25) // until the message's snackbar, over the button, is gone

        confirmWithGoogle(activity, "demo@example.com")
        // The password field is the last text-entry node on screen.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("wrong-pass")
        rule.onNodeWithText("Confirm").performClick()
        // The password check goes through the server, so the test waits until the error appears.
        run.runUntil { run.shows("The password is incorrect.") }
        assertTrue(run.shows("The password is incorrect."))
        // A wrong password starts no activity.
        assertNull(run.nextStarted())
        run.run(25)

        confirmWithGoogle(activity, "demo@example.com")
        // Replacement rather than input, because the field still holds the wrong password from the
        // try before.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("demo-pass")
        rule.onNodeWithText("Confirm").performClick()
        // The right account and password delete it and start RegisterActivity.
        assertEquals(RegisterActivity::class.java.name, run.awaitStarted())
        assertEquals("", runBlocking { run.preferences.getStringValue("TOKEN") })
        // Afterwards the stored token is empty and the session holds no user.
        assertNull(run.session.user.value)
    }
}
