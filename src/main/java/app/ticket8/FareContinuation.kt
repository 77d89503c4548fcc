/*
 * Resumes repository.fetchFare: keeps the resumed value in result, sets the sign bit of label to
 * mark a resumption, then re-enters fetchFare with this object as continuation.
 */
package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FareContinuation(
    val repository: GaldeBexRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var label: Int = 0

    /**
     * invokeSuspend never touches text, code, list or route.
     */
    var text: String? = null

    var code: String? = null

    var list: ArrayList<Any?>? = null

    var route: DetailMapper? = null

    var result: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.fetchFare(null, null, null, this)
    }
}
