/*
 * Supplies the current wall-clock time in milliseconds whenever it is invoked.
 */
package app.runtime

object CurrentTimeMillisSupplier : Function0<Long> {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
