@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ApiRepository.continueWith]: stores the resumed result,
 * marks the label as resumed and calls back into it.
 */
class StateContinuation(
    private val owner: ApiRepository,
    impl: ContinuationImpl,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(impl) {
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // The result is stored before re-entering continueWith so the owner can read it there.
        this.result = result
        // Setting the sign bit marks this continuation as resumed.
        stateBits = stateBits or Int.MIN_VALUE
        return owner.continueWith(this)
    }
}
