package app.network.http

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse

/**
 * What HttpInterceptor's kind 0 hands each request to: its handler answers in place of the rest of the chain.
 */
class GaldeBexStatus(val handler: Handler) {
    fun interface Handler {
        suspend fun handle(request: HttpRequest): HttpResponse
    }
}
