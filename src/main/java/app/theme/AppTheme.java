package app.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DynamicTonalPaletteKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.TonalPalette;
import androidx.compose.material3.tokens.ColorDarkTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import checks.NullChecks;
import functions.ComposableFunction2;
import functions.ComposableFunction3;

/**
 * Picks the colour scheme from the dark mode and dynamic colour flags, then wraps the content in
 * MaterialTheme with that scheme and the app typography.
 */
public abstract class AppTheme
{
    /**
     * The argument order must match the parameter order of ColorSchemeKt.f, because every argument
     * is a bare long and the compiler cannot catch a swap.
     */
    public final static ColorScheme lightColorScheme = ColorSchemeKt.f(
            AppColors.paletteColor01,
            AppColors.paletteColor02,
            AppColors.paletteColor03,
            AppColors.paletteColor04,
            AppColors.paletteColor26,
            AppColors.paletteColor05,
            AppColors.paletteColor06,
            AppColors.paletteColor07,
            AppColors.paletteColor08,
            AppColors.paletteColor09,
            AppColors.paletteColor10,
            AppColors.paletteColor11,
            AppColors.paletteColor12,
            AppColors.paletteColor17,
            AppColors.paletteColor18,
            AppColors.paletteColor19,
            AppColors.paletteColor20,
            AppColors.paletteColor21,
            AppColors.paletteColor22,
            AppColors.paletteColor27,
            AppColors.paletteColor25,
            AppColors.paletteColor24,
            AppColors.paletteColor13,
            AppColors.paletteColor15,
            AppColors.paletteColor14,
            AppColors.paletteColor16,
            AppColors.paletteColor23,
            AppColors.paletteColor28,
            AppColors.paletteColor29
    );

    /**
     * This is built by ColorSchemeKt.d, the same builder the dynamic dark path uses; its arguments
     * are positional just like the light scheme's.
     */
    public final static ColorScheme darkColorScheme = ColorSchemeKt.d(
            AppColors.paletteColor30,
            AppColors.paletteColor31,
            AppColors.paletteColor32,
            AppColors.paletteColor33,
            AppColors.paletteColor55,
            AppColors.paletteColor34,
            AppColors.paletteColor35,
            AppColors.paletteColor36,
            AppColors.paletteColor37,
            AppColors.paletteColor38,
            AppColors.paletteColor39,
            AppColors.paletteColor40,
            AppColors.paletteColor41,
            AppColors.paletteColor46,
            AppColors.paletteColor47,
            AppColors.paletteColor48,
            AppColors.paletteColor49,
            AppColors.paletteColor50,
            AppColors.paletteColor51,
            AppColors.paletteColor56,
            AppColors.paletteColor54,
            AppColors.paletteColor53,
            AppColors.paletteColor42,
            AppColors.paletteColor44,
            AppColors.paletteColor43,
            AppColors.paletteColor45,
            AppColors.paletteColor52,
            AppColors.paletteColor57,
            AppColors.paletteColor58
    );

