/*
 * Resume state for manager.checkFlag. invokeSuspend saves the Result, sets the sign bit of label
 * and calls checkFlag again with a null argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchServiceResumeH(
    val manager: ConfidentialInfoManager,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 재개 플래그 설정
        return manager.checkFlag(null, this)  // 재호출
    }
}
