/*
 * Publishes a chosen map place as the view model's search text and as the only search result and
 * selected pin.
 */
package zallato.`fun`.myroute.viewmodel.map

import kotlinx.coroutines.CoroutineScope
import pin.SpotPlaceMapper
import place.MapPlace

internal class SearchQueryUpdater(
    private val place: MapPlace,
    private val query: String,
    private val viewModel: MainMapViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val name = place.name ?: ""
        // A non-empty query wins over the place name, and a null name becomes an empty string.
        val text = if (query.isNotEmpty()) query else name
        viewModel.searchText.emit(text)
        val mapPin = SpotPlaceMapper.fromMapPlace(place)
        viewModel.searchResultPins.emit(listOf(mapPin))
        viewModel.selectedPins.emit(listOf(mapPin))
    }
}
