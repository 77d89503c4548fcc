package app.ticket8

import app.region.Region
import app.region.findAreaByCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException

/**
 * The app-wide region list (from the benefit top response) and the area selected in it, shared by
 * the benefit, home and region-select screens.
 */
class RegionAreaManager(private val ticketRepository: TicketRepository) {
    val areaListState = MutableStateFlow<List<Region>>(emptyList())

    val areaListFlowView: StateFlow<List<Region>> = areaListState.asStateFlow()

    /** The selected area; null until a response or the user picks one. */
    val selectedAreaState = MutableStateFlow<Region.Area?>(null)

    val selectedArea: StateFlow<Region.Area?> = selectedAreaState.asStateFlow()

    private val areaItemsState = MutableStateFlow<List<Region.Area>>(emptyList())

    /** Every region's areas in order, as the area drop-downs list them. */
    val regionListFlowView: StateFlow<List<Region.Area>> = areaItemsState.asStateFlow()

    fun updateAreaList(regionList: List<Region>) {
        areaListState.value = regionList
        areaItemsState.value = regionList.flatMap { region -> region.prefectureList.flatMap { it.areaList } }
    }

    /**
     * Fetches the region list (the ticket top's regions) and holds it; a failed call keeps the
     * list as it is.
     */
    suspend fun fetchAreaList() {
        try {
            ticketRepository.fetchTicketSections(ProductType.TICKET.value, null, null).regionList?.let(::updateAreaList)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
        }
    }

    /** The region list, fetched first when none is held yet; suspends until a non-empty one is held. */
    suspend fun awaitAreaList(): List<Region> {
        if (areaListState.value.isEmpty()) fetchAreaList()
        return areaListState.first { it.isNotEmpty() }
    }

    /** The area the user is in: the selected one, else the first held; null before any list is held. */
    fun getCurrentArea(): Region.Area? = selectedArea.value ?: regionListFlowView.value.firstOrNull()

    /** Selects the area with these codes; unknown codes leave the selection as it is. */
    fun selectAreaByCode(codes: List<String>) {
        areaListState.value.findAreaByCode(codes)?.let { selectedAreaState.value = it }
    }
}
