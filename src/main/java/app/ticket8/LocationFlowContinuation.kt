/*
 * Resumes manager.fetchWithTimeout: keeps the resumed value in result, sets the sign bit of label
 * to flag a resumption, then re-enters fetchWithTimeout with this.
 */
package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LocationFlowContinuation(
    val manager: ConfidentialInfoManager,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return manager.fetchWithTimeout(null, this)
    }
}
