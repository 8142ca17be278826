/*
 * Exposes the share button's row content by handing its RowScope to RewardComposables'
 * shareInviteButton.
 */
package share

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.compose.RewardComposables

/** The share button's icon and label. */
object ShareComposables {
    val shareContent: @Composable RowScope.() -> Unit = { RewardComposables.shareInviteButton.rowButtonContent(this) }
}
