/*
 * Holds two ComposableLambdaImpl instances created once, when the class loads, by
 * ComposableLambdaKt.c. Each is created from a fixed integer argument and either
 * GameScreenLambda.screen21 or RewardComposables.stickyHeaderListItem, so every reader shares the
 * same instance.
 */
package app.rules;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.compose.GameScreenLambda;
import app.ui.compose.RewardComposables;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl contentLambda = ComposableLambdaKt.c(
            467440796, GameScreenLambda.screen21, false
    );
    public static final ComposableLambdaImpl overlayLambda = ComposableLambdaKt.c(
            -2106286146, RewardComposables.stickyHeaderListItem, false
    );
}
