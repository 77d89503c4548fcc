/*
 * Immutable search screen state: a loading flag plus the station details listed.
 */
package app.mystation.search

import app.route.model.StationDetail as MyStationSearchData

data class MyStationSearchUiState(
    val isLoading: Boolean,
    val spotList: List<MyStationSearchData>
)
