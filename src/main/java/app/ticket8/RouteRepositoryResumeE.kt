/*
 * Resume state for repository.fetchMyStations. invokeSuspend records the Result, sets the sign bit
 * of label and calls fetchMyStations with only this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteRepositoryResumeE(
    val repository: MyStationRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var extra: Any? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        // fetchMyStations takes no argument other than the continuation.
        return repository.fetchMyStations(this)  // 재호출
    }
}
