/*
 * Resumption frame for owner.autoScroll: invokeSuspend stores the result, sets the top bit of
 * resultFlags, and passes itself back into autoScroll.
 */
package app.departures

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    val owner: MyStationTimetableViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        resultFlags = resultFlags or Int.MIN_VALUE
        return owner.autoScroll(this)
    }
}
