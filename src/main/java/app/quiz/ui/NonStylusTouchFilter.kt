package app.quiz.ui

import android.view.MotionEvent

/** Consumes touch events that don't come from a finger. */
internal object NonStylusTouchFilter : (MotionEvent) -> Boolean {
    /**
     * Only pointer index 0 is checked, so the tool type of a second touching pointer is ignored.
     */
    override fun invoke(event: MotionEvent): Boolean =
        event.getToolType(0) != MotionEvent.TOOL_TYPE_FINGER
}
