/*
 * A ScreenParts condition whose P and O both return the constructor flag, whatever the input.
 */
package app.runtime

import quiz.ImageScale
import composables.ScreenParts

class FixedFlagCondition(@JvmField val allowed: Boolean) : ScreenParts() {

    override fun P(): Boolean {
        return this.allowed
    }

    override fun O(imageScale: ImageScale): Boolean {
        return this.allowed
    }
}
