package app.coroutines

import app.spot.PoiSearch

/** A spot lookup's answer (PoiSearchRepository.searchById): the spots found, or a refused request. */
sealed interface PoiSearchResult {
    data class Success(val spots: List<PoiSearch>) : PoiSearchResult

    data object Failure : PoiSearchResult
}
