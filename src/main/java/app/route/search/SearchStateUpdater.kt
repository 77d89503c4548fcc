/*
 * Turns the combined search inputs into a single UI state and emits it to the given collector.
 * Loading takes precedence over everything else. A non-blank query emits the spot and traffic
 * lists of the search result. Otherwise the idle state is built from the view model's state and
 * both category lists.
 */
package app.route.search

import app.spot.SearchSpotResult
import kotlinx.coroutines.flow.FlowCollector

class SearchStateUpdater(private val outer: PlaceSearchViewModel) :
    suspend (FlowCollector<SearchUiState>, Boolean, String?, SearchSpotResult, List<Any>, List<Any>) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<SearchUiState>,
        isLoading: Boolean,
        searchQuery: String?,
        coordinates: SearchSpotResult,
        spotCategories: List<Any>,
        transportationCategories: List<Any>
    ) {
        collector.emit(
            when {
                isLoading -> {
                    SaveFavoriteContinuation
                }

                // A query of only spaces counts as no query and falls through to the idle state,
                // just like null.
                searchQuery != null && searchQuery.isNotBlank() -> {
                    RemoveFavoriteContinuation(
                        coordinates.allSpotList,
                        coordinates.trafficSpotList
                    )
                }

                else -> {
                    Idle(
                        outer.state,
                        spotCategories,
                        transportationCategories
                    )
                }
            }
        )
    }

}
