/*
 * Builds the app's Material 3 theme. Two fixed colour schemes are made once from AppColors fields
 * when the object is first used. ThemeContent then picks a platform dynamic scheme, the dark
 * scheme or the light scheme, and styles the host window's status bar after each composition. It
 * then wraps the content in MaterialTheme with that scheme and AppTypography. The invoke operator
 * lets callers write AppTheme { ... }, which runs ThemeContent with the system night mode and
 * dynamic colour on.
 */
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

    /**
     * Light slots take fields 01 to 26, except surfaceTint, outlineVariant and scrim, which take
     * fields 27, 28 and 29; slots not passed keep the Material defaults of lightColorScheme.
     */
    val lightColorScheme: ColorScheme = lightColorScheme(
        primary = AppColors.paletteColor01,
        onPrimary = AppColors.paletteColor02,
        primaryContainer = AppColors.paletteColor03,
        onPrimaryContainer = AppColors.paletteColor04,
        inversePrimary = AppColors.paletteColor26,
        secondary = AppColors.paletteColor05,
        onSecondary = AppColors.paletteColor06,
        secondaryContainer = AppColors.paletteColor07,
        onSecondaryContainer = AppColors.paletteColor08,
        tertiary = AppColors.paletteColor09,
        onTertiary = AppColors.paletteColor10,
        tertiaryContainer = AppColors.paletteColor11,
        onTertiaryContainer = AppColors.paletteColor12,
        background = AppColors.paletteColor17,
        onBackground = AppColors.paletteColor18,
        surface = AppColors.paletteColor19,
        onSurface = AppColors.paletteColor20,
        surfaceVariant = AppColors.paletteColor21,
        onSurfaceVariant = AppColors.paletteColor22,
        surfaceTint = AppColors.paletteColor27,
        inverseSurface = AppColors.paletteColor25,
        inverseOnSurface = AppColors.paletteColor24,
        error = AppColors.paletteColor13,
        onError = AppColors.paletteColor15,
        errorContainer = AppColors.paletteColor14,
        onErrorContainer = AppColors.paletteColor16,
        outline = AppColors.paletteColor23,
        outlineVariant = AppColors.paletteColor28,
        scrim = AppColors.paletteColor29,
    )

    /**
     * Dark slots take fields 30 to 54, plus field 55 for inversePrimary and fields 56 to 58 for
     * surfaceTint, outlineVariant and scrim; fields 59 and above are not read by either scheme.
     */
    val darkColorScheme: ColorScheme = darkColorScheme(
        primary = AppColors.paletteColor30,
        onPrimary = AppColors.paletteColor31,
        primaryContainer = AppColors.paletteColor32,
        onPrimaryContainer = AppColors.paletteColor33,
        inversePrimary = AppColors.paletteColor55,
        secondary = AppColors.paletteColor34,
        onSecondary = AppColors.paletteColor35,
        secondaryContainer = AppColors.paletteColor36,
        onSecondaryContainer = AppColors.paletteColor37,
        tertiary = AppColors.paletteColor38,
        onTertiary = AppColors.paletteColor39,
        tertiaryContainer = AppColors.paletteColor40,
        onTertiaryContainer = AppColors.paletteColor41,
        background = AppColors.paletteColor46,
        onBackground = AppColors.paletteColor47,
        surface = AppColors.paletteColor48,
        onSurface = AppColors.paletteColor49,
        surfaceVariant = AppColors.paletteColor50,
        onSurfaceVariant = AppColors.paletteColor51,
        surfaceTint = AppColors.paletteColor56,
        inverseSurface = AppColors.paletteColor54,
        inverseOnSurface = AppColors.paletteColor53,
        error = AppColors.paletteColor42,
        onError = AppColors.paletteColor44,
        errorContainer = AppColors.paletteColor43,
        onErrorContainer = AppColors.paletteColor45,
        outline = AppColors.paletteColor52,
        outlineVariant = AppColors.paletteColor57,
        scrim = AppColors.paletteColor58,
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
        // Branches are tried in order, so on API 31 or higher with dynamicColor true the fixed
        // schemes are never used; for example, darkTheme true and dynamicColor true on API 30
        // falls through to darkColorScheme.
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
            // SideEffect runs after each successful composition, so the status bar follows a
            // scheme change such as a switch of night mode.
            SideEffect {
                // The view's context must be an Activity itself; a wrapped context makes this cast
                // throw.
                val window = (view.context as Activity).window
                window.statusBarColor = colorScheme.primary.toArgb()
                // The light-status-bar flag is set to darkTheme, so it is true exactly when
                // darkTheme is true, whichever branch chose the scheme.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
            }
        }
        // Shapes are not passed, so MaterialTheme keeps its default shapes.
        MaterialTheme(colorScheme = colorScheme, typography = AppTypography.appTypography, content = content)
    }

    /** The theme with the system's night mode and dynamic colours. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ThemeContent(content = content)
}
