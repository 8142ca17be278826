/*
 * Builds the two onboarding slides in onCreate from string and raw resources, sets up the
 * lifecycle binder, then renders OnBoardingContent. slides is empty until onCreate runs, and pages
 * returns the same list.
 */
package com.bellenor.diamonds.ui.screens.on_boarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bellenor.diamonds.R
import session.LifecycleBinder
import splash.StartBaseActivity
import slides.OnBoardingSlide
import app.onboarding.OnBoardingContent

class OnBoardingActivity : StartBaseActivity() {
    val viewModel:OnBoardingViewModel by viewModels()
    var slides: List<OnBoardingSlide> = emptyList()
    private lateinit var lifecycleHelper: LifecycleBinder
    val pages get() = slides
    /**
     * Reading snackBarManager before onCreate assigns lifecycleHelper throws
     * UninitializedPropertyAccessException.
     */
    val snackBarManager get() = lifecycleHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title1 = applicationContext.getString(R.string.title_one)
        val desc1 =applicationContext.getString(R.string.desc_one)
        val title2 = applicationContext.getString(R.string.title_two)
        val desc2 = applicationContext.getString(R.string.desc_two)

        // The slides are shown in list order, so the first entry is the first page.
        slides = listOf(
                OnBoardingSlide(R.raw.play_games, title1, false, desc1, 0.5f),
                OnBoardingSlide(R.raw.money, title2, true, desc2, 1.0f))

        lifecycleHelper= LifecycleBinder(lifecycleScope)

        setContent { OnBoardingContent(this, 2).renderContent() }
    }
}
