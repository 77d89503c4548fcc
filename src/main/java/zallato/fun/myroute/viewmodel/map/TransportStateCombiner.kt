/*
 * Passes the category status, query, camera search options, company list state and selected item
 * straight to the view model, which combines them into a MapUiState emitted through the given
 * collector.
 */
package zallato.`fun`.myroute.viewmodel.map

import kotlinx.coroutines.flow.FlowCollector
import sharecycle.ShareCycleBizCompanyItem

internal class TransportStateCombiner(private val viewModel: MainMapViewModel) {

    suspend fun combineTransportData(
        collector: FlowCollector<MapUiState>,
        status: TransportCategoryListStatus,
        query: String,
        cameraSource: MainMapViewModel.SearchOptions?,
        listState: ShareCycleBizCompanyListState,
        item: ShareCycleBizCompanyItem?
    ) = viewModel.combineTransportDataForUiState(collector, status, query, cameraSource, listState, item)
}
