/*
 * Nearest-place search request; the coordinates and the optional range travel as strings.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class NearestSearchRequest(
    val lat: String,
    val lng: String,
    val range: String?
)
