/*
 * Turns animator callbacks into changes to the end icon visibility of an ApiHolder's
 * TextInputLayout, acting at only one edge of the animation for each instance. A kind other than 0
 * or 1 acts at neither edge. Every callback that is not handled defers to AnimatorListenerAdapter,
 * whose methods do nothing.
 */
package app.ui.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {
    // 0 shows the end icon when the animation starts, 1 hides it when the animation ends.
    public final int kind;
    public final ApiHolder inputLayout;

    public EndIconAnimatorListener(ApiHolder apiHolder, int i) {
        this.kind = i;
        this.inputLayout = apiHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                // Hiding only after the end keeps the icon on screen while the animation is still
                // running.
                this.inputLayout.textInputLayout.setEndIconVisible(false);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // Showing before the first frame keeps the icon visible for the whole animation.
                this.inputLayout.textInputLayout.setEndIconVisible(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
