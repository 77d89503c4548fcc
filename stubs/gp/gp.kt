// Maps the renamed Ktor HTTP names of gp (g_2 ContentType, t_2 HttpMessageBuilder, u_2 HttpMessage) onto the served io.ktor.http; TextItem = its TextContent.
package gp

typealias g_2 = io.ktor.http.ContentType
typealias t_2 = io.ktor.http.HttpMessageBuilder
typealias u_2 = io.ktor.http.HttpMessage

/** TextItem: Ktor's text body (its text). */
typealias TextItem = io.ktor.http.content.TextContent
