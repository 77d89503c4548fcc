/*
 * Resumes repository.fetchRoute: sets the sign bit of label to mark a resumption, then re-enters
 * fetchRoute with this.
 */
package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteContinuation2(
    val repository: CyroTixRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var route: DetailMapper? = null

    var result: String? = null

    var state: Any? = null

    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        // The resumed value goes into state; the String field result and route stay unchanged.
        state = value
        label = label or Int.MIN_VALUE
        return repository.fetchRoute(this)
    }
}
