// The GraphQL client's (Apollo's) HttpResponse built from its status, headers and body, as app/network/http/HttpInterceptor.kt builds it.
package http

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpResponse
import okio.BufferedSource

fun HttpResponseData(status: Int, headers: List<HttpHeader>, ba: BufferedSource?): HttpResponse =
    HttpResponse.Builder(status).addHeaders(headers).apply { if (ba != null) body(ba) }.build()
