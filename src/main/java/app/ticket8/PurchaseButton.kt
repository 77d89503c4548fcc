/*
 * Resume state for service.fetchTicketInfo. It stores the Result, sets the sign bit of label and
 * calls fetchTicketInfo again with two null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PurchaseButton(
    val service: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    /**
     * routeId, name and segment are public nullable vars. They are set outside this class and
     * start as null.
     */
    var routeId: String? = null
    var name: String? = null
    var segment: DetailMapper? = null
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return service.fetchTicketInfo(null, null, this)  // 재호출
    }
}
