/*
 * Shows a request on its target at once, with no params object: a ResourceIcon passes its resource
 * field and a PlainIcon passes getImage().
 */
package transition;

import icons.ButtonIcons;
import icons.PlainIcon;
import icons.ResourceIcon;

/** A [Transition] that draws the result on [target]. */
public final class NoTransition implements Transition {
    public final DrawableTarget target;
    public final ButtonIcons request;

    public NoTransition(DrawableTarget target, ButtonIcons request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public void execute() {
        // Other request types fall through both checks and set nothing.
        if(request instanceof ResourceIcon) {
            target.setImage(((ResourceIcon)request).resource);
        } else if(request instanceof PlainIcon) {
            target.setPlainImage(request.getImage());
        }
    }
}
