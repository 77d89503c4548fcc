package app.route.search

/**
 * The place search screen's state, as SearchStateUpdater derives it: searching, the results of a
 * non-blank query, or [Idle].
 */
sealed class SearchUiState

/** An autocomplete lookup is running. */
data object SaveFavoriteContinuation : SearchUiState()

/** The lookup's results: the place predictions, then the POIs (null when the POI search gave none). */
data class RemoveFavoriteContinuation(val allSpotList: List<Any>, val trafficSpotList: List<Any>?) : SearchUiState()
