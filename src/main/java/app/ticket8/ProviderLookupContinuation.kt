/*
 * Uses the same resume pattern for StationRouteRepository.fetchRouteByLocation, with providerId,
 * accountId, token, pair and flow held as fields so their values outlive each suspension of that
 * method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.ticket8

import kotlin.Pair
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.remote.DetailMapper

class ProviderLookupContinuation(
    val repository: StationRouteRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var providerId: String? = null
    var accountId: String? = null
    var token: String? = null
    var pair: Pair<*, *>? = null
    var flow: DetailMapper? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the owner's state machine to reuse this continuation.
        val mask = label or Int.MIN_VALUE
        // For example, label 1 becomes 1 or Int.MIN_VALUE, which is -2147483647; the low bits
        // still hold the step.
        this.label = mask
        return repository.fetchRouteByLocation(null, null, null, this)
    }
}
