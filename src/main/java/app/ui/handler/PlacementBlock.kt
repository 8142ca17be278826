/*
 * Places a Placeable at the origin: index 0 uses place, which ignores layout direction; other
 * indexes use placeRelative, which mirrors in RTL.
 */
package app.ui.handler

import androidx.compose.ui.layout.Placeable

internal class PlacementBlock(private val index: Int, private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (this@PlacementBlock.index) {
                0 -> placeable.place(0, 0)
                else -> placeable.placeRelative(0, 0)
            }
        }
    }
}
