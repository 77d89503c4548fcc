/*
 * Carries the state of loadProfileWithTwoStep over a suspension; invokeSuspend stores the outcome,
 * flags the label and re-enters that function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import zallato.`fun`.myroute.data.client.rest.response.GetProfileResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProfileContinuation(
    val service: ProfileRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * profile and previousProfile keep two GetProfileResponse values alive across the suspension.
     */
    var profile: GetProfileResponse? = null
    var previousProfile: GetProfileResponse? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept as the Result wrapper itself.
        this.result = result
        // Sign bit flags a resumption so the state machine continues at its saved label
        this.state = this.state or Int.MIN_VALUE
        return service.loadProfileWithTwoStep(this)
    }
}
