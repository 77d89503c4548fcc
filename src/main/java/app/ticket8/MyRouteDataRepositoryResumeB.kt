/*
 * Resume state for repository.getBusLocationInfo. invokeSuspend saves the Result, sets the sign
 * bit of label and calls getBusLocationInfo again with a null argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl
import zallato.`fun`.myroute.data.repository.RouteRepository

class MyRouteDataRepositoryResumeB(
    val repository: RouteRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    /**
     * Starts at 0. OR is idempotent, so resuming more than once leaves the sign bit set and the
     * low bits unchanged.
     */
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return repository.getBusLocationInfo(null, this)  // 재호출
    }
}
