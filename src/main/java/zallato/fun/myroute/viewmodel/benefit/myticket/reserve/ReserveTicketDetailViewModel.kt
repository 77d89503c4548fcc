/*
 * Resolves which mobility a reservation ticket detail shows. A mobility chosen by the caller is
 * used directly. Otherwise one is looked up from the reserve display info for the place in the
 * args, or for the current location, and matched by the business company code. The result goes out
 * through LiveData and is then saved to the ticket repository and the facility history, with the
 * loading flag set around the whole sequence.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket.reserve

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import constant.PreferenceKeys
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.repository.FacilityHistoryRepository
import zallato.`fun`.myroute.data.repository.LocationRepository
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveTicketDetailArgs
import kotlinx.coroutines.launch

class ReserveTicketDetailViewModel(
    private val ticketRepository: TicketRepository,
    private val locationRepository: LocationRepository,
    private val facilityHistoryRepository: FacilityHistoryRepository,
    savedStateHandle: SavedStateHandle) : BaseViewModel() {

    //Args
    private val args = ReserveTicketDetailArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableMobility = MutableLiveData<Mobility?>()
    val mobility: LiveData<Mobility?> = mutableMobility

    /**
     * Never returns null: a proc code other than "000", an empty section list or no matching
     * company all yield an empty Mobility().
     */
    private suspend fun findMobility(bizCompany: BizCompany): Mobility {
        // Without a place given in the args, the current location is used
        val (bsnPlcNo, rerId) = args.bsnPlcNo?.let {
            // Once the args give a place number, the location repository is not queried, and
            // args.rerId is paired with it as it stands.
            it to args.rerId
        } ?: let {
            locationRepository.fetchCurrentLocation()
        }
        val reserveInfo = ticketRepository.fetchDisplayInfoByLocation(
            categoryId = TicketRepository.TicketCategory.RESERVE.value,
            bsnPlcNo = bsnPlcNo, rerId = rerId)

        if (reserveInfo.procCode == "000"
            && reserveInfo.sectionManageInfoList.isNotEmpty()) {
            val mobilityList = ArrayList<Mobility>()
            for(sectionManageInfo in reserveInfo.sectionManageInfoList) {
                // Only sections with layout pattern 44 contribute mobilities; every other section
                // is skipped.
                if (sectionManageInfo.layoutPattern == PreferenceKeys.Layoutpattern44.value) {
                    mobilityList.addAll(sectionManageInfo.mobilities)
                } else {
                    continue
                }
            }

            // The first match wins, in section order, so a code listed in two type-44 sections
            // resolves to the one from the earlier section.
            mobilityList.find { it.bizCompanyCd == bizCompany.code }?.let {
                return it
            }
        }
        return Mobility()
    }

    fun selectMobility(selected: Mobility?, bizCompany: BizCompany) {
        viewModelScope.launch {
            setLoading(true)

            // A non-null selection skips the lookup entirely, including any current-location
            // fetch.
            mutableMobility.p(selected ?: findMobility(bizCompany))

            // Because the lookup falls back to Mobility(), a failed match can still reach the save
            // calls with its default fields.
            mutableMobility.value?.let {
                ticketRepository.updateMobility(it)
                facilityHistoryRepository.saveHistory(
                    areaCode = it.areaCode,
                    trsType = it.trsType,
                    bizCompanyCd = it.bizCompanyCd,
                    subCategoryCode = it.subCategoryCode)
            }

            // Reached only after the lookup and both saves have completed in this coroutine.
            setLoading(false)
        }
    }
}
