package quiz

import coil.size.Scale

/** The podium avatars' image scale. */
object f_2 {
    val c = Scale.FILL
}
