/*
 * Defines the singleton Home navigation entry, which passes "Home" three times to NavItem with a
 * filled and an outlined icon. Each icon method returns the ImageVector already stored in the
 * static field of the matching HomeKt class. Otherwise it builds the vector from one PathBuilder
 * and one SolidColor, stores it there and returns it. The stored icons are shared, so only the
 * first call builds them.
 */
package app.navigation;

import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public final class HomeNavItem extends NavItem {
    public static final HomeNavItem INSTANCE = new HomeNavItem();

    public HomeNavItem() {
        super("Home", "Home", "Home", buildFilledIcon(), buildOutlinedIcon());
    }

    private static ImageVector buildFilledIcon() {
        // When this is non-null, no path calls run, so a second HomeNavItem reuses the same filled
        // vector.
        ImageVector image = HomeKt.a;
        if (image == null) {
            ImageVector.Builder builder = new ImageVector.Builder("Filled.Home");
            int fillType = VectorKt.a;

            SolidColor fill = new SolidColor(Color.b);
            PathBuilder path = new PathBuilder();
            path.j(10.0f, 20.0f);
            path.n(-6.0f);
            path.g(4.0f);
            path.n(6.0f);
            path.g(5.0f);
            path.n(-8.0f);
            path.g(3.0f);
            path.h(12.0f, 3.0f);
            path.h(2.0f, 12.0f);
            path.g(3.0f);
            path.n(8.0f);
            path.c();
            ImageVector.Builder.c(builder, path.a, fill);
            image = builder.d();
            HomeKt.a = image;
        }
        return image;
    }

    private static ImageVector buildOutlinedIcon() {
        ImageVector image = androidx.compose.material.icons.outlined.HomeKt.a;
        if (image == null) {
            ImageVector.Builder builder = new ImageVector.Builder("Outlined.Home");
            int fillType = VectorKt.a;

            SolidColor fill = new SolidColor(Color.b);
            PathBuilder path = new PathBuilder();
            // The outlined shape opens with two j calls, at (12, 5.69) and (12, 3), and ends with
            // one c. Both parts go to the builder in one Builder.c call.
            path.j(12.0f, 5.69f);
            path.i(5.0f, 4.5f);
            path.m(18.0f);
            path.g(-2.0f);
            path.n(-6.0f);
            path.f(9.0f);
            path.n(6.0f);
            path.f(7.0f);
            path.n(-7.81f);
            path.i(5.0f, -4.5f);
            path.j(12.0f, 3.0f);
            path.h(2.0f, 12.0f);
            path.g(3.0f);
            path.n(8.0f);
            path.g(6.0f);
            path.n(-6.0f);
            path.g(2.0f);
            path.n(6.0f);
            path.g(6.0f);
            path.n(-8.0f);
            path.g(3.0f);
            path.h(12.0f, 3.0f);
            path.c();
            ImageVector.Builder.c(builder, path.a, fill);
            // Set only after d() returns, so a throw above leaves the field null and the next call
            // rebuilds.
            image = builder.d();
            androidx.compose.material.icons.outlined.HomeKt.a = image;
        }
        return image;
    }
}
