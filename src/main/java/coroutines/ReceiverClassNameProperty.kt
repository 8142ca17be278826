/*
 * Returns the simple class name of the receiver on each call.
 */
package coroutines

internal class ReceiverClassNameProperty(
    private val receiver: Any
) {

    fun get(): String = receiver.javaClass.simpleName
}
