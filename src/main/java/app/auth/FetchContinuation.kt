@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import api.request.RouteSectionApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspension state for fetchProfile so the call can resume after waiting.
 */
internal class FetchContinuation(
    val service: ProfileRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Keeps the session value alive across the suspension for use on resume.
     */
    var session: RouteSectionApi? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit flags a resumption so the state machine continues at its saved label
        this.state = this.state or Int.MIN_VALUE
        return service.fetchProfile(this)
    }
}
