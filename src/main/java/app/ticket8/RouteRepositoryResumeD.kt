/*
 * Resume state for repository.fetchBusLocation. It saves the Result, sets the sign bit of label
 * and calls fetchBusLocation again with three null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteRepositoryResumeD(
    val repository: MyStationRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var routeId: String? = null
    var name: String? = null
    var code: String? = null
    /**
     * A star-projected Pair, so reads give Any? and nothing but null can be stored into its
     * components.
     */
    var pair: Pair<*, *>? = null
    var segment: DetailMapper? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return repository.fetchBusLocation(null, null, null, this)  // 재호출
    }
}
