/*
 * Does nothing when invoked and holds no state, so one shared instance serves.
 */
package app.ui.compose

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
