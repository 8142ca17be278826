/*
 * Applies a request's image to a target. It builds one CrossFadeParams from the target's current
 * drawable and the request, then passes it to the setter that fits the request type.
 */
package transition;

import crossfade.CrossFadeParams;
import icons.ButtonIcons;
import icons.PlainIcon;
import icons.ResourceIcon;

public final class CrossFadeTransition implements Transition {

    public final DrawableTarget target;
    public final ButtonIcons request;
    public final int durationMillis;
    public final boolean isCrossFadeEnabled;

    public CrossFadeTransition(DrawableTarget target, ButtonIcons request, int durationMillis, boolean isCrossFadeEnabled) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
        // Rejects a duration of 0 or below even when the transition is built directly rather than
        // through CrossFadeFactory.
        if (durationMillis > 0) {
            return;
        } else {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public void execute() {
        // The fifth argument is false only for a ResourceIcon with isPlaceholder set; any other
        // request passes true.
        CrossFadeParams params = new CrossFadeParams(
                target.getDrawable(),
                request.getImage(),
                request.getSpec().sizeMode,
                durationMillis,
                !(request instanceof ResourceIcon) || !((ResourceIcon) request).isPlaceholder,
                isCrossFadeEnabled
        );

        // For a request that is neither a ResourceIcon nor a PlainIcon, the params are built but
        // the target is left unchanged.
        if (request instanceof ResourceIcon) {
            target.setImage(params);
        } else if (request instanceof PlainIcon) {
            target.setPlainImage(params);
        }
    }
}
