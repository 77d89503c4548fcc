/*
 * Resume state for repository.getBusOperationStatus. On resumption it keeps the Result, sets the
 * sign bit of label and calls getBusOperationStatus again with four null arguments and itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl
import zallato.`fun`.myroute.data.repository.RouteRepository

class BusOperationStatusContinuation(
    val repository: RouteRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result wrapper is kept, so a success and a failure are both stored the same
        // way.
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return repository.getBusOperationStatus(null, null, null, null, this)  // 재호출
    }
}
