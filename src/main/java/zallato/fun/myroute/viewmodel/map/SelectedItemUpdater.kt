/*
 * Shows a port as the current search: its name fills the search text, and its mapped pin becomes
 * the only result and selected pin.
 */
package zallato.`fun`.myroute.viewmodel.map

import kotlinx.coroutines.CoroutineScope
import pin.SpotPlaceMapper
import port.PortInfo

internal class SelectedItemUpdater(
    private val portInfo: PortInfo,
    private val viewModel: MainMapViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val mapPin = SpotPlaceMapper.fromPortInfo(portInfo)
        viewModel.searchText.emit(portInfo.name ?: "")
        viewModel.searchResultPins.emit(listOf(mapPin))
        viewModel.selectedPins.emit(listOf(mapPin))
    }
}
