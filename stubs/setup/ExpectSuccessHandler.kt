// setup.ExpectSuccessHandler: HttpCallValidator's request set-up (a request's expectSuccess unless it has one), the served plugin's own.
package setup

import http.servedLambda
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation

fun ExpectSuccessHandler(expectSuccess: Boolean, continuation: Continuation<*>?): suspend (HttpRequestBuilder) -> Unit =
    servedLambda("HttpCallValidatorKt\$HttpCallValidator\$2\$1", expectSuccess, continuation)
