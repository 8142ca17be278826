package app.quiz.ui

import android.view.MotionEvent

/** Consumes touch events that don't come from a finger. */
internal object NonStylusTouchFilter2 : (MotionEvent) -> Boolean {
    /**
     * Returning true claims the event, so the wrapped button sees only finger touches.
     */
    override fun invoke(event: MotionEvent): Boolean =
        event.getToolType(0) != MotionEvent.TOOL_TYPE_FINGER
}
