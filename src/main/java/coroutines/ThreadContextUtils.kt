/*
 * Saves and restores ThreadContextElement values around code run in a coroutine context.
 * updateThreadContext first sizes the context by folding from 0. Zero gives the noThreadElements
 * marker, a count builds a ThreadState filled by a second fold, and any other state is treated as
 * a single element. The returned state goes to restoreThreadContext afterwards.
 */
package coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol
import kotlin.coroutines.CoroutineContext

internal object ThreadContextUtils {
    val noThreadElements: Any = Symbol("NO_THREAD_ELEMENTS")
    val updateStateElement: (Any?, CoroutineContext.Element) -> Any? = folds.ContextFold.countElements
    val updateThreadContextElement: (Any?, CoroutineContext.Element) -> Any = folds.ContextFold.findElement
    val countThreadElements: (ThreadState, CoroutineContext.Element) -> ThreadState = folds.ContextFold.updateState

    fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
        if (oldState === noThreadElements) return
        if (oldState is ThreadState) {
            // Elements are restored in reverse index order, undoing the updates from last to
            // first.
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        } else {
            (context.fold(null, updateThreadContextElement) as ThreadContextElement<Any?>)
                .restoreThreadContext(context, oldState)
        }
    }

    fun threadContextSize(context: CoroutineContext): Any = context.fold(0, updateStateElement)!!

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any {
        // A non-null oldState skips the size fold and is used directly as the state.
        val state = oldState ?: threadContextSize(context)
        return when {
            state === 0 -> noThreadElements
            state is Int -> {
                context.fold(ThreadState(context, state), countThreadElements)
            }
            else -> {
                (state as ThreadContextElement<Any?>).updateThreadContext(context)
            }
        }
    }
}
