/*
 * Continuation state for SwitchingCollector.emit. When resumed, it stores the incoming result,
 * sets the top bit of label, and calls emit again with a null value and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.benefit.viewmodel

import app.fragment.handler.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class Banner(
    private val owner: SwitchingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 재개 호출임을 표시하는 플래그
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
