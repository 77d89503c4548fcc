/*
 * Resumption frame for owner.loadTimetable: invokeSuspend keeps the incoming result, sets the sign
 * bit of resultFlags, then calls loadTimetable again with itself as continuation.
 */
package app.departures

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(
    val owner: MyStationTimetableViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedInteger: Int? = null
    var result: Any? = null
    var resultFlags: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        resultFlags = resultFlags or Int.MIN_VALUE
        return owner.loadTimetable(this)
    }
}
