/*
 * Resume state for service.fetchReservationList. invokeSuspend records the Result, sets the sign
 * bit of label and calls fetchReservationList again with three null arguments and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteServiceResumeB2(
    val service: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    /**
     * routes, routeId and name are public nullable vars. They start as null and this class never
     * assigns them.
     */
    var routes: List<Any?>? = null
    var routeId: String? = null
    var name: String? = null
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return service.fetchReservationList(null, null, null, this)  // 재호출
    }
}
