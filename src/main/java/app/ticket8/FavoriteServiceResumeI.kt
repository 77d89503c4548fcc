/*
 * Resume state for service.updateCommuterPasses. invokeSuspend saves the Result, sets the sign bit
 * of label and calls updateCommuterPasses again. The items and segment fields are public vars that
 * outside code can set and read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FavoriteServiceResumeI(
    val service: GaldeBexRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var items: List<Any?>? = null
    var segment: DetailMapper? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        // One null argument is passed, plus this object as the continuation.
        return service.updateCommuterPasses(null, this)  // 재호출
    }
}
