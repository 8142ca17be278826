/*
 * Covers the register screen against the server: a new Google account with a password, invite
 * codes, signing in again to an existing account, the password reset, and a stored token that the
 * server refuses. `continueWithGoogle` goes through the terms dialog, checks the agreement and
 * answers the account picker. `continueAgainWithGoogle` is for later passes, when the agreement is
 * already kept. `confirmPassword` fills in the password dialog that follows. Tests that need an
 * existing account set "diamonds.google.email" so the picked account is that one, and `stop`
 * clears it.
 */
package com.bellenor.diamonds.ui.screens.register

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.bellenor.diamonds.ui.screens.main.MainActivity
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import com.google.android.gms.auth.api.identity.AccountPicker
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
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
import testing.AppRun

/** Register, sign-in again, forgot password and the logged-out guard, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The helper is lazy, so it is built when a test first uses it, after the rule is in place.
     */
    private val run by lazy { AppRun(rule) }

    @After
    fun stop() {
        run.stop()
        // System properties outlive the test, so the picked email is cleared here.
        System.clearProperty("diamonds.google.email")
    }

    /** The user picks the stand-in Google account in the picker that the screen opened. */
    private fun pickAccount(activity: RegisterActivity) {
        // Runs the app first, so that the picker intent has been started before it is answered.
        run.run(5)
        // Answers the picker intent with RESULT_OK and an account result.
        shadowOf(activity).receiveResult(run.nextStarted(), Activity.RESULT_OK, AccountPicker.result())
        run.run(5)
    }

    /** The terms dialog, agreed, then Google; with [checkPolicyLink], its policy link first opens the settings' privacy url. */
    private fun continueWithGoogle(activity: RegisterActivity, checkPolicyLink: Boolean = false) {
        rule.onNodeWithText("Continue with Google").performClick()
        run.run(2)
        if (checkPolicyLink) {
            run.clickWord("By signing in you agree to our Term and Privacy policy", "Privacy policy")
            run.run(2)
            assertEquals("http://127.0.0.1/privacy", run.nextStarted()?.dataString)
        }
        // The agreement check is the only toggleable node in the dialog.
        rule.onNode(isToggleable()).performClick()
        run.run(2)
        rule.onNodeWithText("By signing in").performClick()
        pickAccount(activity)
    }

    /** Google again, the terms already agreed. */
    private fun continueAgainWithGoogle(activity: RegisterActivity) {
        rule.onNodeWithText("Continue with Google").performClick()
        run.run(2)
        // The toggle is left alone because the agreement from the first pass is kept.
        rule.onNodeWithText("By signing in").performClick()
        pickAccount(activity)
    }

    /** Types [password] into the password dialog and confirms. */
    private fun confirmPassword(password: String) {
        // The password field is the last text-entry node. Replacement clears whatever an earlier
        // try left in it.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(password)
        run.run(2)
        rule.onNodeWithText("Confirm").performClick()
    }

    @Test
    fun googleAccountAndPasswordRegisterWithoutInviteCodeAndOpenMain() {
        // The splash keeps the server's settings, whose urls the policy link opens.
        run.open(com.bellenor.diamonds.ui.screens.splash.StartActivity::class.java)
        // Waits for the splash to finish, so the settings and their privacy url are kept before
        // register opens.
        run.awaitStarted()
        val activity = run.open(RegisterActivity::class.java)
        continueWithGoogle(activity, checkPolicyLink = true)
        confirmPassword("secret-1")
        assertEquals(MainActivity::class.java.name, run.awaitStarted())
        // With no email property set, the picked account is a new one, and its email becomes the
        // user's.
        assertEquals("player@example.com", run.session.user.value?.email)
        // The `!!` fails if no token was stored; otherwise the token must not be blank.
        assertTrue(runBlocking { run.preferences.getStringValue("TOKEN") }!!.isNotBlank())
        // The settings fetched by the splash stay in the session after registering.
        assertEquals("1", run.session.settings.value?.appVersionCode)
    }

    /** The bonus diamonds of the account whose token is [token], as the server has them. */
    private fun bonusOf(token: String): Long {
        // Asks the server directly, outside the app, for the account that belongs to the bearer
        // token.
        val request = Request.Builder().url(run.server.baseUrl() + "account").header("Authorization", "Bearer $token").build()
        val body = OkHttpClient().newCall(request).execute().body!!.string()
        // Reads data.wallet.bonus_diamonds from the reply. A missing field throws and fails the
        // test.
        return JsonParser.parseString(body).asJsonObject["data"].asJsonObject["wallet"].asJsonObject["bonus_diamonds"].asLong
    }

    @Test
    fun anInviteCodeCreditsItsOwnerAndAnUnknownOneIsRefused() {
        val activity = run.open(RegisterActivity::class.java)
        // The invite field is the text field labelled "Invite code".
        rule.onNode(hasSetTextAction() and hasText("Invite code")).performTextInput("NOBODY9")
        continueWithGoogle(activity)
        confirmPassword("secret-1")
        run.runUntil { run.shows("The invite code is invalid.") }
        assertTrue(run.shows("The invite code is invalid."))
        assertNull(run.nextStarted())
        // Lets the error message pass before the second try.
        run.run(25)

        // The field now reads NOBODY9, which is how it is found.
        rule.onNode(hasSetTextAction() and hasText("NOBODY9")).performTextReplacement("DEMO1")
        continueAgainWithGoogle(activity)
        confirmPassword("secret-1")
        assertEquals(MainActivity::class.java.name, run.awaitStarted())
        // The owner of DEMO1 (the seeded token's account) gains the settings' max_promo_code_bonus
        // on top of 120. Because the amount is read from the server's settings, the test does not
        // fix its value.
        assertEquals(120L + run.server.settings()["max_promo_code_bonus"].asLong, bonusOf("demo-token"))
    }

    @Test
    fun registeredAccountSignsInAgainOnlyWithItsPassword() {
        // Makes the picked account the one that already exists, so this pass signs in instead of
        // registering.
        System.setProperty("diamonds.google.email", "demo@example.com")
        val activity = run.open(RegisterActivity::class.java)
        continueWithGoogle(activity)
        confirmPassword("wrong-pass")
        run.runUntil { run.shows("The password is incorrect.") }
        assertTrue(run.shows("The password is incorrect."))
        assertNull(run.nextStarted())

        // After the refusal, the terms are already agreed, so the second pass skips the toggle.
        continueAgainWithGoogle(activity)
        confirmPassword("demo-pass")
        assertEquals(MainActivity::class.java.name, run.awaitStarted())
        assertEquals("Demo Player", run.session.user.value?.name)
    }

    @Test
    fun forgotPasswordSetsTheNewPasswordOnlyWithTheSentCode() {
        System.setProperty("diamonds.google.email", "demo@example.com")
        val activity = run.open(RegisterActivity::class.java)
        // Only the "Click here" words open the reset dialog.
        run.clickWord("Forgot password? Click here", "Click here")
        run.run(2)
        // The reset dialog has its own "Continue with Google" button, which is the last node with
        // that text.
        rule.onAllNodesWithText("Continue with Google").onLast().performClick()
        pickAccount(activity)
        // Waits until the server has issued a code for this email; `otpFor` reads it back from the
        // server.
        run.runUntil { run.server.otpFor("demo@example.com") != null }
        val code = run.server.otpFor("demo@example.com")!!

        // The wrong code never equals the real one: if the real code is 000000, the test uses
        // 111111 instead.
        val wrong = "000000".takeIf { it != code } ?: "111111"
        rule.onNode(hasSetTextAction() and hasText("OTP")).performTextInput(wrong)
        rule.onNode(hasSetTextAction() and hasText("New password")).performTextInput("new-pass")
        rule.onAllNodesWithText("Confirm").onLast().performClick()
        run.runUntil { run.shows("The code is invalid.") }
        assertTrue(run.shows("The code is invalid."))

        // The OTP field now shows the wrong code, which is how it is found to be replaced.
        rule.onNode(hasSetTextAction() and hasText(wrong)).performTextReplacement(code)
        rule.onAllNodesWithText("Confirm").onLast().performClick()
        run.run(10)
        // The reset dialog closes and the password dialog signs in with the new password.
        confirmPassword("new-pass")
        assertEquals(MainActivity::class.java.name, run.awaitStarted())
    }

    @Test
    fun aTokenTheServerRefusesIsClearedAndRegisterOpens() {
        // The server refuses this token when the wallet screen uses it.
        run.saveToken("stale-token")
        run.open(WalletActivity::class.java)
        assertEquals(RegisterActivity::class.java.name, run.awaitStarted())
        // A refused token is cleared to an empty string, and RegisterActivity opens.
        assertEquals("", runBlocking { run.preferences.getStringValue("TOKEN") })
    }
}
