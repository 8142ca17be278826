/*
 * A shared callback that does nothing, for any place that needs a () -> Unit.
 */
package videoads

object EmptyCallback : () -> Unit {
    override fun invoke() {
        //no-impl
    }
}
