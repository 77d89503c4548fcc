/*
 * Runs one autocomplete search per query. It sets the view model's loading flag, combines POI
 * results and place suggestions into one SearchSpotResult for the collector, then clears the flag.
 */
package app.route.search

import kotlinx.coroutines.flow.FlowCollector
import app.spot.SearchSpotResult
import com.google.android.gms.common.api.ApiException
import com.google.firebase.perf.metrics.h_2
import java.util.Objects

class AutocompleteLambda(
  private val viewModel: PlaceSearchViewModel,
) : suspend (FlowCollector<SearchSpotResult>, String) -> Unit {

  override suspend operator fun invoke(flowCollector: FlowCollector<SearchSpotResult>, query: String) {
    viewModel.isLoading.emit(true)
    try {
      val poiStart = viewModel.poiSearchRepository.searchPois(query)
      try {
        val places = viewModel.placesRepository.autocomplete(query, viewModel.searchDebouncer) as List<Any>
        Objects.toString(places)
        h_2.i()
        flowCollector.emit(SearchSpotResult(poiStart, places))
      } catch (autocompleteError2: ApiException) {
        // A places ApiException emits nothing but falls through, so loading is still cleared
        // below.
        viewModel.dismissPopup()
      }
    } catch (th: Throwable) {
      // Any other failure clears loading here before rethrowing, because the throw skips the final
      // clear.
      viewModel.isLoading.emit(false)
      throw th
    }

    viewModel.isLoading.emit(false)
  }
}
