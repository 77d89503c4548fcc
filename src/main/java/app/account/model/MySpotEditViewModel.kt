/*
 * A view model for adding or editing a saved spot. It holds the typed name in spotInputState and
 * the chosen place in searchLocation, and derives from them the description text, the validity of
 * the name and whether the save is enabled. save creates the spot when formState carries no spot
 * with an id and updates it otherwise, toggling isLoading around the call. A successful save or
 * delete is emitted as a navigation event with CHANGED_KEY. category must be assigned (for example
 * through spotCalegory) before any save, because requireCategory reads a lateinit field.
 */
package app.account.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.auth.UpdateMySpot
import app.core2.MySpotRepository
import app.rank.SpotPlace
import app.handler.AddMySpotFragmentArgs
import app.resources.ResourceProvider
import app.spot.NearestSpotInfo
import app.spot.PoiSearch
import com.google.firebase.perf.metrics.h_2
import java.util.Objects
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.data.repository.RoutePlace
import android.os.Parcelable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import viewmodel.MySpotNavigationEvent
import zallato.`fun`.myroute.view.fragment.map.SearchResult

class MySpotEditViewModel(
    private val mySpotRepository: MySpotRepository,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : DebouncedClickView() {
    /**
     * Read once from the navigation arguments; savedSpot is derived from its mySpot.
     */
    private val formState = AddMySpotFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val stateLiveData = MutableLiveData<Any?>(null)

    /** Whether a save is running; the save isn't offered again meanwhile. */
    val isLoading = MutableLiveData(false)
    /**
     * Stays null until updateInputName first runs, so validation starts as false.
     */
    val spotInputState = MutableStateFlow<String?>(null)
    internal val inputNameFlow = spotInputState.asStateFlow()

    /**
     * The formFlow initializer below reads .value at once, so the flow is really created during
     * construction. It is the single selection shared by formFlow, uiState, addSpot, updateSpot
     * and searchLocation.
     */
    private val selectedLocationLazy = lazy {
        MutableStateFlow<Any?>(null)
    }

    /**
     * Derives the description text from the selected location. SpotPlace gives its name,
     * NearestSpotInfo and PoiSearch give their address, RoutePlace gives its name, and other
     * types give null. A null selection emits nothing, so the previous text stays. The value is ""
     * until a location is first chosen.
     */
    private val formFlow: StateFlow<String?> =
        selectedLocationLazy.value.let { selectedLocation ->
            flow<String?> {
                // Example: choosing a NearestSpotInfo emits its address, and setting the selection
                // back to null afterwards leaves that address as formFlow's value.
                selectedLocation.collect { locationValue ->
                    if (locationValue != null) {
                        emit(
                            when (locationValue) {
                                is SpotPlace -> {
                                    locationValue.name
                                }

                                is NearestSpotInfo -> {
                                    locationValue.address
                                }

                                is RoutePlace -> {
                                    locationValue.name
                                }

                                is PoiSearch -> {
                                    locationValue.address
                                }

                                else -> {
                                    null
                                }
                            }
                        )
                    }
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Example: null or "  " gives false and "Home" gives true.
     */
    val spotUpdateValidationFlow =
        inputNameFlow.map { inputNameValue ->
            inputNameValue?.isNotBlank() ?: false
        }

    var lastInput: String = ""

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which save's
     * runCatching turns into no navigation.
     */
    lateinit var category: MySpotCategory

    /**
     * Used only for getString of the result message; while it is null, addSpot and updateSpot
     * return "".
     */
    val fragmentRef = MutableLiveData<Fragment?>(null)
    val searchFragmentRef = MutableLiveData<Fragment?>(null)

    /**
     * The save is enabled when the name is valid or a place is chosen, and no save is running. For
     * example, an empty name with a chosen place and no loading gives true. The name and
     * searchFragmentRef inputs only trigger a recompute, and combine emits nothing until all five
     * flows have emitted once.
     */
    val uiState = combine(
        inputNameFlow,
        searchFragmentRef.asFlow(),
        selectedLocationLazy.value,
        spotUpdateValidationFlow,
        isLoading.asFlow().stateIn(viewModelScope, SharingStarted.Lazily, false)
    ) { _, _, selectedLocationValue, spotUpdateValidationValue, isLoadingValue ->
        (spotUpdateValidationValue || selectedLocationValue != null) && !isLoadingValue
    }.distinctUntilChanged().asLiveData()

    /**
     * Combining a single flow makes this the validation flow itself; distinctUntilChanged drops
     * repeats.
     */
    val categoryListState = combine(spotUpdateValidationFlow) { values ->
        values.all { it }
    }.distinctUntilChanged().asLiveData()

    /**
     * Returns null when the name or the place is missing and does not catch repository failures.
     * An empty but non-null name is still sent.
     */
    suspend fun addSpot(): String? {
        // 入力値を受け取る
        val label = inputNameFlow.value

        // 位置情報を選択しているか
        val location = selectedLocationLazy.value.value

        // 入力が正しい場合のみ進む
        if (label == null || location == null) {
            Objects.toString(location)
            h_2.F()
            // A null result makes save skip navigation.
            return null
        }

        // 位置情報を登録
        val spot = when (location) {
            is SpotPlace -> {
                // A SpotPlace without latLng is stored at 0.0, 0.0, and its address is formFlow's
                // current text.
                mySpotRepository.createMySpot(
                    label = label,
                    name = location.name.orEmpty(),
                    category = requireCategory(),
                    lat = location.latLng?.latitude ?: 0.0,
                    lng = location.latLng?.longitude ?: 0.0,
                    address = formFlow.value.orEmpty(),
                    mobPointCd = null,
                    trsType = null,
                )
            }

            is NearestSpotInfo -> {
                mySpotRepository.createMySpot(
                    label = label,
                    name = location.name,
                    category = requireCategory(),
                    lat = location.lat,
                    lng = location.lng,
                    address = formFlow.value.orEmpty(),
                    mobPointCd = location.mobPointCd,
                    trsType = location.trsType,
                )
            }

            is RoutePlace -> {
                mySpotRepository.createMySpot(
                    label = label,
                    name = location.name.orEmpty(),
                    category = requireCategory(),
                    lat = location.lat,
                    lng = location.lng,
                    address = formFlow.value.orEmpty(),
                    mobPointCd = null,
                    trsType = null,
                )
            }

            is PoiSearch -> {
                mySpotRepository.createMySpot(
                    label = label,
                    name = location.name,
                    category = requireCategory(),
                    lat = location.lat?.toDouble() ?: 0.0,
                    lng = location.lng?.toDouble() ?: 0.0,
                    address = formFlow.value.orEmpty(),
                    mobPointCd = location.mobPointCd,
                    trsType = location.trsType,
                )
            }

            else -> {
                // Throws IllegalStateException, so that save ends without navigating.
                error("unsupported location type : type=${location::class}, location=$location")
            }
        }

        // The message is the localized string formatted with the label.
        val returnStr = fragmentRef.value?.getString(
            R.string.account_my_spot_add,
            label
        ) ?: ""

        Objects.toString(spot)
        h_2.D()

        return returnStr
    }

    /**
     * Proceeds when the name is non-empty or a place is chosen. A null or empty name is passed
     * through as is when only a place is chosen.
     */
    suspend fun updateSpot(
        selectSpot: MySpot
    ): String? {
        Objects.toString(selectSpot)
        h_2.D()

        val label = inputNameFlow.value
        val location = selectedLocationLazy.value.value

        if (label.isNullOrEmpty() && location == null) {
            h_2.F()
            return null
        }

        // With no new place, the saved coordinates are kept and only the label and category are
        // sent.
        val mySpotRequest = if (location == null) {
            UpdateMySpot(
                label = label,
                lat = selectSpot.lat,
                lng = selectSpot.lng,
                category = requireCategory()
            )
        } else {
            when (location) {
                is SpotPlace -> {
                    // Coordinates are sent as strings, and a missing latLng is sent as "0.0".
                    UpdateMySpot(
                        label = label,
                        lat = (location.latLng?.latitude ?: 0.0).toString(),
                        lng = (location.latLng?.longitude ?: 0.0).toString(),
                        name = location.name,
                        address = formFlow.value,
                        category = requireCategory()
                    )
                }

                is NearestSpotInfo -> {
                    UpdateMySpot(
                        label = label,
                        lat = location.lat.toString(),
                        lng = location.lng.toString(),
                        name = location.name,
                        address = formFlow.value,
                        category = requireCategory(),
                        mobPointCd = location.mobPointCd,
                        trsType = location.trsType,
                    )
                }

                is RoutePlace -> {
                    // A null name is sent as "".
                    UpdateMySpot(
                        label = label,
                        lat = location.lat.toString(),
                        lng = location.lng.toString(),
                        name = location.name ?: "",
                        address = formFlow.value,
                        category = requireCategory(),
                    )
                }

                is PoiSearch -> {
                    UpdateMySpot(
                        label = label,
                        lat = (location.lat?.toDouble() ?: 0.0).toString(),
                        lng = (location.lng?.toDouble() ?: 0.0).toString(),
                        name = location.name,
                        address = formFlow.value,
                        category = requireCategory(),
                        mobPointCd = location.mobPointCd,
                        trsType = location.trsType,
                    )
                }

                else -> error("unsupported location type : type=${location::class}, location=$location")
            }
        }
        // Failures propagate to the runCatching in save.
        mySpotRepository.updateMySpot(
            spot = selectSpot,
            r = mySpotRequest,
        )
        val returnStr = fragmentRef.value?.getString(
            R.string.account_my_spot_update,
            label
        ) ?: ""

        "#updateMySpot return : $returnStr"
        h_2.D()

        return returnStr
    }

    /**
     * Throws when category was never assigned.
     */
    fun requireCategory(): MySpotCategory {
        return category
    }

    /** The chosen place, as addSpot and updateSpot read it (see [placeOf]). */
    val searchLocation: MutableStateFlow<Any?> get() = selectedLocationLazy.value

    /** The name that the screen was opened with. */
    var inputName: String = ""

    /** The spot's category as the screen was opened with (the [category] that is saved). */
    var spotCalegory: MySpotCategory
        get() = category
        set(value) {
            // Writes the lateinit field, which makes requireCategory usable.
            category = value
        }

    /**
     * There is no replay, so an event emitted while nothing collects is lost.
     */
    private val navigationEvents = MutableSharedFlow<MySpotNavigationEvent>()

    /** Where the screen goes once a change is saved, the spot deleted or the screen left. */
    val navigationEvent: SharedFlow<MySpotNavigationEvent> = navigationEvents.asSharedFlow()

    /** Whether the typed name is valid ([categoryListState]): only a named spot is saved. */
    private var isNameValid = false

    /**
     * Only stores the flag; onHeaderLeftClicked reads it to decide whether leaving saves first.
     */
    fun setWorkId(able: Boolean) {
        isNameValid = able
    }

    /** The spot that the screen edits: the server's saved one (a home or work placeholder has no id). */
    private val savedSpot: MySpot? get() = formState.mySpot?.takeIf { it.id.isNotEmpty() }

    /** A place search's result as the place that addSpot and updateSpot read. */
    fun placeOf(result: SearchResult): Any = when (result) {
        is SearchResult.RoutePlaceResult -> result.routePlace
        is SearchResult.PlaceResult -> result.place
        is SearchResult.SpotInfoResult -> result.spot
        is SearchResult.TrafficSpotInfoResult -> result.spot
        else -> RoutePlace(result.latLng.latitude, result.latLng.longitude, result.name)
    }

    /**
     * The place search's result: the spot is saved there, once it has a name. The result arrives as the screen comes
     * back, before the name's validity is observed again, so the name is read here.
     */
    fun onPeltaRiaResult(result: SearchResult) {
        // The selection is set before save runs, so addSpot or updateSpot reads the new place and
        // formFlow updates its text.
        searchLocation.value = placeOf(result)
        // With a blank name only the place is kept, and the screen stays open.
        if (!inputNameFlow.value.isNullOrBlank()) save(result)
    }

    /** The header's back: a saved spot whose name was changed is updated first. */
    fun onHeaderLeftClicked() {
        // Example: the screen opened with "Home" and the name is still "Home", so nothing is saved
        // and the screen just navigates back.
        if (savedSpot != null && isNameValid && inputNameFlow.value != inputName) {
            save(null)
        } else {
            // Leaves without a spot payload.
            viewModelScope.launch { navigationEvents.emit(MySpotNavigationEvent.SearchForScreenResult(CHANGED_KEY, null)) }
        }
    }

    /** Adds the spot, or updates the saved one; the screen closes once the server took it. */
    private fun save(data: Parcelable?) {
        // viewModelScope runs on the main dispatcher, which lets the LiveData value be set
        // directly.
        viewModelScope.launch {
            isLoading.value = true
            // The update or add choice depends on whether the opened spot has an id.
            val spot = savedSpot
            // Any failure, including a missing category or an unsupported place type, becomes null
            // here.
            val message = runCatching { if (spot != null) updateSpot(spot) else addSpot() }.getOrNull()
            isLoading.value = false
            // data is the search result, or null for a header back.
            if (message != null) navigationEvents.emit(MySpotNavigationEvent.SearchForScreenResult(CHANGED_KEY, data))
        }
    }

    /** The delete's confirmation: the spot is deleted at the server and the screen closes. */
    fun onDelete(spot: MySpot?) {
        viewModelScope.launch {
            // A null spot or one without an id counts as deleted without a server call. A failed
            // delete keeps the screen open.
            val deleted = spot == null || spot.id.isEmpty() ||
                runCatching { mySpotRepository.deleteMySpot(spot.id) }.isSuccess
            if (deleted) navigationEvents.emit(MySpotNavigationEvent.SearchForScreenResult(CHANGED_KEY, spot))
        }
    }

    fun updateInputName(inputName: String) {
        // StateFlow ignores a value equal to the current one, so typing the same text emits
        // nothing new.
        viewModelScope.launch { spotInputState.emit(inputName) }
    }

    companion object {
        /** The my spots list's key for a changed spot. */
        const val CHANGED_KEY = "my_spot_changed_message"
    }
}
