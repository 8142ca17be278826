package app.ui.content

import androidx.compose.runtime.Composer
import composables.ScreenParts

/**
 * Stores the flags from the first call so that recomposition can call ScreenParts.Heading again with the same
 * title, subtitle and enabled values.
 */
class ContentLambda(
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. Bit 0x1 is always set on top of the stored flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Повторный вызов при рекомпозиции с флагами, сохранёнными при первом вызове
        ScreenParts.Heading(title, subtitle, enabled, composer, changedFlags or 0x1, defaultFlags)
    }
}
