/*
 * Holds the app's Compose colours as read-only fields of one object, built once in declaration
 * order the first time AppColors is touched. Screens read them by field name. Several fields share
 * a value, but each is its own field, so editing one leaves the others unchanged.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * ARGB colour constants for the light and dark schemes, each as Compose colours.
 */
object AppColors {
    /**
     * Color(Long) reads the literal as 0xAARRGGBB, so the leading FF in every field here makes it
     * fully opaque; for example 0xFF006D41 gives red 0x00, green 0x6D and blue 0x41.
     */
    val paletteColor01 = Color(0xFF006D41)
    val paletteColor02 = Color(0xFFFFFFFF)
    val paletteColor03 = Color(0xFF54FFAA)
    val paletteColor04 = Color(0xFF002110)
    val paletteColor05 = Color(0xFF426916)
    /**
     * Same value as paletteColor02; paletteColor10 and paletteColor15 repeat it as well.
     */
    val paletteColor06 = Color(0xFFFFFFFF)
    val paletteColor07 = Color(0xFFC1F18E)
    val paletteColor08 = Color(0xFF0F2000)
    val paletteColor09 = Color(0xFF006B59)
    val paletteColor10 = Color(0xFFFFFFFF)
    val paletteColor11 = Color(0xFF7AF8DA)
    val paletteColor12 = Color(0xFF00201A)
    val paletteColor13 = Color(0xFFBA1A1A)
    val paletteColor14 = Color(0xFFFFDAD6)
    val paletteColor15 = Color(0xFFFFFFFF)
    val paletteColor16 = Color(0xFF410002)
    val paletteColor17 = Color(0xFFFBFDF8)
    val paletteColor18 = Color(0xFF191C1A)
    val paletteColor19 = Color(0xFFFBFDF8)
    /**
     * Equal to paletteColor18, as are paletteColor46, paletteColor48 and paletteColor53.
     */
    val paletteColor20 = Color(0xFF191C1A)
    val paletteColor21 = Color(0xFFDCE5DC)
    val paletteColor22 = Color(0xFF414942)
    val paletteColor23 = Color(0xFF717972)
    val paletteColor24 = Color(0xFFF0F1ED)
    val paletteColor25 = Color(0xFF2E312E)
    val paletteColor26 = Color(0xFF12E28E)

    // Colours computed but not kept in a field.
    init {
        Color(0xFF000000)
    }

    /**
     * Repeats paletteColor01, and paletteColor55 repeats it again.
     */
    val paletteColor27 = Color(0xFF006D41)
    val paletteColor28 = Color(0xFFC0C9C0)
    val paletteColor29 = Color(0xFF000000)
    val paletteColor30 = Color(0xFF12E28E)
    val paletteColor31 = Color(0xFF003920)
    val paletteColor32 = Color(0xFF005230)
    val paletteColor33 = Color(0xFF54FFAA)
    val paletteColor34 = Color(0xFFA6D475)
    val paletteColor35 = Color(0xFF1D3700)
    val paletteColor36 = Color(0xFF2C5000)
    val paletteColor37 = Color(0xFFC1F18E)
    val paletteColor38 = Color(0xFF5BDBBE)
    val paletteColor39 = Color(0xFF00382D)
    val paletteColor40 = Color(0xFF005143)
    val paletteColor41 = Color(0xFF7AF8DA)
    val paletteColor42 = Color(0xFFFFB4AB)
    val paletteColor43 = Color(0xFF93000A)
    val paletteColor44 = Color(0xFF690005)
    val paletteColor45 = Color(0xFFFFDAD6)
    val paletteColor46 = Color(0xFF191C1A)
    val paletteColor47 = Color(0xFFE1E3DE)
    val paletteColor48 = Color(0xFF191C1A)
    val paletteColor49 = Color(0xFFE1E3DE)
    val paletteColor50 = Color(0xFF414942)
    val paletteColor51 = Color(0xFFC0C9C0)
    val paletteColor52 = Color(0xFF8A938B)
    val paletteColor53 = Color(0xFF191C1A)
    val paletteColor54 = Color(0xFFE1E3DE)
    val paletteColor55 = Color(0xFF006D41)

    init {
        Color(0xFF000000)
    }

    /**
     * Third field with this value, after paletteColor26 and paletteColor30.
     */
    val paletteColor56 = Color(0xFF12E28E)
    val paletteColor57 = Color(0xFF414942)
    /**
     * Same value as paletteColor29.
     */
    val paletteColor58 = Color(0xFF000000)

    init {
        Color(0xFF11E28E)
        Color(0xFFD1F3E0)
    }

    val paletteColor59 = Color(0xFF3CB878)

    init {
        Color(0xFFFFEAEA)
    }

    val paletteColor60 = Color(0xFFFF0000)

    init {
        Color(0xFFFFF2D8)
    }

    val paletteColor61 = Color(0xFFCE8203)

    init {
        Color(0xFFE1F1FF)
        Color(0xFF3F7AFC)
        Color(0xFFCFF4FC)
        Color(0xFF055160)
    }

    val paletteColor62 = Color(0xFFE2E3E5)

    init {
        Color(0xFF41464B)
    }

    val paletteColor63 = Color(0xFF88B3EB)

    init {
        Color(0xFFF75F03)
    }

    val paletteColor64 = Color(0xFFFF2003)

    init {
        Color(0xFFFF9800)
    }

    /**
     * These last four fields hold values that no other field in the object uses.
     */
    val paletteColor65 = Color(0xFF30F703)
    val paletteColor66 = Color(0xFFE8FF00)
    val paletteColor67 = Color(0xFF4363FF)
    val paletteColor68 = Color(0xFFA04DFF)
}
