/*
 * Bundles a required Route list with a required list of adUnitIds strings.
 */
package app.route

data class RouteSearchResponse(
    val routeList: List<Route>,
    val adUnitIds: List<String>
)
