package app.route.search

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.collection.CollectionInfoInput
import app.collection.ItemType
import app.collection.MyCollectionGroup
import app.account.state.DebouncedClickView
import app.facility.ui.ListMode as RightButtonTextType
import java.io.Serializable
import karte.FacilityKarteArgs
import zallato.`fun`.myroute.data.entity.map.Facility
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.benefit.click.LayoutPattern
import app.ticket8.RouteRepository as BffRepository
import app.ticket8.StationRouteRepository as FacilitySearchRepository
import app.ticket8.MyRouteRepository as MyCollectionRepository
import app.banner.SectionManageInfoList
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import spot.SpotDetail
import facilitymap.MapSearchPresenter as FacilityAvailabilityUseCase

/** Holds the state of a facility sheet and reloads its category sections. */
class FacilityViewModel(
    private val bffRepository: BffRepository,
    savedStateHandle: SavedStateHandle,
    private val facilitySearchRepository: FacilitySearchRepository,
    private val myCollectionRepository: MyCollectionRepository,
    private val facilityAvailabilityUseCase: FacilityAvailabilityUseCase,
) : DebouncedClickView() {

    val placeholderState = MutableLiveData<Any?>(null)

    // Navigation arguments read from the saved state.
    val facilityInfo: FacilityKarteArgs = run {
        // A missing "facility" argument fails construction; "karteViewTitle" is optional, but it
        // must be non-null when present.
        if (!savedStateHandle.contains("facility")) {
            throw IllegalArgumentException("Required argument \"facility\" is missing and does not have an android:defaultValue")
        }
        // Facility must be Parcelable or Serializable to be read from saved state; otherwise
        // construction fails.
        if (!Parcelable::class.java.isAssignableFrom(Facility::class.java) &&
            !Serializable::class.java.isAssignableFrom(Facility::class.java)
        ) {
            throw UnsupportedOperationException(
                Facility::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        val facility = savedStateHandle.get<Facility>("facility")
            ?: throw IllegalArgumentException("Argument \"facility\" is marked as non-null but was passed a null value")
        val karteViewTitle = if (savedStateHandle.contains("karteViewTitle")) {
            savedStateHandle.get<String>("karteViewTitle")
                ?: throw IllegalArgumentException("Argument \"karteViewTitle\" is marked as non-null but was passed a null value")
        } else {
            ""
        }
        FacilityKarteArgs(facility, karteViewTitle)
    }

    val facilityLazy: Lazy<*> = lazy { facilityInfo.facility }

    val selectedSpot = MutableStateFlow<SpotDetail?>(null)
    val selectedSpotState = selectedSpot.asStateFlow()
    val selectedIndex = MutableStateFlow<Int>(0)
    val categoryFlow = MutableStateFlow<Any?>(null)
    val categoryList = MutableStateFlow<List<SectionManageInfoList>?>(null)
    /**
     * This is the same flow object as categoryList, not a copy, so both see every emission.
     */
    val categoryListAlias = categoryList
    val spotFlow = MutableStateFlow<Any?>(null)

    /** How many of the user's lists (the want-to-go list and groups) hold the facility; null until known. */
    val savedCount = MutableStateFlow<Int?>(null)

    /** Scroll positions of the detail's lists by key, as the screen left them. */
    val scrollStates = MutableStateFlow<HashMap<String, Int>>(HashMap())

    /** A refused save's message. */
    val placeholderPostErrorEventFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** A save that the server took. */
    val placeholderPostEventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The groups to open the save sheet with (null: the sheet shows where the facility is saved). */
    val showGroupBottomSheetEventFlow = MutableSharedFlow<List<String>?>(extraBufferCapacity = 1)

    private val keyInfo
        get() = KeyInfoInput(ItemType.TRAFFIC_DETAIL.type, facilityId = facilityInfo.facility.facilityId, type = facilityInfo.facility.type)

    /** Loads the facility's detail (its lines at a station) and makes it the selected spot; the given facility when none comes. */
    fun loadFacilityDetail() {
        viewModelScope.launch {
            val facility = facilityInfo.facility
            val detail = facilitySearchRepository.fetchFacilityDetails(arrayOf(facility.facilityId to facility.type)).firstOrNull()
            selectedSpot.value = SpotDetail(detail ?: facility)
        }
    }

    /** Reads how many of the user's lists hold the facility. */
    fun getParentCollection() {
        viewModelScope.launch {
            myCollectionRepository.getMyGroupSaveInfo("", keyInfo, "").savedInfo?.let { savedCount.value = it.savedCount }
        }
    }

    /**
     * Saves [facility] into exactly [groupIds] ("-1" is the want-to-go list); null asks for the groups through the
     * save sheet. A refused save's message goes to [placeholderPostErrorEventFlow].
     */
    fun addFavoriteFacility(facility: Facility, groupIds: List<String>?) {
        if (groupIds == null) {
            showGroupBottomSheetEventFlow.tryEmit(null)
            return
        }
        viewModelScope.launch {
            val input = CollectionInfoInput(keyInfo, name = facility.name, lat = facility.lat, lng = facility.lng)
            val groups = ArrayList(groupIds.filter { it != "-1" }.map { MyCollectionGroup(groupId = it) })
            val result = myCollectionRepository.saveMyGroupBasedOnKeyInfo(input, "-1" in groupIds, groups)
            if (result.success) {
                savedCount.value = groupIds.size
                placeholderPostEventFlow.emit(Unit)
            } else {
                placeholderPostErrorEventFlow.emit(result.errorMessage.orEmpty())
            }
        }
    }

    /**
     * Reloads [sectionManageInfoList] for the selected facility, marks it with the map search
     * button and publishes the updated list; [callback] runs in every case.
     */
    suspend fun updateCategoryInfo(
        categoryCode: String,
        sectionManageInfoList: SectionManageInfoList,
        callback: () -> Unit,
    ) {
        // Throws if no category list has been published yet.
        val list = categoryList.value!!.toMutableList()
        val index = categoryList.value?.indexOf(sectionManageInfoList)
        val spotCategoryInfoList = sectionManageInfoList.spotCategoryInfoList
        val layoutPattern2 = sectionManageInfoList.layoutPattern
        // With no selected spot, no facility, or a section missing from the list (index -1),
        // nothing is reloaded and only callback runs.
        val value2 = selectedSpot.value ?: run { callback(); return }
        val facility = value2.facility
        if (facility == null || index != null && index == -1) {
            callback()
            return
        }

        // Pattern-05 sections of category 70030 are loaded through a separate search.
        val sectionInfos: SectionManageInfoList? =
            if (layoutPattern2 != null &&
                layoutPattern2 == LayoutPattern.LayoutPattern05.code &&
                categoryCode == "70030"
            ) {
                facilitySearchRepository.fetchRouteByLocation(categoryCode, facility.lat, facility.lng)
            } else {
                facilitySearchRepository.fetchRouteWithOrigin(categoryCode, facility.lat, facility.lng, null)
            }

        // If the search returns null, the old section stays at index but still gets the map search
        // button below.
        if (sectionInfos != null) {
            list[index!!] = sectionInfos
            // The new section keeps the spot categories of the section it replaces.
            list[index].spotCategoryInfoList = spotCategoryInfoList
        }

        list[index!!].rightButtonVisible = true
        list[index].rightButtonTextType = RightButtonTextType.MAP_SEARCH

        // The copied list is published before callback runs.
        categoryList.emit(list)
        callback()
    }
}
