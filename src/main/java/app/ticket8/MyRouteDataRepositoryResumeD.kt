/*
 * Resume state for repository.getPolyline. On resumption it stores the Result, sets the sign bit
 * of label and calls getPolyline again with a null argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl
import zallato.`fun`.myroute.data.repository.RouteRepository

class MyRouteDataRepositoryResumeD(
    val repository: RouteRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For example, label 3 becomes 0x80000003. Masking off the sign bit gives 3 again.
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return repository.getPolyline(null, this)  // 재호출
    }
}
