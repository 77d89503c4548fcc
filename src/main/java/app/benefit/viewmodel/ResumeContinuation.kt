/*
 * Resumption record for SwitchingCollector.emit. invokeSuspend saves the result, marks label with
 * its sign bit, and re-invokes emit, passing null as the value and this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.benefit.viewmodel

import app.fragment.handler.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(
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
