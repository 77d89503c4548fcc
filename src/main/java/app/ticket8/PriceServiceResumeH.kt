/*
 * Resume state for priceService.fetchAreaInfo. It stores the Result, sets the sign bit of label
 * and re-enters fetchAreaInfo with two null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PriceServiceResumeH(
    val priceService: StationRouteRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    /**
     * minPrice, maxPrice and segment are nullable public vars that start as null. Any code that
     * reads them must handle null.
     */
    var minPrice: Double? = null
    var maxPrice: Double? = null
    var segment: DetailMapper? = null
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return priceService.fetchAreaInfo(null, null, this)  // 재호출
    }
}
