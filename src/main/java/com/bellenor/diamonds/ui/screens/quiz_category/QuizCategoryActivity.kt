/*
 * Sets up the category screen. The view model comes lazily from viewModels, and onCreate creates
 * the snackbar binder before setting the content that ScreenContentLambda supplies.
 */
package com.bellenor.diamonds.ui.screens.quiz_category

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.quiz.ScreenContentLambda
import session.LifecycleBinder
import splash.StartBaseActivity

/** The quiz categories, page by page. */
class QuizCategoryActivity : StartBaseActivity() {
    val viewModel: QuizCategoryViewModel by viewModels()
    /**
     * This is set in onCreate, so reading it before then throws.
     */
    lateinit var snackBarManager: LifecycleBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is created before setContent so the content can reach it on its first composition.
        snackBarManager = LifecycleBinder(lifecycleScope)
        setContent { ScreenContentLambda(this, 2).Content() }
    }
}
