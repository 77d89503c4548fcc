// handler.RequestHandler: BodyProgress's rendered-request handler (kind 3, the only one a file builds), the served plugin's own.
package handler

import http.servedLambda
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import kotlin.coroutines.Continuation

fun RequestHandler(kind: Int, continuation: Continuation<*>?): suspend (HttpRequestBuilder, OutgoingContent) -> OutgoingContent? =
    servedLambda("BodyProgressKt\$BodyProgress\$1\$1", continuation)
