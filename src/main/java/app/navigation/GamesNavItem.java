/*
 * Defines the singleton Games navigation entry, which passes "Vote & Earn", "Games" and "Games" to
 * NavItem with a filled and an outlined icon. Each icon method reads a static field on the
 * matching filled or outlined SportsEsportsKt class. It builds an ImageVector from path calls only
 * when that field is null, then writes the result back. Because those fields are shared, only the
 * first call builds each icon and later calls return the stored object. Java evaluates constructor
 * arguments left to right, so the filled icon is resolved first.
 */
package app.navigation;

import androidx.compose.material.icons.filled.SportsEsportsKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;

public final class GamesNavItem extends NavItem {
    /**
     * Created at class initialization, so the first use of this class runs both icon methods.
     */
    public static final GamesNavItem INSTANCE = new GamesNavItem();

    public GamesNavItem() {
        super("Vote & Earn", "Games", "Games", buildFilledIcon(), buildOutlinedIcon());
    }

    private static ImageVector buildFilledIcon() {
        ImageVector image = SportsEsportsKt.a;
        // A non-null value means the icon is already stored, whether by this method or by other
        // code writing the same field, so it is returned without running any of the path calls.
        if (image == null) {
            ImageVector.Builder builder = new ImageVector.Builder("Filled.SportsEsports");
            int fillType = VectorKt.a;

            // One SolidColor covers all four path groups, because they reach the builder together
            // in the single Builder.c call at the end.
            SolidColor fill = new SolidColor(Color.b);
            PathBuilder path = new PathBuilder();
            path.j(21.58f, 16.09f);
            path.i(-1.09f, -7.66f);
            path.d(20.21f, 6.46f, 18.52f, 5.0f, 16.53f, 5.0f);
            path.f(7.47f);
            path.d(5.48f, 5.0f, 3.79f, 6.46f, 3.51f, 8.43f);
            path.i(-1.09f, 7.66f);
            path.d(2.2f, 17.63f, 3.39f, 19.0f, 4.94f, 19.0f);
            path.g(0.0f);
            path.e(0.68f, 0.0f, 1.32f, -0.27f, 1.8f, -0.75f);
            path.h(9.0f, 16.0f);
            path.g(6.0f);
            path.i(2.25f, 2.25f);
            path.e(0.48f, 0.48f, 1.13f, 0.75f, 1.8f, 0.75f);
            path.g(0.0f);
            path.d(20.61f, 19.0f, 21.8f, 17.63f, 21.58f, 16.09f);
            path.c();
            path.j(11.0f, 11.0f);
            path.f(9.0f);
            path.n(2.0f);
            path.f(8.0f);
            path.n(-2.0f);
            path.f(6.0f);
            path.n(-1.0f);
            path.g(2.0f);
            path.m(8.0f);
            path.g(1.0f);
            path.n(2.0f);
            path.g(2.0f);
            path.m(11.0f);
            path.c();
            // This group and the next use identical relative arguments, shifted by (2, 3): the
            // start (15, 10) becomes (17, 13), and the d end point (15, 10) becomes (17, 13), so
            // moving one shape means changing both its j and its d coordinates.
            path.j(15.0f, 10.0f);
            path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
            path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
            path.l(1.0f, 0.45f, 1.0f, 1.0f);
            path.d(16.0f, 9.55f, 15.55f, 10.0f, 15.0f, 10.0f);
            path.c();
            path.j(17.0f, 13.0f);
            path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
            path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
            path.l(1.0f, 0.45f, 1.0f, 1.0f);
            path.d(18.0f, 12.55f, 17.55f, 13.0f, 17.0f, 13.0f);
            path.c();
            ImageVector.Builder.c(builder, path.a, fill);
            image = builder.d();
            // The field stays null until builder.d() has returned, so if any call above throws,
            // the next call starts the build again.
            SportsEsportsKt.a = image;
        }
        return image;
    }

