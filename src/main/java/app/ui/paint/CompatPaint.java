package app.ui.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import geometry.PointHolder;

/**
 * A {@link Paint} that clamps alpha values to the 0-255 range and ignores text locales.
 */
public final class CompatPaint extends Paint {

    public CompatPaint() {
        super();
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(PorterDuff.Mode mode, int flags) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int alpha) {
        // Below API 30 the clamped alpha is written straight into the color.
        if (Build.VERSION.SDK_INT < 30) {
            PointF point = PointHolder.point;
            int clampedAlpha = Math.max(0, Math.min(255, alpha));
            setColor((clampedAlpha << 24) | (getColor() & 0x00FFFFFF));
        } else {
            PointF point = PointHolder.point;
            int clampedAlpha = Math.max(0, Math.min(255, alpha));
            super.setAlpha(clampedAlpha);
        }
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
        // Text locales are intentionally ignored.
    }
}
