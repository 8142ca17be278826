/*
 * Drives the wallet, earn-diamonds and withdraw screens under Robolectric through AppRun, checking
 * both what is shown and the signed-in session's wallet balances. Each test signs in first and
 * stops the run afterwards. JUnit makes a new instance per test, so each test gets its own AppRun
 * and backend replacement with freshly seeded balances: 120 bonus and 1200 winning diamonds.
 */
package com.bellenor.diamonds.ui.screens.wallet

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.longPreferencesKey
import com.bellenor.diamonds.data.dto.payment.TransactionDto
import com.bellenor.diamonds.ui.screens.withdraw.WithDrawActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** The wallet, its rewarded video and history, and withdrawing, signed in against the replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Lazy, so the backend starts only when signIn first touches it.
     */
    private val run by lazy { AppRun(rule) }

    @Before
    fun signIn() = run.signIn()

    @After
    fun stop() = run.stop()

    /**
     * Read again on every use, so it gives the session's latest user; throws if no user or wallet
     * is set.
     */
    private val wallet get() = run.session.user.value!!.wallet!!

    @Test
    fun aWatchedVideoIsCreditedListedAndWaitsTheSettingsGap() {
        run.open<WalletActivity>(WalletActivity::class.java)
        // The seeded account has no transactions yet, so the history starts empty.
        assertTrue(run.shows("No data found"))
        val before = System.currentTimeMillis()
        rule.onNodeWithText("Watch to add 10").performClick()
        // runUntil stops after 30 s of app time without failing, so a missed credit fails on the
        // assertion below. 120 seeded plus 10 for the video makes 130.
        run.runUntil { wallet.bonusDiamonds == 130L }
        assertEquals(130L, wallet.bonusDiamonds)
        // The wait is the settings' 5 minutes, its time left shown on the button, which plays nothing meanwhile.
        val end = runBlocking { run.preferences.getValue(longPreferencesKey("REWARDED_VIDEO_AD_TIMER")) }!!
        // The stored end must lie 300 000 ms after some moment between the click and now.
        assertTrue(end in before + 300_000..System.currentTimeMillis() + 300_000)
        // "04:5" matches any time left from 4:50 to 4:59; clicking during the wait must credit
        // nothing.
        rule.onNodeWithText("04:5", substring = true).performClick()
        run.run(5)
        assertEquals(130L, wallet.bonusDiamonds)

        // Opened again, the history lists the credit and the wait goes on.
        run.open<WalletActivity>(WalletActivity::class.java)
        assertTrue(run.shows("Invoice") && run.shows("video"))
        assertTrue(run.shows("04:5"))
        rule.onNodeWithText("Withdraw").performClick()
        run.run(2)
        // nextStarted takes the intent off the started list, so this only checks which screen was
        // asked for.
        assertEquals(WithDrawActivity::class.java.name, run.nextStarted()?.component?.className)
    }

    @Test
    fun earnDiamondsShowsTheUsersOwnBalance() {
        run.open<com.bellenor.diamonds.ui.screens.video_ads.VideoAdsActivity>(com.bellenor.diamonds.ui.screens.video_ads.VideoAdsActivity::class.java)
        assertTrue(run.shows("120"))
    }

    /** Picks the payout method [name] from the available ones and fills in its details. */
    private fun withdrawThroughNewMethod(name: String, number: String, makeDefault: Boolean) {
        // onLast, since a saved method of the same name is listed earlier and also matches.
        rule.onAllNodesWithText(name).onLast().performClick()
        run.run(2)
        // The dialog's only text field holds the payout details.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement(number)
        if (makeDefault) rule.onNodeWithText("Make this the default payout method").performClick()
        rule.onNode(androidx.compose.ui.test.hasText("Withdraw") and hasAnyAncestor(isDialog())).performClick()
        run.run(5)
    }

    private fun enterAmount(amount: String) {
        // The amount field is the first text field on the screen; its text is replaced, not
        // appended to.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(amount)
        run.run(1)
    }

    @Test
    fun withdrawsThroughANewThenTheSavedMethodAndConvertsTheRest() {
        run.open<WithDrawActivity>(WithDrawActivity::class.java)
        assertTrue(run.shows("Minimum withdrawal: 500"))
        withdrawThroughNewMethod("PayPal", "me@pay.example", makeDefault = true)
        assertTrue(run.shows("Withdrawal requested"))
        // The 1200 seeded winnings less a 500 withdrawal leaves 700.
        assertEquals(700L, wallet.winningDiamonds)

        // The saved method withdraws at once with its saved details.
        run.open<WithDrawActivity>(WithDrawActivity::class.java)
        assertTrue(run.shows("Saved payout method"))
        rule.onAllNodesWithText("PayPal").onFirst().performClick()
        // A second 500 through the saved method leaves 200.
        run.runUntil { wallet.winningDiamonds == 200L }
        assertEquals(200L, wallet.winningDiamonds)

        enterAmount("200")
        rule.onNodeWithText("Convert to bonus").performClick()
        run.run(2)
        rule.onNodeWithText("Confirm").performClick()
        run.runUntil { wallet.winningDiamonds == 0L }
        // Converting the remaining 200 adds to the 120 bonus, giving 320.
        assertEquals(320L, wallet.bonusDiamonds)

        val history = run.open<WalletActivity>(WalletActivity::class.java)
        assertTrue(run.shows("convert"))
        // The server puts new entries first: the conversion succeeds at once, while both
        // withdrawals stay pending.
        assertEquals(listOf("success", "pending", "pending"), history.viewModel.items.value.map { (it as TransactionDto).status })
    }

    @Test
    fun theServerRefusesAnAmountUnderTheMinimumOrAboveTheWinnings() {
        run.open<WithDrawActivity>(WithDrawActivity::class.java)
        enterAmount("100")
        withdrawThroughNewMethod("PayPal", "me@pay.example", makeDefault = false)
        // 100 is under the 500 minimum, so the server refuses it.
        assertTrue(run.shows("The minimum withdrawal is 500 diamonds."))
        run.run(25)
        enterAmount("5000")
        withdrawThroughNewMethod("PayPal", "me@pay.example", makeDefault = false)
        assertTrue(run.shows("You do not have enough winning diamonds."))
        // Both requests were refused, so the winnings are untouched.
        assertEquals(1200L, wallet.winningDiamonds)
    }
}
