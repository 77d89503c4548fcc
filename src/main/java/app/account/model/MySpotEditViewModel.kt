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
import app.handler.AddMySpotFragmentArgs
import app.place.StayPoint
import app.resources.ResourceProvider
import app.spot.NearestSpotInfo
import app.spot.PoiSearch
import com.google.firebase.perf.metrics.h_2
import java.util.Objects
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.data.repository.RoutePlace
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MySpotEditViewModel(
    private val mySpotRepository: MySpotRepository,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : DebouncedClickView() {
    /**
     * Both this flow and uiState read selectedLocationLazy.value, so they share one
     * MutableStateFlow instance.
     */
    private val formState = AddMySpotFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val stateLiveData = MutableLiveData<Any?>(null)
    private val spotInputState = MutableStateFlow<String?>(null)
    internal val inputNameFlow = spotInputState.asStateFlow()

    private val selectedLocationLazy = lazy {
        MutableStateFlow<Any?>(null)
    }

    /**
     * Derives the description text from the selected location. StayPoint gives its name,
     * NearestSpotInfo and PoiSearch give their address, RoutePlace gives its vicinity, and other
     * types give null. A null selection emits nothing, so the previous text stays. The value is ""
     * until the flow is first collected.
     */
    private val formFlow: StateFlow<String?> =
        selectedLocationLazy.value.let { selectedLocation ->
            flow<String?> {
                selectedLocation.collect { locationValue ->
                    if (locationValue != null) {
                        emit(
                            when (locationValue) {
                                is StayPoint -> {
                                    locationValue.name
                                }

                                is NearestSpotInfo -> {
                                    locationValue.address
                                }

                                is RoutePlace -> {
                                    locationValue.vicinity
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
        }.stateIn(viewModelScope, SharingStarted.Lazily, "")

    /**
     * A null name, an empty name or a whitespace-only name gives false. For example, "  " gives
     * false and " a " gives true.
     */
    val spotUpdateValidationFlow =
        inputNameFlow.map { inputNameValue ->
            inputNameValue?.isNotBlank() ?: false
        }

    var lastInput: String = ""

    lateinit var category: MySpotCategory

    /**
     * Used only to format the result messages. While it is null, addSpot and updateSpot return "".
     */
    val fragmentRef = MutableLiveData<Fragment?>(null)
    val searchFragmentRef = MutableLiveData<Fragment?>(null)

    /**
     * Enabled when the name is non-blank or a location is chosen, and nothing is loading. The name
     * and search fragment values are ignored, but their changes still trigger a recompute. combine
     * waits until every source has emitted once.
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
     * This combines a single flow, so the result is simply whether the name is non-blank.
     */
    val categoryListState = combine(spotUpdateValidationFlow) { values ->
        values.all { it }
    }.distinctUntilChanged().asLiveData()

    /**
     * Returns null without saving when the name or the location is null. Otherwise it returns the
     * formatted confirmation, or "" when no fragment is attached.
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
            return null
        }

        // 位置情報を登録
        val spot = when (location) {
            is StayPoint -> {
                // A StayPoint without latLng is saved at 0.0, 0.0.
                mySpotRepository.createMySpot(
                    label = label,
                    name = location.name.orEmpty(),
                    category = requireCategory(),
                    lat = location.latLng?.latitude ?: 0.0,
                    lng = location.latLng?.longitude ?: 0.0,
                    description = formFlow.value,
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
                    description = formFlow.value,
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
                    description = formFlow.value,
                    mobPointCd = null,
                    trsType = null,
                )
            }

            is PoiSearch -> {
                // A PoiSearch with a null coordinate is saved with 0.0 for that coordinate.
                mySpotRepository.createMySpot(
                    label = label,
                    name = location.name,
                    category = requireCategory(),
                    lat = location.lat?.toDouble() ?: 0.0,
                    lng = location.lng?.toDouble() ?: 0.0,
                    description = formFlow.value,
                    mobPointCd = location.mobPointCd,
                    trsType = location.trsType,
                )
            }

            else -> {
                // error() throws IllegalStateException, so the caller sees an exception rather
                // than null.
                error("unsupported location type : type=${location::class}, location=$location")
            }
        }

        val returnStr = fragmentRef.value?.getString(
            R.string.account_my_spot_add,
            label
        ) ?: ""

        Objects.toString(spot)
        h_2.D()

        return returnStr
    }

    /**
     * Returns null only when the name is null or empty and no location is chosen. A name alone is
     * enough to update.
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

        // With no new location, the stored lat/lng of selectSpot is kept, and only the label and
        // category change.
        val mySpotRequest = if (location == null) {
            UpdateMySpot(
                label = label,
                lat = selectSpot.lat,
                lng = selectSpot.lng,
                category = requireCategory()
            )
        } else {
            when (location) {
                is StayPoint -> {
                    UpdateMySpot(
                        label = label,
                        lat = location.latLng?.latitude.toString(),
                        lng = location.latLng?.longitude.toString(),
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
                    // A null PoiSearch coordinate is sent as "0.0".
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
        mySpotRepository.updateMySpot(
            mySpot = selectSpot,
            request = mySpotRequest,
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
     * Throws UninitializedPropertyAccessException if category was never assigned. Set it before
     * calling addSpot or updateSpot.
     */
    fun requireCategory(): MySpotCategory {
        return category
    }

    fun updateInputName(inputName: String) {
        // The StateFlow drops a value equal to the current one, so repeating the same name does
        // not re-trigger the validation or uiState.
        viewModelScope.launch { spotInputState.emit(inputName) }
    }

}
