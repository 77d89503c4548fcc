/*
 * Resumes repository.fetchAddress: keeps the resumed value in result, sets the sign bit of label
 * to mark a resumption, then re-enters fetchAddress with this as continuation.
 */
package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LocationCacheContinuation(
    val repository: StationRouteRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.fetchAddress(null, null, this)
    }
}
