package app.ui.quizresult

import android.view.MotionEvent

// Accepts every touch that is not made with a finger (tool type 1).
object TouchFilter : (MotionEvent) -> Boolean {
    /**
     * Only the first pointer is checked; in a multi-touch event the other pointers' tool types are
     * ignored.
     */
    override fun invoke(event: MotionEvent): Boolean {
        val toolType = event.getToolType(0)
        return !(toolType == 1)
    }
}
