/*
 * Runs one task against a MainMapViewModel, picked by caseIndex. Cases 0 and 1 collect the view
 * model's event and state flows with a MapEventHandler. The other cases sync spots, search
 * tickets, update the location, or set and clear view model fields, and any index outside 0 to 6
 * sets loadingFlag to true.
 */
package app.route.search

import app.map2.toMySpot
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.flow.collectLatest

class MapStateCoroutine(
    private val viewModel: MainMapViewModel,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            // collectLatest keeps run() suspended while collecting and cancels work on an item
            // once a newer one arrives.
            0 -> viewModel.eventFlow.collectLatest(MapEventHandler(viewModel, 0))
            1 -> viewModel.stateFlow.collectLatest(MapEventHandler(viewModel, 1))
            2 -> viewModel.loadingFlag.value = false
            3 -> {
                val booths =
                    viewModel.mySpotRepository.syncMySpots()
                viewModel.spotsFlow.value = booths.map {
                    it.toMySpot()
                }
            }

            4 -> {
                try {
                    // With no items the search is skipped and an empty list is emitted; a first
                    // item at (35.0, 139.0) gives the search 35.0 to 139.0 and 0.0 to 1.5.
                    val tickets = if (viewModel.mapItems.value.isNullOrEmpty()) {
                        emptyList()
                    } else {
                        val lat = viewModel.mapItems.value?.get(0)?.position?.latitude ?: 0.0
                        val lon = viewModel.mapItems.value?.get(0)?.position?.longitude ?: 0.0
                        val deltaLat = 0.0
                        val deltaLon = 1.5
                        viewModel.ticketRepository.searchByBounds(
                            lat to lon,
                            deltaLat to deltaLon,
                            21,
                        ) ?: emptyList()
                    }

                    viewModel.events.emit(
                        tickets,
                    )
                } catch (e: ActionRequiredApiException) {
                    // This exception is rethrown so it leaves run(); other exceptions go to
                    // onError and nothing is emitted.
                    throw e
                } catch (e: Exception) {
                    viewModel.onError()
                }
            }

            5 -> viewModel.locationRepository.updateLocation()
            6 -> {
                viewModel.loading = false
                viewModel.searchQuery.value = ""
                viewModel.pendingTrigger.value = null
                viewModel.resetTrigger.value = null
                viewModel.stateFlow.value = null
            }

            else -> viewModel.loadingFlag.value = true
        }
    }

}
