/*
 * Wraps three RewardComposables members in lambdas with the receiver types that AnimatedVisibility
 * content and a button's row content expect, passing that receiver on.
 */
package scratch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.compose.RewardComposables

/** The scratch card's texts: once revealed, while hidden, and the claim button's label. */
object ScratchComposables {
    /**
     * Each value reads its RewardComposables member only when invoked, not when this object is
     * initialised.
     */
    val revealedContent: @Composable AnimatedVisibilityScope.() -> Unit =
        { RewardComposables.hurrayContent.animatedVisibilityContent(this) }
    val hiddenContent: @Composable AnimatedVisibilityScope.() -> Unit =
        { RewardComposables.letsGoContent.animatedVisibilityContent(this) }
    /**
     * The claim label is drawn inside the button's own RowScope.
     */
    val claimContent: @Composable RowScope.() -> Unit =
        { RewardComposables.claimRewardButtonSecondary.rowButtonContent(this) }
}
