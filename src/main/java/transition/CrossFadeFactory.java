/*
 * Picks the transition for a request: a cross-fade for a ResourceIcon whose kind is not 1, and a
 * NoTransition for everything else. Two factories are equal when both duration and flag match.
 */
package transition;

import icons.ButtonIcons;
import icons.ResourceIcon;

public final class CrossFadeFactory implements TransitionFactory {

    public final int durationMillis;

    /**
     * The constructor sets this to false and it is final, so every transition built here gets
     * false.
     */
    public final boolean isCrossFadeEnabled;

    public CrossFadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        isCrossFadeEnabled = false;
        // The check runs after the fields are assigned; a duration of 0 or below throws, so no
        // factory exists with one.
        if (durationMillis > 0) {
            return;
        } else {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public Transition create(DrawableTarget target, ButtonIcons request) {
        if (!(request instanceof ResourceIcon)) {
            return new NoTransition(target, request);
        }
        if (((ResourceIcon) request).kind == 1) {
            return new NoTransition(target, request);
        }
        return new CrossFadeTransition(target, request, durationMillis, isCrossFadeEnabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CrossFadeFactory) {
            CrossFadeFactory otherFactory = (CrossFadeFactory) other;
            return ((durationMillis == otherFactory.durationMillis) && isCrossFadeEnabled == otherFactory.isCrossFadeEnabled);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For 300 ms: 31 * 300 + Boolean.hashCode(false) = 9300 + 1237 = 10537.
        return ((31 * durationMillis) + Boolean.hashCode(isCrossFadeEnabled));
    }
}
