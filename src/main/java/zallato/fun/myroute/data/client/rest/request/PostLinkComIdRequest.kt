/*
 * Request body that carries only a non-null redirect URL.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class PostLinkComIdRequest(
    val redirectUrl: String
)
