/*
 * Draws an icon action chosen by kind. Kind 0 delegates to ComposeDimens.iconAction with the
 * captured enabled flag and onClick. Any other kind shows a padded close IconButton, but only
 * while enabled is true.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.bellenor.diamonds.R

import util.ComposeDimens

class IconButtonContent(private val enabled: Boolean,private val onClick: () -> Unit,private val changedFlags: Int,private val kind: Int) : (Composer, Int) -> Unit {

    @Composable
    private fun CancelIconButton(onClick: () -> Unit) {
        if (enabled){
            IconButton(
                onClick = onClick,
                modifier = Modifier.padding(end = dimensionResource(R.dimen._8dp)),
                content = CancelIcons.close
            )
        }
    }
    override fun invoke(composer: Composer, changed: Int) {
       // Kind 0 runs no skip check and always forwards changedFlags with its lowest bit set.
       val  changed1 = changedFlags; if (kind==0){
           ComposeDimens.iconAction(enabled, onClick, composer, changed1 or 0b0001)
       }else{ if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            // This when has only an else branch, so every nonzero kind takes the same path.
            when (kind) {
                else -> {
                    // A composable lambda compiles to (Composer, Int), so it runs with the given composer.
                    val button: @Composable () -> Unit = { CancelIconButton(onClick) }
                    @Suppress("UNCHECKED_CAST")
                    (button as (Composer, Int) -> Unit).invoke(composer, changed)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
       }  }

}
