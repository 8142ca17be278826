/*
 * Holds one static ComposableLambdaImpl, built from RewardComposables.exploreMoreTextButton when
 * the class is first initialized.
 */
package app.theme.lambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.RewardComposables;

public abstract class ComposeLambdas
{
    /**
     * Being static final, every reference shares this single instance.
     */
    public static final ComposableLambdaImpl contentLambda = ComposableLambdaKt.c(
            559695402,
            RewardComposables.exploreMoreTextButton,
            false
    );
}
