package com.bellenor.diamonds.ui.screens.quiz

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.quiz.ui.QuizContent
import app.quiz.ui.QuizResultContinuation
import kotlinx.coroutines.launch
import session.LifecycleBinder
import splash.StartBaseActivity

/** One quiz: its questions one by one against the timer; started with NAME and REWARD. */
class QuizActivity : StartBaseActivity() {
    val viewModel: QuizViewModel by viewModels()
    lateinit var snackBarManager: LifecycleBinder
    val quizName get() = intent.getStringExtra("NAME").orEmpty()

    @JvmName("quizViewModel")
    fun getViewModel() = viewModel

    /** Records the answer and moves on to the next question or the results. */
    fun onNextClick() {
        lifecycleScope.launch { QuizResultContinuation(viewModel, this@QuizActivity)(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.reward = intent.getFloatExtra("REWARD", 0f).toInt()
        if (savedInstanceState == null) viewModel.loadQuestions(intent.getStringExtra("ID").orEmpty(), this)
        snackBarManager = LifecycleBinder(lifecycleScope)
        setContent { QuizContent(4, this) }
    }
}
