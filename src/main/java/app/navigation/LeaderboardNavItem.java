/*
 * Defines the singleton Leader Board navigation entry, which passes "Leader Board" three times to
 * NavItem with a filled and an outlined icon. Each icon method checks the static field of the
 * matching LeaderboardKt class and returns its value when set. Otherwise it builds the vector from
 * one PathBuilder and one SolidColor, writes it to the field and returns it. Because the field is
 * shared, only the first use builds each icon.
 */
package app.navigation;

import androidx.compose.material.icons.filled.LeaderboardKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public final class LeaderboardNavItem extends NavItem {
    /**
     * Built at class initialization, which runs both icon methods and fills both fields if they
     * were still null.
     */
    public static final LeaderboardNavItem INSTANCE = new LeaderboardNavItem();

    public LeaderboardNavItem() {
        super("Leader Board", "Leader Board", "Leader Board", buildFilledIcon(), buildOutlinedIcon());
    }

    private static ImageVector buildFilledIcon() {
        ImageVector image = LeaderboardKt.a;
        if (image == null) {
            ImageVector.Builder builder = new ImageVector.Builder("Filled.Leaderboard");
            int fillType = VectorKt.a;

            SolidColor fill = new SolidColor(Color.b);
            PathBuilder path = new PathBuilder();
            // The filled icon is three groups, each opened with j and closed with c, starting at
            // (7.5, 21), (14.75, 3) and (22, 11). All three reach the builder in the single
            // Builder.c call below.
            path.j(7.5f, 21.0f);
            path.f(2.0f);
            path.m(9.0f);
            path.g(5.5f);
            path.m(21.0f);
            path.c();
            path.j(14.75f, 3.0f);
            path.g(-5.5f);
            path.n(18.0f);
            path.g(5.5f);
            path.m(3.0f);
            path.c();
            path.j(22.0f, 11.0f);
            path.g(-5.5f);
            path.n(10.0f);
            path.f(22.0f);
            path.m(11.0f);
            path.c();
            ImageVector.Builder.c(builder, path.a, fill);
            image = builder.d();
            LeaderboardKt.a = image;
        }
        return image;
    }

    private static ImageVector buildOutlinedIcon() {
        ImageVector image = androidx.compose.material.icons.outlined.LeaderboardKt.a;
        if (image == null) {
            ImageVector.Builder builder = new ImageVector.Builder("Outlined.Leaderboard");
            int fillType = VectorKt.a;

            SolidColor fill = new SolidColor(Color.b);
            PathBuilder path = new PathBuilder();
            // The outlined icon has four such groups, starting at (16, 11), (10, 5), (4, 11) and
            // (20, 19), again sharing one fill.
            path.j(16.0f, 11.0f);
            path.m(3.0f);
            path.f(8.0f);
            path.n(6.0f);
            path.f(2.0f);
            path.n(12.0f);
            path.g(20.0f);
            path.m(11.0f);
            path.f(16.0f);
            path.c();
            path.j(10.0f, 5.0f);
            path.g(4.0f);
            path.n(14.0f);
            path.g(-4.0f);
            path.m(5.0f);
            path.c();
            path.j(4.0f, 11.0f);
            path.g(4.0f);
            path.n(8.0f);
            path.f(4.0f);
            path.m(11.0f);
            path.c();
            path.j(20.0f, 19.0f);
            path.g(-4.0f);
            path.n(-6.0f);
            path.g(4.0f);
            path.m(19.0f);
            path.c();
            ImageVector.Builder.c(builder, path.a, fill);
            image = builder.d();
            androidx.compose.material.icons.outlined.LeaderboardKt.a = image;
        }
        return image;
    }
}
