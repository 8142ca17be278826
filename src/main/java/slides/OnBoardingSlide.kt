package slides

import androidx.annotation.RawRes

/** One onboarding page: its animation, title, whether it is the last page, text, and progress. */
data class OnBoardingSlide(
    @RawRes val animation: Int,
    val title: String,
    val isLast: Boolean,
    val description: String,
    val progress: Float,
)
