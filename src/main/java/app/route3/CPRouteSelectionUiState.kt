/*
 * Immutable snapshot of the route selection screen: loading flag, company name, fetched routes,
 * and the action and dialog values.
 */
package app.route3

import galdebex.GaldeBexRoute as RoutePoint

data class CPRouteSelectionUiState(
    val isLoading: Boolean,
    val selectedCompanyName: String,
    val routes: List<RoutePoint>,
    val action: Banner,
    val dialog: FacilityParcelCreator
)
