// Maps the renamed Ktor HTTP names of gp (g_2 ContentType, t_2 HttpMessageBuilder, u_2 HttpMessage, each with its headers as a()) onto the served io.ktor.http.
package gp

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpMessage
import io.ktor.http.HttpMessageBuilder

typealias g_2 = ContentType

/** Headers read by name: d and C are get. */
class HeaderValues(private val headers: Headers) {
    fun d(name: String): String? = headers[name]

    fun C(name: String): String? = headers[name]
}

/** HttpMessageBuilder: a() is its headers. */
class t_2(private val builder: HttpMessageBuilder) {
    fun a(): HeaderValues = HeaderValues(builder.headers.build())
}

/** HttpMessage: a() is its headers. */
class u_2(private val message: HttpMessage) {
    fun a(): HeaderValues = HeaderValues(message.headers)
}
