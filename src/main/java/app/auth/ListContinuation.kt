@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspension state for fetchNotices so the call can resume after waiting.
 */
internal class ListContinuation(
    val service: NoticeRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Keeps the collected list alive across the suspension point.
     */
    var items: ArrayList<Any?>? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit flags a resumption so the state machine continues at its saved label
        this.state = this.state or Int.MIN_VALUE
        return service.fetchNotices(null, this)
    }
}
