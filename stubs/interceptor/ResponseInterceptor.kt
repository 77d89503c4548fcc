// interceptor.ResponseInterceptor: BodyProgress's received-response handler (the one form a file builds), the served plugin's own.
package interceptor

import http.servedLambda
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation

fun ResponseInterceptor(kind: Int, arity: Int, continuation: Continuation<*>?): suspend (HttpResponse) -> HttpResponse? =
    servedLambda("BodyProgressKt\$BodyProgress\$1\$2", continuation)
