/*
 * Carries a single required token string and nothing else.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class GetGmoInfoRequest(
    private val token: String
)
