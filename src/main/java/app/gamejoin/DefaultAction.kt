/*
 * A no-argument action whose invoke does nothing, usable wherever a callback is required.
 */
package app.gamejoin

internal object DefaultAction : Function0<Unit> {
    override fun invoke() {
    }
}
