/*
 * Resume state for service.observeCommuterPasses. invokeSuspend records the Result, sets the sign
 * bit of label and calls observeCommuterPasses again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class Category(
    val service: GaldeBexRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        // The only ordinary argument is null. This continuation is passed as the last parameter.
        return service.observeCommuterPasses(null, this)  // 재호출
    }
}
