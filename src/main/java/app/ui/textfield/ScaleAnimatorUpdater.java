/*
 * Copies each animated value from a ValueAnimator onto the end icon view of an ApiHolder, applying
 * it either as alpha or as a uniform scale.
 */
package app.ui.textfield;

import android.animation.ValueAnimator;

public final class ScaleAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ApiHolder target;
    // 0 animates the icon's alpha, otherwise its scale.
    public final int kind;

    public ScaleAnimatorUpdater(ApiHolder apiHolder, int i) {
        this.kind = i;
        this.target = apiHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                // The animator must produce Float values. Any other animated type fails this cast
                // with ClassCastException.
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                this.target.endIconView.setAlpha(floatValue);
                return;
            default:
                float floatValue2 = ((Float) animation.getAnimatedValue()).floatValue();
                // Applying one value to both axes keeps the icon's proportions. For example, 0.5
                // halves both its width and its height on screen.
                this.target.endIconView.setScaleX(floatValue2);
                this.target.endIconView.setScaleY(floatValue2);
                return;
        }
    }
}
