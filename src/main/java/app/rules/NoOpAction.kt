/*
 * Singleton () -> Unit action that does nothing when invoked.
 */
package app.rules

object NoOpAction : () -> Unit {

    override fun invoke() {
        // No-op
    }
}
