/*
 * Resume state for store.loadOfficialMemos. It keeps the Result, sets the sign bit of label and
 * calls loadOfficialMemos again with only this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteStoreResumeF(
    val store: MemoRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return store.loadOfficialMemos(this)  // 재호출
    }
}
