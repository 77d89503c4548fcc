package app.myroute.async

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import java.util.concurrent.CancellationException

/**
 * The view models' launch bodies, one kind each. 0: MyStationEditViewModel's load of the saved
 * stations into mData and its data flow. 1: FacilitySearchViewModel's load of the lines that stop at the station, and the
 * directions of each. 2: MyStationViewModel's load: the saved stations from the server, then each change of the stored
 * stations as the screen's cards.
 */
class ViewModelTask(
    private val viewModel: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = viewModel as MyStationEditViewModel
                vm.mData = vm.myStationRepository.observeStations().first()
                vm.mutableData.value = vm.mData
            }
            1 -> {
                val vm = viewModel as FacilitySearchViewModel
                vm._uiState.update { it.copy(isLoading = true) }
                // Only cancellation is caught; the loading flag is cleared on every way out.
                try {
                    // Only the first facility is used, and of it the lines of the station's own transport type.
                    val facility = vm.facilitySearchRepository
                        .fetchFacilityDetails(arrayOf(vm.nodeInfo.nodeId to vm.trsTypeCode)).getOrNull(0)
                    if (facility != null) {
                        val links = facility.stationInfoList
                            ?.filter { it.trsType?.code == vm.nodeInfo.trsType }.orEmpty()
                        vm._uiState.update { it.copy(linkDetails = links.map(::StationLinkStatusUiModel)) }
                    }
                } catch (e: CancellationException) {
                    // Ignore
                } finally {
                    vm._uiState.update { it.copy(isLoading = false) }
                }
            }
            2 -> {
                val vm = viewModel as MyStationViewModel
                // A failed sync leaves the stored stations as they are.
                try {
                    vm.repository.syncSavedStations()
                } catch (e: ActionRequiredApiException) {
                    throw e
                } catch (e: ApiException) {
                    vm.uiState.update { it.copy(snackBarMessage = e.message.orEmpty()) }
                }
                vm.repository.observeStations().collect { details ->
                    val cards = vm.loadCards(details.sortedBy { it.station.displayNo })
                    vm.uiState.update {
                        it.copy(
                            isLoading = false,
                            stations = cards,
                            registeredCount = cards.size.toString(),
                            isSortButtonEnabled = cards.size > 1,
                        )
                    }
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
