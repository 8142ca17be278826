package app.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds the app's Typography; only bodyLarge is set here.
 */
public abstract class AppTypography
{
    public static final Typography appTypography;

    static
    {
        DefaultFontFamily fontFamily = FontFamily.a;
        FontWeight fontWeight = FontWeight.o;
        long fontSize = TextUnitKt.b(16);
        long lineHeight = TextUnitKt.b(24);
        long letterSpacing = TextUnitKt.a(0.5);
        // The final bitmask tells the constructor which arguments to leave at their defaults. Here
        // it is fontSize 16sp, line height 24sp and letter spacing 0.5sp.
        TextStyle bodyLarge = new TextStyle(
                0L,
                fontSize,
                fontWeight,
                null,
                fontFamily,
                letterSpacing,
                null,
                null,
                lineHeight,
                196441
        );

        // This bitmask keeps every style other than bodyLarge at its Material default.
        appTypography = new Typography(bodyLarge, 32255);
    }
}
