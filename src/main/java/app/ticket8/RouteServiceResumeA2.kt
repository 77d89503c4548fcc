/*
 * Resume state for service.fetchUsingTickets. invokeSuspend saves the Result, sets the sign bit of
 * label and calls fetchUsingTickets again with a null argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteServiceResumeA2(
    val service: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    /**
     * Declared as a concrete ArrayList, so only an ArrayList or null can be stored here.
     */
    var items: ArrayList<Any?>? = null
    var segment: DetailMapper? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return service.fetchUsingTickets(null, this)  // 재호출
    }
}
