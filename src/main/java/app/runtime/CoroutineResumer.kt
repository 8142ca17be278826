/*
 * Holds the saved lifecycle, holder and result, and the state label, of
 * LifecycleSupport.withLifecycle while it is suspended. On resumption, invokeSuspend stores the
 * result, sets the label's sign bit to mark the call as a resume, and re-enters withLifecycle with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import androidx.lifecycle.Lifecycle
import app.common.LifecycleSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.z_2

// Suspend state kept between resumptions of LifecycleSupport.withLifecycle.
internal class CoroutineResumer(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var lifecycle: Lifecycle? = null

    @JvmField
    var holder: z_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return LifecycleSupport.withLifecycle(null, this)
    }
}
