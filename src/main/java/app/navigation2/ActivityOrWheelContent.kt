package app.navigation2

import android.app.Activity
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.diamonds.R
import screens.Screens
import units.DimenUnits

/** Экран с активити и подпись значения сектора колеса. */
class ActivityOrWheelContent(private val captured: Any?, private val kind: Int) : (Any?, Any?, Composer, Int) -> Unit {

    /**
     * For kind 0, captured must be an Activity. For any other kind, it must be a State holding a
     * List of numbers.
     */
    override fun invoke(first: Any?, second: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> Screens.activityScreen(captured as Activity, null, composer, 8, 2)
            else -> {
                val index = (second as Number).toInt()
                // Here composer.i returning true stores 32 and false stores 16, which is the
                // reverse of the same test in ScreenContent.
                val dirty = if (changed and 0x70 == 0) changed or (if (composer.i(index)) 32 else 16) else changed
                // 144 is 128 plus 16, so skipping happens only when the index is marked unchanged.
                if (dirty and 0x2d1 == 144 && composer.r()) {
                    composer.u()
                } else {
                    // The index must be inside the list, or get throws. Each value is truncated to
                    // an Int before display, so 12.7 shows as "12".
                    val text = ((((captured as State<*>).value as List<*>)[index]) as Number).toInt().toString()
                    val fontSize = DimenUnits.dimenToSp(R.dimen._24dp, composer)
                    val family = FontFamily.c
                    val weight = FontWeight.r
                    // White text in the default font family, sized from a 24dp resource converted
                    // to sp.
                    TextKt.b(
                        text, null, Color.d, fontSize, null, weight, family, 0L, null, null, 0L, 0, false, 0, null,
                        null, composer, 196992, 0, 65426
                    )
                }
            }
        }
    }
}
