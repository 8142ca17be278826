package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * ARGB colour constants for the light and dark schemes, each packed by ColorKt.Color into a Compose
 * colour long.
 */
public abstract class AppColors
{
    /**
     * Fields 01 to 26 feed the light scheme and 27 to 58 feed the dark scheme, though the order of
     * the arguments to the scheme builders does not follow the field numbers.
     */
    public static final long paletteColor01 = ColorKt.Color(0xFF006D41L);
    public static final long paletteColor02 = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Several values repeat, for example 0xFFFFFFFF in fields 02, 06, 10 and 15; each field is
     * still read on its own, so editing one leaves the others as they are.
     */
    public static final long paletteColor03 = ColorKt.Color(0xFF54FFAAL);
    public static final long paletteColor04 = ColorKt.Color(0xFF002110L);
    public static final long paletteColor05 = ColorKt.Color(0xFF426916L);
    public static final long paletteColor06 = ColorKt.Color(0xFFFFFFFFL);
    public static final long paletteColor07 = ColorKt.Color(0xFFC1F18EL);
    public static final long paletteColor08 = ColorKt.Color(0xFF0F2000L);
    public static final long paletteColor09 = ColorKt.Color(0xFF006B59L);
    public static final long paletteColor10 = ColorKt.Color(0xFFFFFFFFL);
    public static final long paletteColor11 = ColorKt.Color(0xFF7AF8DAL);
    public static final long paletteColor12 = ColorKt.Color(0xFF00201AL);
    public static final long paletteColor13 = ColorKt.Color(0xFFBA1A1AL);
    public static final long paletteColor14 = ColorKt.Color(0xFFFFDAD6L);
    public static final long paletteColor15 = ColorKt.Color(0xFFFFFFFFL);
    public static final long paletteColor16 = ColorKt.Color(0xFF410002L);
    public static final long paletteColor17 = ColorKt.Color(0xFFFBFDF8L);
    public static final long paletteColor18 = ColorKt.Color(0xFF191C1AL);
    public static final long paletteColor19 = ColorKt.Color(0xFFFBFDF8L);
    public static final long paletteColor20 = ColorKt.Color(0xFF191C1AL);
    public static final long paletteColor21 = ColorKt.Color(0xFFDCE5DCL);
    public static final long paletteColor22 = ColorKt.Color(0xFF414942L);
    public static final long paletteColor23 = ColorKt.Color(0xFF717972L);
    public static final long paletteColor24 = ColorKt.Color(0xFFF0F1EDL);
    public static final long paletteColor25 = ColorKt.Color(0xFF2E312EL);
    public static final long paletteColor26 = ColorKt.Color(0xFF12E28EL);

    // Colours computed but not kept in a field.
    static
    {
        // The result is dropped, so this call sets no field; removing it changes no colour read
        // from this class.
        ColorKt.Color(0xFF000000L);
    }

    /**
     * This holds the same value as paletteColor01, but the dark scheme reads this field and the
     * light scheme reads paletteColor01.
     */
    public static final long paletteColor27 = ColorKt.Color(0xFF006D41L);
    public static final long paletteColor28 = ColorKt.Color(0xFFC0C9C0L);
    /**
     * Static initialisers run in text order, so each field gets its value before the one declared
     * below it.
     */
    public static final long paletteColor29 = ColorKt.Color(0xFF000000L);
    public static final long paletteColor30 = ColorKt.Color(0xFF12E28EL);
    public static final long paletteColor31 = ColorKt.Color(0xFF003920L);
    public static final long paletteColor32 = ColorKt.Color(0xFF005230L);
    public static final long paletteColor33 = ColorKt.Color(0xFF54FFAAL);
    public static final long paletteColor34 = ColorKt.Color(0xFFA6D475L);
    public static final long paletteColor35 = ColorKt.Color(0xFF1D3700L);
    public static final long paletteColor36 = ColorKt.Color(0xFF2C5000L);
    public static final long paletteColor37 = ColorKt.Color(0xFFC1F18EL);
    public static final long paletteColor38 = ColorKt.Color(0xFF5BDBBEL);
    public static final long paletteColor39 = ColorKt.Color(0xFF00382DL);
    public static final long paletteColor40 = ColorKt.Color(0xFF005143L);
    public static final long paletteColor41 = ColorKt.Color(0xFF7AF8DAL);
    public static final long paletteColor42 = ColorKt.Color(0xFFFFB4ABL);
    public static final long paletteColor43 = ColorKt.Color(0xFF93000AL);
    public static final long paletteColor44 = ColorKt.Color(0xFF690005L);
    public static final long paletteColor45 = ColorKt.Color(0xFFFFDAD6L);
    public static final long paletteColor46 = ColorKt.Color(0xFF191C1AL);
    public static final long paletteColor47 = ColorKt.Color(0xFFE1E3DEL);
    public static final long paletteColor48 = ColorKt.Color(0xFF191C1AL);
    public static final long paletteColor49 = ColorKt.Color(0xFFE1E3DEL);
    public static final long paletteColor50 = ColorKt.Color(0xFF414942L);
    public static final long paletteColor51 = ColorKt.Color(0xFFC0C9C0L);
    public static final long paletteColor52 = ColorKt.Color(0xFF8A938BL);
    public static final long paletteColor53 = ColorKt.Color(0xFF191C1AL);
    public static final long paletteColor54 = ColorKt.Color(0xFFE1E3DEL);
    public static final long paletteColor55 = ColorKt.Color(0xFF006D41L);

    static
    {
        ColorKt.Color(0xFF000000L);
    }

    public static final long paletteColor56 = ColorKt.Color(0xFF12E28EL);
    public static final long paletteColor57 = ColorKt.Color(0xFF414942L);
    public static final long paletteColor58 = ColorKt.Color(0xFF000000L);

    static
    {
        ColorKt.Color(0xFF11E28EL);
        ColorKt.Color(0xFFD1F3E0L);
    }

    /**
     * Fields 59 to 68 are not used by either scheme in AppTheme.
     */
    public static final long paletteColor59 = ColorKt.Color(0xFF3CB878L);

    static
    {
        ColorKt.Color(0xFFFFEAEAL);
    }

    public static final long paletteColor60 = ColorKt.Color(0xFFFF0000L);

    static
    {
        ColorKt.Color(0xFFFFF2D8L);
    }

    public static final long paletteColor61 = ColorKt.Color(0xFFCE8203L);

    static
    {
        ColorKt.Color(0xFFE1F1FFL);
        ColorKt.Color(0xFF3F7AFCL);
        ColorKt.Color(0xFFCFF4FCL);
        ColorKt.Color(0xFF055160L);
    }

    public static final long paletteColor62 = ColorKt.Color(0xFFE2E3E5L);

    static
    {
        ColorKt.Color(0xFF41464BL);
    }

    public static final long paletteColor63 = ColorKt.Color(0xFF88B3EBL);

    static
    {
        ColorKt.Color(0xFFF75F03L);
    }

    public static final long paletteColor64 = ColorKt.Color(0xFFFF2003L);

    static
    {
        ColorKt.Color(0xFFFF9800L);
    }

    public static final long paletteColor65 = ColorKt.Color(0xFF30F703L);
    public static final long paletteColor66 = ColorKt.Color(0xFFE8FF00L);
    public static final long paletteColor67 = ColorKt.Color(0xFF4363FFL);
    public static final long paletteColor68 = ColorKt.Color(0xFFA04DFFL);
}
