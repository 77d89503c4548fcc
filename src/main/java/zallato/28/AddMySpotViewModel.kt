/*
 * Backs a screen that creates or edits a saved spot. The starting location comes from a search
 * result kept in saved state. Each location value triggers a reverse address lookup, and the typed
 * name drives the length check and whether save is enabled. On save, the code creates a spot when
 * savedSpot is null and updates it otherwise, then posts a result message and closes the screen.
 * The category and fragment properties must be set before saving, since both save paths read them.
 */
package zallato.`28`

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.RoutePlace
import zallato.`fun`.myroute.feature.base.view.fragment.common.FragmentResults
import zallato.`23`.SearchResultStore
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import maps.MapPlace
import places.FacilityItem
import places.SelectedPlace
import repository.MySpotRepository
import app.resources.ResourceProvider
import tagging.ViewTagger
import tracing.ArgsTracer
import widget.OnClickAdapter
import widget.showDialog

class AddMySpotViewModel(
    private val mySpotRepository: MySpotRepository,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Built from the saved state so the search result survives process recreation; only the
     * location initializer reads it.
     */
    private val searchResultStore = SearchResultStore.from(savedStateHandle)

    /**
     * Read by both createMySpot and updateMySpot, so saving before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var category: MySpotCategory

    val nameInput = MutableLiveData<String?>(null)

    /**
     * Written only by onInputNameChanged; the save checks read the name through placeName.
     */
    private val mutablePlaceName = MutableStateFlow<String?>(null)
    val placeName = mutablePlaceName.asStateFlow()

    /**
     * Used as the address text when the location has no coordinates to look up.
     */
    var memo = ""

    /**
     * isSaveEnabled references this during construction, so the search result store is read when
     * the view model is built, not lazily on some later access.
     */
    val location by lazy {
        MutableStateFlow(
            when (val result = searchResultStore.result()) {
                is SearchResult.SpotResult -> result.spot
                is SearchResult.PlaceResult -> result.place
                is SearchResult.RoutePlaceResult -> result.routePlace
                is SearchResult.SelectedSpotResult -> result.spot
                is SearchResult.FacilitySpotResult -> result.spot
                // With no stored result, save can only be enabled when savedSpot is set.
                null -> null
            }
        )
    }

    /**
     * Calls fetchAddress once for every location emission. Because the initial value is "", any
     * save made before the first lookup finishes sends an empty address. A MapPlace with no latLng
     * is looked up as "0.0", "0.0".
     */
    val address = flow {
        location.collect {
            emit(
                when (it) {
                    is RoutePlace -> mySpotRepository.fetchAddress(
                        it.lat.toString(),
                        it.lng.toString()
                    ).text()

                    is MapPlace -> mySpotRepository.fetchAddress(
                        (it.latLng?.latitude ?: 0.0).toString(),
                        (it.latLng?.longitude ?: 0.0).toString()
                    ).text()

                    is SelectedPlace -> mySpotRepository.fetchAddress(
                        it.lat.toString(),
                        it.lng.toString()
                    ).text()

                    is FacilityItem -> mySpotRepository.fetchAddress(
                        (it.lat?.toDouble() ?: 0.0).toString(),
                        (it.lng?.toDouble() ?: 0.0).toString()
                    ).text()

                    else -> {
                        // This branch also covers a null location, not only unsupported types.
                        Logger.warn("#address can not convert location to address : location=$it")

                        // No coordinates to look up: use memo, or the "unset" label when it is empty
                        memo.ifEmpty {
                            resourceProvider.formatString(R.string.ma_common_unset)
                        }
                    }
                }
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * A name of 100 characters passes; 101 is too long. A null name counts as length 0.
     */
    private val isNameTooLong = flow {
        placeName.collect {
            emit((it?.length ?: 0) > 100)
        }
    }

    var spotName = ""

    /**
     * Used only to resolve the result message string. While it is null, both save paths return "".
     */
    val fragment = MutableLiveData<Fragment?>(null)
    /**
     * When non-null, save takes the update path, and save can be enabled without a location.
     */
    val savedSpot = MutableLiveData<MySpot?>(null)

    /**
     * Enabled only if the name is not blank, a saved spot or a location exists, the name is at
     * most 100 characters, and no request is running. For example, name "Home" with no saved spot
     * and no location gives false. combine emits nothing until every source has emitted once.
     */
    val isSaveEnabled =
        combine(
            placeName,
            savedSpot.asFlow(),
            location,
            isNameTooLong,
            connecting().asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, false)
        ) { mySpotName, savedMySpot, spot, isMySpotNameTooLong, isConnecting ->
            !(
                    mySpotName.isNullOrBlank() ||
                            savedMySpot == null && spot == null ||
                            isMySpotNameTooLong ||
                            isConnecting
                    )
        }.distinctUntilChanged().asLiveData()

    /**
     * combine over a single flow passes its values as an array, so index 0 holds the one flag.
     */
    val isNameValid = combine(isNameTooLong) { isMySpotNameTooLong ->
        !isMySpotNameTooLong[0]
    }.distinctUntilChanged().asLiveData()

    fun bindSaveClick(view: View) {
        OnClickAdapter {
            ArgsTracer.trace(view, this, it)
            Logger.info("#save args : view=$view")
            val mySpotName = placeName.value
            // isNullOrEmpty lets a whitespace-only name through here, although isSaveEnabled
            // rejects blank names.
            if (mySpotName.isNullOrEmpty()) {
                return@OnClickAdapter
            }
            // Set before launching so isSaveEnabled turns false at once, blocking repeat taps
            // while the request runs.
            setConnecting(true)
            viewModelScope.launch {
                try {
                    val message = savedSpot.value.let {
                        if (it == null) createMySpot() else updateMySpot(it)
                    }

                    // Null only when create or update returned early; the screen then stays open.
                    // An empty message still closes it.
                    if (message !== null) {
                        FragmentResults.setResult(ViewTagger.of(view), "my_spot_changed_message", message)
                        close(view)
                    }
                } catch (e: ActionRequiredApiException) {
                    // Rethrown, so it leaves the coroutine instead of appearing as a dialog, and
                    // the reset below does not run.
                    throw e
                } catch (e: ApiException) {
                    view.showDialog(
                        message = e.message,
                        positiveButtonText = view.context.getString(R.string.dialog_ok_button)
                    )
                }
                // Reached after success or after the error dialog, so save becomes possible again.
                setConnecting(false)
            }
        }.onClick(view)
    }

    /**
     * Reads the current name and location. The location type decides which fields are sent:
     * SelectedPlace and FacilityItem also pass mobPointCd and trsType, and a missing MapPlace or
     * RoutePlace name becomes "".
     */
    private suspend fun createMySpot(): String? {
        val mySpotName = placeName.value
        val place = location.value

        if (mySpotName == null || place == null) {
            Logger.warn("#createMySpot mySpotName or place is null : mySpotName=$mySpotName, place=$place")
            return null
        }

        val spot = when (place) {
            is MapPlace -> {
                mySpotRepository.addMySpot(
                    mySpotName = mySpotName,
                    placeName = place.name ?: "",
                    category = category,
                    lat = place.latLng?.latitude ?: 0.0,
                    lng = place.latLng?.longitude ?: 0.0,
                    address = address.value
                )
            }

            is SelectedPlace -> {
                mySpotRepository.addMySpot(
                    mySpotName = mySpotName,
                    placeName = place.name,
                    category = category,
                    lat = place.lat,
                    lng = place.lng,
                    address = address.value,
                    mobPointCd = place.mobPointCd,
                    trsType = place.trsType
                )
            }

            is RoutePlace -> {
                mySpotRepository.addMySpot(
                    mySpotName = mySpotName,
                    placeName = place.name ?: "",
                    category = category,
                    lat = place.lat,
                    lng = place.lng,
                    address = address.value
                )
            }

            is FacilityItem -> {
                mySpotRepository.addMySpot(
                    mySpotName = mySpotName,
                    placeName = place.name,
                    category = category,
                    lat = place.lat?.toDouble() ?: 0.0,
                    lng = place.lng?.toDouble() ?: 0.0,
                    address = address.value,
                    mobPointCd = place.mobPointCd,
                    trsType = place.trsType
                )
            }

            else -> {
                // This is not an ApiException, so the save handler does not catch it and no dialog
                // is shown.
                throw IllegalStateException("unsupported location type : type=${place::class}, location=$place")
            }
        }

        // Built from the entered name, not from the repository result, which is only logged.
        val message = fragment.value?.getString(R.string.account_my_spot_add, mySpotName).orEmpty()
        Logger.info("#addMySpot result : mySpot=$spot, message=$message")
        return message
    }

    /**
     * Unlike create, this returns early only when the name is empty and the location is null at
     * the same time.
     */
    private suspend fun updateMySpot(current: MySpot): String? {
        Logger.info("#updateMySpot args : current=$current")

        val mySpotName = placeName.value
        val place = location.value
        if (mySpotName.isNullOrEmpty() && place == null) {
            Logger.warn("#updateMySpot mySpotName and place is null or empty.")
            return null
        }

        val request = when (place) {
            // With no new location, the existing spot's coordinates are kept and no placeName or
            // address is sent.
            null -> {
                MySpotRepository.MySpotRequest(
                    mySpotName = mySpotName, lat = current.lat, lng = current.lng, category = category
                )
            }

            is MapPlace -> {
                // Update requests carry coordinates as strings, while addMySpot takes doubles;
                // latitude 35.5 is sent as "35.5".
                MySpotRepository.MySpotRequest(
                    mySpotName = mySpotName,
                    lat = (place.latLng?.latitude ?: 0.0).toString(),
                    lng = (place.latLng?.longitude ?: 0.0).toString(),
                    placeName = place.name,
                    address = address.value,
                    category = category
                )
            }

            is SelectedPlace -> {
                MySpotRepository.MySpotRequest(
                    mySpotName = mySpotName,
                    lat = place.lat.toString(),
                    lng = place.lng.toString(),
                    placeName = place.name,
                    address = address.value,
                    category = category,
                    mobPointCd = place.mobPointCd,
                    trsType = place.trsType
                )
            }

            is RoutePlace -> {
                MySpotRepository.MySpotRequest(
                    mySpotName = mySpotName,
                    lat = place.lat.toString(),
                    lng = place.lng.toString(),
                    placeName = place.name ?: "",
                    address = address.value,
                    category = category
                )
            }

            is FacilityItem -> {
                MySpotRepository.MySpotRequest(
                    mySpotName = mySpotName,
                    lat = (place.lat?.toDouble() ?: 0.0).toString(),
                    lng = (place.lng?.toDouble() ?: 0.0).toString(),
                    placeName = place.name,
                    address = address.value,
                    category = category,
                    mobPointCd = place.mobPointCd,
                    trsType = place.trsType
                )
            }

            else -> throw IllegalStateException("unsupported location type : type=${place::class}, location=$place")
        }

        // The return value is not used; the message depends only on the name.
        mySpotRepository.updateMySpot(current = current, body = request)
        val message = fragment.value?.getString(R.string.account_my_spot_update, mySpotName).orEmpty()

        Logger.info("#updateMySpot return : $message")
        return message
    }

    fun onInputNameChanged(inputName: String) {
        viewModelScope.launch {
            // Skips equal text; the StateFlow would also ignore an equal value, so collectors see
            // no repeat either way.
            if (mutablePlaceName.value != inputName) {
                mutablePlaceName.value = inputName
            }
        }
    }

    /**
     * Unlike save, this does not set the connecting state or close the screen, and any repository
     * exception escapes the launched coroutine.
     */
    fun deleteMySpot(mySpot: MySpot) {
        Logger.info("#delete args : mySpot=$mySpot")
        viewModelScope.launch {
            mySpotRepository.deleteMySpot(mySpot.id)
        }
    }

    companion object
}
