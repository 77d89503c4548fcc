/*
 * Holds the saved state of a suspended HttpInterceptor.intercept call. On resumption it stores the
 * incoming result, flags labelState, and calls intercept again with itself as the continuation.
 */
package app.api.response

import app.network.http.HttpInterceptor
import http.HttpRequestData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResponseContinuation(
    val service: HttpInterceptor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var session: HttpRequestData? = null
    var token: String? = null

    var result: Any? = null
    /**
     * The resume flag is ORed into this value, so a stored state of 1 becomes 1 or Int.MIN_VALUE,
     * which is -2147483647 and negative.
     */
    var labelState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended state
        this.labelState = this.labelState or Int.MIN_VALUE
        return service.intercept(null, null, this)
    }
}
