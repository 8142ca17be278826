/*
 * Holds three ComposableLambdaImpl constants, each set once at class initialization from the
 * result of ComposableLambdaKt.c, called with its own integer key, a ComposableBodies lambda and
 * false.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl firstLambda = ComposableLambdaKt.c(-824160549, ComposableBodies.first, false);
    public static final ComposableLambdaImpl secondLambda = ComposableLambdaKt.c(218209618, ComposableBodies.second, false);
    public static final ComposableLambdaImpl thirdLambda = ComposableLambdaKt.c(-1867633197, ComposableBodies.third, false);
}
