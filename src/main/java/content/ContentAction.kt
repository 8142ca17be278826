package content

import com.airbnb.lottie.compose.LottieAnimatable

/** The progress of a Lottie animation, which the animation reads as it draws. */
class ContentAction(private val animatable: LottieAnimatable, private val kind: Int) : () -> Float {
    override fun invoke() = animatable.progress
}