    private static ImageVector buildOutlinedIcon() {
        // Reads the outlined class's field, not the filled one, so the two icons are stored and
        // reused independently.
        ImageVector image = androidx.compose.material.icons.outlined.SportsEsportsKt.a;
        if (image == null) {
            ImageVector.Builder builder = new ImageVector.Builder("Outlined.SportsEsports");
            int fillType = VectorKt.a;

            // All four SolidColor objects below are made from this one value, so every path batch
            // gets the same color.
            long color = Color.b;
            SolidColor solidColor = new SolidColor(color);
            PathBuilder path = new PathBuilder();
            // This first group repeats the filled icon's first group call for call; the group
            // starting at (19.48, 16.81) is what differs.
            path.j(21.58f, 16.09f);
            path.i(-1.09f, -7.66f);
            path.d(20.21f, 6.46f, 18.52f, 5.0f, 16.53f, 5.0f);
            path.f(7.47f);
            path.d(5.48f, 5.0f, 3.79f, 6.46f, 3.51f, 8.43f);
            path.i(-1.09f, 7.66f);
            path.d(2.2f, 17.63f, 3.39f, 19.0f, 4.94f, 19.0f);
            path.g(0.0f);
            path.e(0.68f, 0.0f, 1.32f, -0.27f, 1.8f, -0.75f);
            path.h(9.0f, 16.0f);
            path.g(6.0f);
            path.i(2.25f, 2.25f);
            path.e(0.48f, 0.48f, 1.13f, 0.75f, 1.8f, 0.75f);
            path.g(0.0f);
            path.d(20.61f, 19.0f, 21.8f, 17.63f, 21.58f, 16.09f);
            path.c();
            path.j(19.48f, 16.81f);
            path.d(19.4f, 16.9f, 19.27f, 17.0f, 19.06f, 17.0f);
            path.e(-0.15f, 0.0f, -0.29f, -0.06f, -0.39f, -0.16f);
            path.h(15.83f, 14.0f);
            path.f(8.17f);
            path.i(-2.84f, 2.84f);
            path.d(5.23f, 16.94f, 5.09f, 17.0f, 4.94f, 17.0f);
            path.e(-0.21f, 0.0f, -0.34f, -0.1f, -0.42f, -0.19f);
            path.e(-0.08f, -0.09f, -0.16f, -0.23f, -0.13f, -0.44f);
            path.i(1.09f, -7.66f);
            path.d(5.63f, 7.74f, 6.48f, 7.0f, 7.47f, 7.0f);
            path.g(9.06f);
            path.e(0.99f, 0.0f, 1.84f, 0.74f, 1.98f, 1.72f);
            path.i(1.09f, 7.66f);
            path.d(19.63f, 16.58f, 19.55f, 16.72f, 19.48f, 16.81f);
            path.c();
            ImageVector.Builder.c(builder, path.a, solidColor);

            SolidColor solidColor2 = new SolidColor(color);
            PathBuilder path2 = new PathBuilder();
            path2.j(9.0f, 8.0f);
            path2.i(-1.0f, 0.0f);
            path2.i(0.0f, 2.0f);
            path2.i(-2.0f, 0.0f);
            path2.i(0.0f, 1.0f);
            path2.i(2.0f, 0.0f);
            path2.i(0.0f, 2.0f);
            path2.i(1.0f, 0.0f);
            path2.i(0.0f, -2.0f);
            path2.i(2.0f, 0.0f);
            path2.i(0.0f, -1.0f);
            path2.i(-2.0f, 0.0f);
            path2.c();
            ImageVector.Builder.c(builder, path2.a, solidColor2);

            SolidColor solidColor3 = new SolidColor(color);
            PathBuilder path3 = new PathBuilder();
            path3.j(17.0f, 12.0f);
            // Here the relative move is added as an explicit PathNode.RelativeMoveTo through a,
            // followed by b(2) and b(-2). path4 repeats the pattern from (15, 9), which is this
            // start shifted by (-2, -3).
            path3.a(new PathNode.RelativeMoveTo(-1.0f, 0.0f));
            path3.b(2.0f);
            path3.b(-2.0f);
            ImageVector.Builder.c(builder, path3.a, solidColor3);

            SolidColor solidColor4 = new SolidColor(color);
            PathBuilder path4 = new PathBuilder();
            path4.j(15.0f, 9.0f);
            path4.a(new PathNode.RelativeMoveTo(-1.0f, 0.0f));
            path4.b(2.0f);
            path4.b(-2.0f);
            ImageVector.Builder.c(builder, path4.a, solidColor4);
            image = builder.d();
            // Written only after all four batches have been added and d() returns.
            androidx.compose.material.icons.outlined.SportsEsportsKt.a = image;
        }
        return image;
    }
}
