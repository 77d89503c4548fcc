/*
 * Holds one card token for a card search request; the field is private and immutable.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class SearchGmoCardRequest(
    private val token: String
)
