/*
 * Request body that carries a single nullable token.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class LinkComIdRequest(
    var token: String?
)
