/*
 * Forwards one argument to a stored callback after casting it by kind: a String for kinds 0 and 1,
 * a Boolean for kind 2, otherwise a nullable Throwable.
 */
package app.ui.compose

class CallbackAdapter(
    val kind: Int,
    val callback: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 behave alike and return Unit.
            0, 1 -> {
                dispatch(value as String)
            }
            2 -> {
                callback.invoke(value as Boolean)
                Unit
            }
            else -> {
                // Keeps the callback's copy of the exception only when its message matches the original one.
                val error = value as Throwable?
                runCatching {
                    val copy = callback.invoke(error) as Throwable
                    // A null error, a non-Throwable result or a throw from the callback all yield
                    // null through getOrNull.
                    if (error!!.message != copy.message && copy.message != error.toString()) null else copy
                }.getOrNull()
            }
        }
    }

    fun dispatch(value: String) {
        if (kind == 0) {
            callback.invoke(value)
        } else {
            callback.invoke(value)
        }
    }
}
