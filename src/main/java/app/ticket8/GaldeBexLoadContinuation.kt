@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.remote.DetailMapper

/**
 * Resume state for loadGaldeBex: key and flow survive suspensions, label marks where to
 * continue and result holds the awaited outcome.
 */
class GaldeBexLoadContinuation(
    val source: GaldeBexRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var key: String? = null
    var flow: DetailMapper? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the owner's state machine to reuse this continuation.
        val mask = label or Int.MIN_VALUE
        this.label = mask
        return source.loadGaldeBex(null, this)
    }
}
