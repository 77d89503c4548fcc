/*
 * Resume state for service.fetchRoutes: invokeSuspend keeps the outcome, sets the sign bit of
 * label and calls fetchRoutes again with itself. The suppression lets the class extend the
 * internal ContinuationImpl and read Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ApiRepository(
    val service: GaldeBexRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var routes: List<Any?>? = null
    var name: String? = null
    var segment: DetailMapper? = null
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the unwrapped Result.value here, where the sibling classes store the whole
        // Result.
        this.result = result.value
        // OR with Int.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and the low
        // bits stay the same.
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return service.fetchRoutes(null, null, this)  // 재호출
    }
}
