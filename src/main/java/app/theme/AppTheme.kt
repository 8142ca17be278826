package app.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Picks the colour scheme from the dark mode and dynamic colour flags, then wraps the content in
 * MaterialTheme with that scheme and the app typography.
 */
object AppTheme {
    private fun color(packed: Long) = Color(packed.toULong())

    val lightColorScheme: ColorScheme = lightColorScheme(
        primary = color(AppColors.paletteColor01),
        onPrimary = color(AppColors.paletteColor02),
        primaryContainer = color(AppColors.paletteColor03),
        onPrimaryContainer = color(AppColors.paletteColor04),
        inversePrimary = color(AppColors.paletteColor26),
        secondary = color(AppColors.paletteColor05),
        onSecondary = color(AppColors.paletteColor06),
        secondaryContainer = color(AppColors.paletteColor07),
        onSecondaryContainer = color(AppColors.paletteColor08),
        tertiary = color(AppColors.paletteColor09),
        onTertiary = color(AppColors.paletteColor10),
        tertiaryContainer = color(AppColors.paletteColor11),
        onTertiaryContainer = color(AppColors.paletteColor12),
        background = color(AppColors.paletteColor17),
        onBackground = color(AppColors.paletteColor18),
        surface = color(AppColors.paletteColor19),
        onSurface = color(AppColors.paletteColor20),
        surfaceVariant = color(AppColors.paletteColor21),
        onSurfaceVariant = color(AppColors.paletteColor22),
        surfaceTint = color(AppColors.paletteColor27),
        inverseSurface = color(AppColors.paletteColor25),
        inverseOnSurface = color(AppColors.paletteColor24),
        error = color(AppColors.paletteColor13),
        onError = color(AppColors.paletteColor15),
        errorContainer = color(AppColors.paletteColor14),
        onErrorContainer = color(AppColors.paletteColor16),
        outline = color(AppColors.paletteColor23),
        outlineVariant = color(AppColors.paletteColor28),
        scrim = color(AppColors.paletteColor29),
    )

    val darkColorScheme: ColorScheme = darkColorScheme(
        primary = color(AppColors.paletteColor30),
        onPrimary = color(AppColors.paletteColor31),
        primaryContainer = color(AppColors.paletteColor32),
        onPrimaryContainer = color(AppColors.paletteColor33),
        inversePrimary = color(AppColors.paletteColor55),
        secondary = color(AppColors.paletteColor34),
        onSecondary = color(AppColors.paletteColor35),
        secondaryContainer = color(AppColors.paletteColor36),
        onSecondaryContainer = color(AppColors.paletteColor37),
        tertiary = color(AppColors.paletteColor38),
        onTertiary = color(AppColors.paletteColor39),
        tertiaryContainer = color(AppColors.paletteColor40),
        onTertiaryContainer = color(AppColors.paletteColor41),
        background = color(AppColors.paletteColor46),
        onBackground = color(AppColors.paletteColor47),
        surface = color(AppColors.paletteColor48),
        onSurface = color(AppColors.paletteColor49),
        surfaceVariant = color(AppColors.paletteColor50),
        onSurfaceVariant = color(AppColors.paletteColor51),
        surfaceTint = color(AppColors.paletteColor56),
        inverseSurface = color(AppColors.paletteColor54),
        inverseOnSurface = color(AppColors.paletteColor53),
        error = color(AppColors.paletteColor42),
        onError = color(AppColors.paletteColor44),
        errorContainer = color(AppColors.paletteColor43),
        onErrorContainer = color(AppColors.paletteColor45),
        outline = color(AppColors.paletteColor52),
        outlineVariant = color(AppColors.paletteColor57),
        scrim = color(AppColors.paletteColor58),
    )

    /**
     * darkTheme defaults to the system's night mode and dynamicColor to true; dynamic colours
     * need API level 31 or higher.
     */
    @Composable
    fun ThemeContent(
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = true,
        content: @Composable () -> Unit,
    ) {
        val colorScheme = when {
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val context = LocalContext.current
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            }
            darkTheme -> darkColorScheme
            else -> lightColorScheme
        }
        val view = LocalView.current
        // Edit mode, used by layout previews, has no real window, so the window styling effect
        // is skipped there.
        if (!view.isInEditMode) {
            SideEffect {
                val window = (view.context as Activity).window
                window.statusBarColor = colorScheme.primary.toArgb()
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
            }
        }
        MaterialTheme(colorScheme = colorScheme, typography = AppTypography.appTypography, content = content)
    }
}
