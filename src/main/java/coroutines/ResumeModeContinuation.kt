/*
 * Scoped coroutine that wraps a caller continuation and hands its final state back to it. It
 * exposes that continuation as the caller stack frame and reports no stack trace element of its
 * own.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine

internal open class ResumeModeContinuation<in T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext,
) : AbstractCoroutine<T>(context, true), CoroutineStackFrame {

    final override val isScopedCoroutine: Boolean
        get() = true

    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    /**
     * Completion resumes through intercepted() with a cancellable resume, so the caller's
     * dispatcher decides where it continues.
     */
    override fun afterCompletion(state: Any?) {
        continuation.intercepted().resumeCancellableWith(state.toResult())
    }

    override fun afterResume(state: Any?) {
        // Resume directly without intercepted()
        continuation.resumeWith(state.toResult())
    }
}
