/*
 * Shows a finished quiz's result from the counts its launching intent carries. Each property reads
 * its extra again on every access and gives 0 when the extra is missing. onCreate binds the
 * snackbar helper to the lifecycle scope, starts the interstitial check in that scope, then sets
 * the Compose screen.
 */
package com.bellenor.diamonds.ui.screens.quiz_result

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.quizresult.InterstitialAdCheck
import app.ui.quizresult.QuizResultScreen
import kotlinx.coroutines.launch
import session.LifecycleBinder
import splash.StartBaseActivity

/** A finished quiz's result: right and wrong answers, accuracy and the reward to claim. */
class QuizResultActivity : StartBaseActivity() {
    val viewModel: QuizResultViewModel by viewModels()
    lateinit var snackBarManager: LifecycleBinder
    val earnedReward get() = intent.getIntExtra("REWARD", 0)
    val correctAnswers get() = intent.getIntExtra("RIGHT", 0)
    val wrongAnswers get() = intent.getIntExtra("WRONG", 0)
    val totalQuestions get() = intent.getIntExtra("TOTAL_QUIZ", 0)
    val accuracy get() = intent.getIntExtra("ACCURACY", 0).toFloat()
    /**
     * An ACCURACY of 75 gives 0.75 here; nothing clamps it, so 120 would give 1.2.
     */
    val progress get() = accuracy / 100f
    val score get() = earnedReward.toFloat()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // snackBarManager is lateinit, so it is assigned here, before setContent, and before any
        // read of it.
        snackBarManager = LifecycleBinder(lifecycleScope)
        lifecycleScope.launch { InterstitialAdCheck(viewModel, this@QuizResultActivity)() }
        setContent { QuizResultScreen(this, 2)() }
    }
}
