/*
 * Resume state for service.loadTermsOfUse. invokeSuspend saves the Result, sets the sign bit of
 * label and calls loadTermsOfUse again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteServiceResumeY(
    val service: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedIndex: Int = 0
    var segment: DetailMapper? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        // The literal 0 is passed as the first argument, not savedIndex.
        return service.loadTermsOfUse(0,this)  // 재호출
    }
}
