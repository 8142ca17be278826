/*
 * Enum of payment button labels that renders each label's text in a row and, only for the
 * neighborIndex constant, clamps a snapping neighbor index; withdraw and convertToBonus leave it
 * unchanged.
 */
package app.payment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bellenor.diamonds.R

import snapping.LazyListSnapLayoutInfo
import snapping.SnapLayoutInfo

enum class ButtonLabel {
    withdraw,
    convertToBonus,
    neighborIndex;

    @Composable
    fun RowScope.renderLabel() {
        when (this@ButtonLabel) {
            withdraw -> Text(stringResource(id = R.string.withdraw))
            else -> Text(stringResource(id = R.string.convert_to_bonus))
        }
    }

    /**
     * The neighborIndex case clamps to within one of the visible item, then to the list bounds:
     * visible 5, neighbor 9 gives 6, and with 6 items the bound 0..5 makes it 5.
     */
    fun resolveNeighborIndex(layoutInfo: SnapLayoutInfo, visibleItemIndexInRage: Int, neighborIndex: Int): Int {
        return when(this) {
            withdraw -> neighborIndex
            convertToBonus -> neighborIndex
            else -> neighborIndex.coerceIn(visibleItemIndexInRage - 1, visibleItemIndexInRage + 1).coerceIn(0, (layoutInfo as LazyListSnapLayoutInfo).lazyListState.layoutInfo.totalItemsCount - 1)
        }
    }
}
