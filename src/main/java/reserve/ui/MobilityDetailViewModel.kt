/*
 * Looks up the reservable mobility for a given business company. It takes the route's coordinates
 * from saved state and falls back to the device location when the latitude is missing. It then
 * asks the ticket repository for reserve-type sections around that point. Finally it picks the
 * matching company's mobility from sections of a single layout pattern.
 */
package reserve.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.account.state.DebouncedClickView
import app.support2.ComponentDelegate as FacilityHistoryRepository
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.common.Mobility
import app.reserve.ReserveTicketDetailFragmentArgs
import app.ticket8.LocationRepository
import app.ticket8.ProductType
import app.ticket8.TicketRepository
import app.benefit.click.LayoutPattern

/**
 * 予約対象の移動手段を取得するViewModel
 */
class MobilityDetailViewModel(
    val ticketRepository: TicketRepository,
    val locationRepository: LocationRepository,
    val facilityHistoryRepository: FacilityHistoryRepository,
    savedStateHandle: SavedStateHandle
) : DebouncedClickView() {

    private val routeQuery = ReserveTicketDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableMobilityState = MutableLiveData(0)
    val mobilityState: MutableLiveData<Int> = mutableMobilityState

    suspend fun findMobility(company: BizCompany): Mobility {

        var lat = routeQuery.lat
        var lng = routeQuery.lng

        // Only a missing latitude triggers the fallback, and the longitude is then replaced too,
        // even if the route supplied one.
        if (lat == null) {
            // 現在地を取得
            with(locationRepository.getLocationOrDefault()) {
                lat = first
                lng = second
            }
        }

        val response = ticketRepository.fetchTicketSections(
            displayType = ProductType.RESERVE.value,
            areaLat = lat,
            areaLng = lng
        )
        // A procCode other than "000", or an empty section list, yields an empty Mobility() rather
        // than an error.
        if (response.procCode != "000" || response.sectionManageInfoList.isEmpty())
            return Mobility()

        val mobilities = mutableListOf<Mobility>()

        response.sectionManageInfoList.forEach {
            // Sections with any other layout pattern are skipped, so their mobilities are never
            // matched.
            if (it.layoutPattern == LayoutPattern.Layoutpattern44.value) {
                mobilities.addAll(it.mobilities)
            }
        }

        // Section order is kept, so if two sections list the same company the earlier one wins; no
        // match gives Mobility().
        return mobilities.firstOrNull { it.bizCompanyCd == company.bizCompanyCd } ?: Mobility()
    }
}
