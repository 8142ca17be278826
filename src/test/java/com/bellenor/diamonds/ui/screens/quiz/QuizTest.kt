/*
 * Plays the quiz flow against the server's data. The tests open the category list, play the
 * Geography quiz to its result screen, and claim the reward into the wallet. A third test opens a
 * quiz with an unknown category. `openGeography` follows the path a user takes: click the category
 * card, then open the intent that the click started. `next` serves both Next and the last
 * question's Submit button. The result test relies on its order of answers: the refused Next, four
 * answers with the break after the second, then the result screen's back dialog and the claim.
 */
package com.bellenor.diamonds.ui.screens.quiz

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultActivity
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** Quiz categories, a quiz played to the end and its result claimed, against the replacements. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp")
class QuizTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val run by lazy { AppRun(rule) }

    @Before
    fun signIn() = run.signIn()

    @After
    fun stop() = run.stop()

    /** Opens Geography's quiz from its category card, as a user does. */
    private fun openGeography(): QuizActivity {
        // The type argument fixes the activity type that `open` returns.
        run.open<QuizCategoryActivity>(QuizCategoryActivity::class.java)
        rule.onNodeWithText("Geography").performSemanticsAction(SemanticsActions.OnClick)
        run.run(2)
        // Opens exactly the intent the card click started, extras included, and returns that
        // QuizActivity.
        return run.open(run.nextStarted()!!)
    }

    // The next and claim buttons take only a finger's touch, so their clicks are run as a tap's action.
    private fun next() {
        // The last question's button reads Submit, so a single matcher covers every step.
        rule.onNode(hasText("Next") or hasText("Submit")).performSemanticsAction(SemanticsActions.OnClick)
        run.run(2)
    }

    @Test
    fun categoriesListTheServersAndOpenTheQuizOrTheWallet() {
        run.open<QuizCategoryActivity>(QuizCategoryActivity::class.java)
        assertTrue(run.shows("General Knowledge") && run.shows("Science & Nature"))
        rule.onNodeWithText("Geography").performSemanticsAction(SemanticsActions.OnClick)
        run.run(2)
        // The quiz intent is taken before the screen is reopened, so the next open does not mix it
        // up with other intents.
        val quiz = run.nextStarted()!!
        // The second page is empty: paging ends, the list stays.
        val screen = run.open<QuizCategoryActivity>(QuizCategoryActivity::class.java)
        // Page 2 of the categories is asked for on purpose; the server has none there.
        screen.viewModel.loadCategory(2)
        run.run(3)
        assertTrue(screen.viewModel.loading.value)
        // The list keeps the 3 categories from page one instead of being emptied by the empty
        // page.
        assertEquals(3, screen.viewModel.categories.value.size)
        assertEquals(QuizActivity::class.java.name, quiz.component?.className)
        // The card passes reward 25, its name, slug "difficulty" and id "geography".
        assertEquals(listOf(25f, "Geography", "difficulty", "geography"),
            listOf(quiz.getFloatExtra("REWARD", 0f), quiz.getStringExtra("NAME"), quiz.getStringExtra("SLUG"), quiz.getStringExtra("ID")))
        // The wallet icon is found by its content description and starts WalletActivity.
        rule.onNodeWithContentDescription("Wallet").performClick()
        run.run(2)
        assertEquals(WalletActivity::class.java.name, run.nextStarted()?.component?.className)
    }

    @Test
    fun aQuizIsPlayedWithABreakHalfwayAndItsResultClaimed() {
        val quiz = openGeography()
        assertTrue(run.shows("What is the capital of France?"))
        // Next without an answer is refused while time remains.
        next()
        // Next with no answer chosen shows the "select an answer" message.
        assertTrue(run.shows(quiz.getString(R.string.select_answer_before_going_to_next_question)))
        rule.onNodeWithText("Paris").performClick()
        next()
        rule.onNodeWithText("Asia").performClick()
        next()
        // Halfway, the break: its ad, then the third question's countdown.
        assertEquals(quiz.getString(R.string.take_a_break), quiz.viewModel.messenger.loadingMessage.value)
        // After the break, the third question is shown.
        assertTrue(run.shows("Which river flows through Cairo?"))
        rule.onNodeWithText("Nile").performClick()
        next()
        rule.onNodeWithText("Andes").performClick()
        next()

        // 3 of 4 right: 25 / 4 = 6 diamonds a right answer.
        val result = run.nextStarted()!!
        // 3 right answers at 6 each is 18 diamonds, and 3 out of 4 is 75 percent accuracy. All
        // values come back as Int extras, and -1 marks an extra that is missing.
        assertEquals(listOf(18, 3, 1, 75, 4), listOf("REWARD", "RIGHT", "WRONG", "ACCURACY", "TOTAL_QUIZ").map { result.getIntExtra(it, -1) })
        // The result screen is opened from the intent the quiz started, so it shows these numbers.
        val screen = run.open<QuizResultActivity>(result)
        // The screen shows 3/4 right, 1/4 wrong and the 18 diamonds.
        assertTrue(run.shows("3/4") && run.shows("1/4") && run.shows("18"))
        screen.onBackPressedDispatcher.onBackPressed()
        run.run(2)
        // Back on the result screen asks before throwing the reward away.
        assertTrue(run.shows(screen.getString(R.string.force_quit_quiz_result_caution)))
        // Cancel closes the warning and keeps the result screen open, so the claim can still be
        // made.
        rule.onNodeWithText(screen.getString(R.string.cancel)).performClick()
        run.run(2)
        rule.onNode(hasText("Claim reward") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // Claiming closes the screen once the server has credited the reward.
        run.runUntil { screen.isFinishing }
        // 138 is the account's 120 diamonds plus the 18 just claimed.
        assertEquals(138L, run.session.user.value!!.wallet!!.bonusDiamonds)
    }

    @Test
    fun backAsksBeforeQuittingAndAnUnknownCategoryHasNoQuestions() {
        // An id the server has no questions for gives an empty quiz.
        val quiz = run.open<QuizActivity>(Intent(run.app, QuizActivity::class.java).putExtra("NAME", "Nowhere").putExtra("ID", "nowhere"))
        assertTrue(run.shows("No data found"))
        quiz.onBackPressedDispatcher.onBackPressed()
        run.run(2)
        assertTrue(run.shows(quiz.getString(R.string.force_quit_quiz_caution)))
        // Back only asks; the activity must not start finishing until the user confirms.
        assertTrue(!quiz.isFinishing)
    }
}
