/*
 * Adapts a no-argument callback into a one-argument function that ignores the argument's value but
 * first casts it by kind.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActionScope

class ActionCallback(
    val callback: () -> Unit,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        // A mismatched argument throws ClassCastException before the callback runs; kinds other
        // than 0 or 1 also accept null.
        when (kind) {
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val unused = scope as KeyboardActionScope
                callback.invoke()
            }
            1 -> {
                @Suppress("UNUSED_VARIABLE")
                val unused = scope as String
                callback.invoke()
            }
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val unused = scope as Throwable?
                callback.invoke()
            }
        }
    }
}
