// http.MediaType / MediaTypeMatcher: Ktor's ContentType and ContentTypeMatcher under the names app.draw.ObjectHolder uses.
package http

typealias MediaType = io.ktor.http.ContentType
typealias MediaTypeMatcher = io.ktor.http.ContentTypeMatcher
