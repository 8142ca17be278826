/*
 * A shared zero-argument lambda that does nothing, reached through one static INSTANCE.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class NoOpLambda4 : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = NoOpLambda4()
    }
}
