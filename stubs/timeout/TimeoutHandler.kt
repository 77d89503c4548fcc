// timeout.TimeoutHandler: HttpTimeout's send handler (the request, connect and socket timeouts), the served plugin's own.
package timeout

import http.servedLambda
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation

fun TimeoutHandler(request: Long?, connect: Long?, socket: Long?, continuation: Continuation<*>?): suspend Send.Sender.(HttpRequestBuilder) -> HttpClientCall =
    servedLambda("HttpTimeoutKt\$HttpTimeout\$3\$1", request, connect, socket, continuation)
