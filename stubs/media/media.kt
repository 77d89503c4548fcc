// media.ContentTypes: the JSON content type (Ktor's ContentType.Application.Json) that the GraphQL clients send as Accept.
package media

object ContentTypes {
    val acceptType = io.ktor.http.ContentType.Application.Json
}
