/*
 * A composable lambda whose mode is set by the public constructor used, and which picks one of two
 * render paths from it. Mode 0 builds a WalletCardContent from the stored values and hosts it in a
 * full-width, padded Material3 Card. Any other mode passes the stored strings and callbacks on to
 * ComposeDimens.superComposeUtility. Fields typed Any hold functions in mode 0 and strings
 * otherwise, and content casts them back to match.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.theme.ComposeDimens
import com.bellenor.diamonds.R
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 wraps [WalletCardContent] in a card; mode 1 recomposes the withdraw screen.
 */
class WalletCard private constructor(
    @JvmField val mode: Int,
    @JvmField val phoneNumber: String,
    @JvmField val description: String,
    @JvmField val item: Any,
    @JvmField val action: Any,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val amount: () -> Unit,
    @JvmField val state: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Builds mode 1, where item and action are strings. onValueChange and amount swap places when
     * they reach the primary constructor.
     */
    constructor(
        state: Int,
        phoneNumber: String,
        description: String,
        item: String,
        action: String,
        amount: () -> Unit,
        onValueChange: (String) -> Unit
    ) : this(1, phoneNumber, description, item, action, onValueChange, amount, state)

    /**
     * Builds mode 0 with item as a String callback and action as a no-argument callback. The casts
     * in content hold because only this constructor yields mode 0.
     */
    constructor(
        phoneNumber: String,
        onValueChange: (String) -> Unit,
        state: Int,
        description: String,
        item: (String) -> Unit,
        amount: () -> Unit,
        action: () -> Unit
    ) : this(0, phoneNumber, description, item, action, onValueChange, amount, state)

    @Suppress("UNCHECKED_CAST")
    fun content(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When the masked changed bits read 2 and the composer allows skipping, the card
                // already emitted stays in place. For example, changed = 6 gives 6 and 0xb = 2.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cardModifier = Modifier.fillMaxWidth(1.0f).padding(dimensionResource(R.dimen._16dp, composer))
                    // The argument order matches WalletCardContent's mode-0 constructor:
                    // phoneNumber becomes the first field value, description the second, item its
                    // change handler, amount the first click and action the second.
                    val cardContent = WalletCardContent(phoneNumber, onValueChange, state, description, item as (String) -> Unit, amount, action as () -> Unit)
                    Card(cardModifier, null, null, null, null, composableLambda(composer, -864711278, cardContent), composer, 196608, 30)
                }
                return
            }
            else -> {
                // state or 1 sets the lowest bit of the forwarded mask, so 4 becomes 5 and every
                // other bit passes through unchanged.
                ComposeDimens.superComposeUtility(phoneNumber, description, item as String, action as String, onValueChange, amount, composer, state or 1)
                return
            }
        }
    }

    /**
     * Both branches call content, which does the mode split itself.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> content(composer, changed)
            else -> content(composer, changed)
        }
    }
}
