/*
 * Holds three composable lambdas that are created once when the class loads. Each is built by
 * ComposableLambdaKt.c from a fixed integer key and a content lambda taken from GameScreenLambda
 * or RewardComposables, so every caller shares the same instances.
 */
package app.ui.bonus;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.GameScreenLambda;
import app.ui.compose.RewardComposables;

public abstract class ComposeSingletons {
    public static final ComposableLambdaImpl lambda1 = ComposableLambdaKt.c(-279066, GameScreenLambda.screen7, false);
    public static final ComposableLambdaImpl lambda2 = ComposableLambdaKt.c(26670913, GameScreenLambda.screen8, false);
    public static final ComposableLambdaImpl lambda3 = ComposableLambdaKt.c(116854080, RewardComposables.claimRewardButton, false);
}
