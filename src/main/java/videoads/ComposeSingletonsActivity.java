/*
 * Holds three composable lambdas that are created once when the class loads. Each is built by
 * ComposableLambdaKt.c from a fixed integer key and a content lambda taken from RewardComposables
 * or ScreenContent, so every caller shares the same instances.
 */
package videoads;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.RewardComposables;
import app.navigation.ScreenContent;

public abstract class ComposeSingletonsActivity {
    public static final ComposableLambdaImpl lambda1 = ComposableLambdaKt.c(-2018631443, RewardComposables.lazyItemPlaceholderSecondary, false);
    public static final ComposableLambdaImpl lambda2 = ComposableLambdaKt.c(-353727285, RewardComposables.watchVideoButton, false);
    public static final ComposableLambdaImpl lambda3 = ComposableLambdaKt.c(920876287, ScreenContent.diamondItems, false);
}
