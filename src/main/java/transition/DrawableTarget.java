package transition;

import android.graphics.drawable.Drawable;
import target.ImageTarget;

/** A target that exposes its current drawable. */
public interface DrawableTarget extends ImageTarget {
    /**
     * CrossFadeTransition reads this as the first argument of its CrossFadeParams.
     */
    Drawable getDrawable();
}
