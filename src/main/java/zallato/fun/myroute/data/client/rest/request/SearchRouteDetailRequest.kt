/*
 * Identifies one route by its number, plus a mode string, for a detail search.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class SearchRouteDetailRequest(
    private val routeNo: String,
    private val mode: String
)
