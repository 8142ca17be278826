/*
 * Stateless factory that returns a new NoTransition on every call. Each instance equals every
 * other, and hashCode comes from the class, so equal instances hash alike.
 */
package transition;

import icons.ButtonIcons;

public final class NoTransitionFactory implements TransitionFactory {

    @Override
    public Transition create(DrawableTarget target, ButtonIcons request) {
        return new NoTransition(target, request);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NoTransitionFactory;
    }

    @Override
    public int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }
}
