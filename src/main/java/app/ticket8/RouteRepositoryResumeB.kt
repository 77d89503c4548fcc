/*
 * Resume state for repository.deleteMyStation. It stores the Result, sets the sign bit of label
 * and calls deleteMyStation again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteRepositoryResumeB(
    val repository: MyStationRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedIndex: Int = 0

    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        // The first argument is the literal 0, not savedIndex.
        return repository.deleteMyStation(0, this)
    }
}