    /**
     * In default_mask, bit 1 means darkTheme was not given, bit 2 means dynamicColor was not given
     * and bit 4 means content was not given.
     */
    public static void ThemeContent(boolean darkTheme,
                                    boolean dynamicColor,
                                    ComposableFunction2 content,
                                    Composer composer,
                                    int changed,
                                    int default_mask)
    {
        int i;

        NullChecks.checkNotNullValue(content, "content");

        // The group key must match the one used when this scope recomposes, or the slot table
        // loses track of the group.
        ComposerImpl composerImpl = composer.o(-1669053734);

        // Defaults are filled in further down, and only when the call is not skipped.
        int scheme_default = default_mask & 1;
        int dynamicColor_default = default_mask & 2;
        int content_default = default_mask & 4;

        // Work out which parameters changed since the last composition.
        if((changed & 14) == 0)
        {
            // Each parameter has a 3-bit field in the change mask: darkTheme uses bits 1 to 3,
            // dynamicColor bits 4 to 6 and content bits 7 to 9. A value of 4 means changed and 2
            // means unchanged.
            i = (scheme_default == 0 && composerImpl.c(darkTheme) ? 4 : 2) | changed;
        } else
        {
            i = changed;
        }
        if(dynamicColor_default != 0)
            i |= 48;
        else if((changed & 112) == 0)
            i |= composerImpl.c(dynamicColor) ? 32 : 16;

        if(content_default != 0)
            i |= 384;
        else if((changed & 896) == 0)
            i |= composerImpl.H(content) ? 256 : 128;


        // The mask 731 covers the low two bits of each 3-bit field. When the result is 146, all
        // three are unchanged, so the body can be skipped if the composer allows it.
        if((i & 731) == 146 && composerImpl.r())
        {
            composerImpl.u();
        } else
        {
            composerImpl.w0();
            // Defaults are computed only on the first composition or when the composer forces it.
            // Otherwise the stored values are reused.
            if((changed & 1) == 0 || composerImpl.Z())
            {
                if(scheme_default != 0)
                {
                    ComposableFunction3 key2 = ComposerKt.a;
                    Configuration configuration = (Configuration)composerImpl.J(AndroidCompositionLocals_androidKt.a);
                    // The uiMode night bits are checked: 48 masks them and 32 means night mode is
                    // on.
                    darkTheme = (configuration.uiMode & 48) == 32;
                    // This clears the darkTheme change bits, because the default came from
                    // configuration and not from the caller.
                    i &= -15;
                }
                if(dynamicColor_default != 0)
                    dynamicColor = true;

            } else
            {
                composerImpl.u();
                if(scheme_default != 0)
                {
                    i &= -15;
                }
            }
            composerImpl.T();
            ComposableFunction3 key1 = ComposerKt.a;

            // A replaceable group surrounds the scheme choice so that its branches can change
            // between compositions.
            composerImpl.e(-1277054511);
            ColorScheme colorScheme;
            // Dynamic colours need API level 31 or higher.
            if(dynamicColor && Build.VERSION.SDK_INT >= 31) {
                Context context = (Context)composerImpl.J(AndroidCompositionLocals_androidKt.b);
                if(darkTheme) {
                    NullChecks.checkNotNullValue(context, "context");
                    // Every dynamic colour is read from the system tonal palette taken from the
                    // context.
                    TonalPalette darkColorScheme = DynamicTonalPaletteKt.a(context);
                    long paletteColor01 = darkColorScheme.m;
                    long paletteColor02 = darkColorScheme.p;
                    long paletteColor03 = darkColorScheme.o;
                    long paletteColor04 = darkColorScheme.l;
                    long paletteColor05 = darkColorScheme.n;
                    long paletteColor06 = darkColorScheme.t;
                    long paletteColor07 = darkColorScheme.w;
                    long paletteColor08 = darkColorScheme.v;
                    long paletteColor09 = darkColorScheme.s;
                    long paletteColor10 = darkColorScheme.A;
                    long paletteColor11 = darkColorScheme.D;
                    long paletteColor12 = darkColorScheme.C;
                    long paletteColor13 = darkColorScheme.z;
                    long paletteColor14 = darkColorScheme.e;
                    long paletteColor15 = darkColorScheme.c;
                    long paletteColor16 = darkColorScheme.j;
                    long paletteColor17 = darkColorScheme.g;
                    long paletteColor18 = darkColorScheme.d;
                    long paletteColor19 = darkColorScheme.h;
                    StaticProvidableCompositionLocal LocalColorScheme = ColorSchemeKt.a;

                    // Error colours and a few others come from the fixed dark tokens and not from
                    // the wallpaper palette.
                    colorScheme =  ColorSchemeKt.d(
                            paletteColor01,
                            paletteColor02,
                            paletteColor03,
                            paletteColor04,
                            paletteColor05,
                            paletteColor06,
                            paletteColor07,
                            paletteColor08,
                            paletteColor09,
                            paletteColor10,
                            paletteColor11,
                            paletteColor12,
                            paletteColor13,
                            paletteColor14,
                            paletteColor15,
                            paletteColor14,
                            paletteColor15,
                            paletteColor16,
                            paletteColor17,
                            darkColorScheme.m,
                            paletteColor15,
                            paletteColor18,
                            ColorDarkTokens.a,
                            ColorDarkTokens.c,
                            ColorDarkTokens.b,
                            ColorDarkTokens.d,
                            paletteColor19,
                            ColorDarkTokens.e,
                            ColorDarkTokens.f
                    );
                } else {
                    NullChecks.checkNotNullValue(context, "context");
                    TonalPalette lightColorScheme = DynamicTonalPaletteKt.a(context);
                    colorScheme = ColorSchemeKt.g(
                            lightColorScheme.n,
                            lightColorScheme.k,
                            lightColorScheme.l,
                            lightColorScheme.q,
                            lightColorScheme.m,
                            lightColorScheme.u,
                            lightColorScheme.r,
                            lightColorScheme.s,
                            lightColorScheme.x,
                            lightColorScheme.B,
                            lightColorScheme.y,
                            lightColorScheme.z,
                            lightColorScheme.E,
                            lightColorScheme.a,
                            lightColorScheme.e,
                            lightColorScheme.a,
                            lightColorScheme.e,
                            lightColorScheme.f,
                            lightColorScheme.j,
                            lightColorScheme.d,
                            lightColorScheme.b,
                            lightColorScheme.i,
                            0x1BC80000
                    );
                }
            } else if(darkTheme) {
                colorScheme = darkColorScheme;
            } else {
                colorScheme = lightColorScheme;
            }

            composerImpl.S(false);

            View view = (View)composerImpl.J(AndroidCompositionLocals_androidKt.f);
            composerImpl.e(-1277054093);

            // Edit mode, used by layout previews, has no real window, so the window styling effect
            // is skipped there.
            if(!view.isInEditMode())
            {
                EffectsKt.f(new WindowStyleEffect(view, colorScheme, darkTheme), composerImpl);
            }

            composerImpl.S(false);
            // The content's change bits are moved into MaterialTheme's parameter slot, and 384
            // marks the typography argument as static.
            MaterialThemeKt.a(colorScheme, null, AppTypography.appTypography, content, composerImpl, ((i << 3) & 7168) | 384, 2);
        }

        // If the scope is still active, it stores a callback that calls this method again with the
        // same arguments on recomposition.
        RecomposeScopeImpl recomposeScopeImpl = composerImpl.V();
        if(recomposeScopeImpl != null)
        {
            recomposeScopeImpl.d = new ThemeRecomposer(darkTheme, dynamicColor, content, changed, default_mask);
        }
    }
}
