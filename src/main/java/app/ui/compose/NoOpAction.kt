/*
 * Does nothing when invoked and holds no state, so one shared instance serves.
 */
package app.ui.compose

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
