package app.route.search

import app.spot.SearchSpotResult
import kotlinx.coroutines.flow.FlowCollector

class SearchStateUpdater(private val outer: PlaceSearchViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        isLoading: Boolean,
        searchQuery: String?,
        coordinates: SearchSpotResult,
        spotCategories: List<*>,
        transportationCategories: List<*>
    ) {
        collector.emit(
            when {
                // Loading takes precedence, so a non-blank query still yields
                // SaveFavoriteContinuation while loading.
                isLoading -> {
                    SaveFavoriteContinuation
                }

                // A null, empty or whitespace-only query falls through to the idle state with both
                // category lists.
                searchQuery != null && searchQuery.isNotBlank() -> {
                    RemoveFavoriteContinuation(
                        coordinates.allSpotList,
                        coordinates.trafficSpotList
                    )
                }

                else -> {
                    SaveRoutesContinuation(
                        outer._idleState,
                        spotCategories,
                        transportationCategories
                    )
                }
            }
        )
    }

}
