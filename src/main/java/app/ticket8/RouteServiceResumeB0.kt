/*
 * Resume state for service.saveNoCodeAndUseCoupon. It stores the Result, sets the sign bit of
 * label and re-enters saveNoCodeAndUseCoupon with three null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteServiceResumeB0(
    val service: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return service.saveNoCodeAndUseCoupon(null, null, null, this)  // 재호출
    }
}
