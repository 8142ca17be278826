package transition;

import icons.ButtonIcons;

/** A factory that creates a {@link Transition} for a {@link DrawableTarget}. */
public interface TransitionFactory {
    /**
     * Returns the transition used to show the request's result on the target.
     *
     * @param target The target that displays the result.
     * @param request The result to transition to.
     */
    Transition create(DrawableTarget target, ButtonIcons request);

    /**
     * NoTransitionFactory equality is by type, so every instance equals this shared constant.
     */
    NoTransitionFactory NONE = new NoTransitionFactory();
}
