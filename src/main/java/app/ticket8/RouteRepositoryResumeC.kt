/*
 * Resume state for repository.searchBusStations. invokeSuspend keeps the Result, sets the sign bit
 * of label and re-enters searchBusStations with three null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteRepositoryResumeC(
    val repository: MyStationRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var routes: List<Any?>? = null
    var ids: Set<Any?>? = null
    /**
     * Starts at 0. Nothing in this class changes it.
     */
    var savedIndex: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return repository.searchBusStations(null, null, null, this)  // 재호출
    }
}
