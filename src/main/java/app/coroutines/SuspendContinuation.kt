/*
 * Resumes MemoCreationViewModel.submitMemo after suspension by storing the result and calling
 * submitMemo again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of MemoCreationViewModel.submitMemo; resumes it with the stored result.
class SuspendContinuation(val owner: MemoCreationViewModel, impl: ContinuationImpl?) :
    ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resumed, while the low bits keep the
        // saved step.
        label = label or Int.MIN_VALUE
        return MemoCreationViewModel.submitMemo(owner, null, this)
    }
}
