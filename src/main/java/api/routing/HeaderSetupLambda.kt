/*
 * Adds four common headers to a Ktor request builder: the API version, content language, a JSON
 * Accept type, and a terminalId taken from the key's token.
 */
package api.routing

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import app.di5.TokenPair

internal suspend fun TokenPair.headerSetup(header: HttpRequestBuilder) {
    header.header("Version", options.apiVersion)
    header.header(HttpHeaders.ContentLanguage, options.language)
    header.header(HttpHeaders.Accept, ContentType.Application.Json.toString())
    header.header("terminalId", key.getToken())
}
