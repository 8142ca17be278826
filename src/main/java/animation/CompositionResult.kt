package animation

/** A Lottie animation being loaded, as the screens hold it. */
typealias CompositionResult = com.airbnb.lottie.compose.LottieCompositionResult
typealias CompositionResultImpl = com.airbnb.lottie.compose.LottieCompositionResult
