/*
 * Resumes repository.fetchRouteText: keeps the resumed value in result, sets the sign bit of label
 * to mark a resumption, then re-enters fetchRouteText with this.
 */
package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteContinuation22(
    val repository: CyroTixRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    /**
     * invokeSuspend never writes text or route.
     */
    var text: String? = null

    var route: DetailMapper? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.fetchRouteText(this)
    }
}
