/*
 * Records the constraints of each measure pass and serves them as a Coil SizeResolver. size()
 * suspends until recorded constraints convert to a size. measure stores the constraints before
 * measuring the child, then places the child at the origin at its own size.
 */
package app.ui.handler

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/**
 * A [LayoutModifier] that records the latest constraints it is measured with and resolves the size from them.
 */
class ConstraintsModifier : SizeResolver, LayoutModifier {
    /**
     * Starts at InitialConstraints; size() skips every value for which toSizeOrNull returns null.
     */
    private val constraintsState = MutableStateFlow(InitialConstraints)

    override suspend fun size(): Size = constraintsState.mapNotNull { it.toSizeOrNull() }.first()

    /**
     * Folds as a single element holding itself.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        operation(initial, this)

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        constraintsState.value = constraints
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height, emptyMap(), PlacementBlock(0, placeable))
    }
}
