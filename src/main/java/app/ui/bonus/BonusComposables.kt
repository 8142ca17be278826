/*
 * Exposes the daily bonus claim button's label as a row slot.
 */
package app.ui.bonus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.compose.RewardComposables

/** The daily bonus claim button's label. */
object BonusComposables {
    /**
     * Draws the shared claim-reward button content in this RowScope.
     */
    val claimButtonContent: @Composable RowScope.() -> Unit = { RewardComposables.claimRewardButton.rowButtonContent(this) }
}
