/*
 * Loads an invite result for one campaign when the view model is created and exposes it, with a
 * loading flag, as LiveData. The campaign id comes from saved-state arguments, and loadCampaign
 * runs the repository call in viewModelScope. A successful result is published into
 * inviteResultState, which inviteResult mirrors.
 */
package zallato.`fun`.myroute.viewmodel.account

import base.BaseViewModel

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import zallato.`fun`.myroute.data.repository.CampaignRepository
import zallato.`fun`.myroute.data.repository.LocationRepository
import zallato.`fun`.myroute.view.fragment.account.PoiSearchRepository

import campaign.InviteResult

class InviteFriendCampaignViewModel(
    private val locationRepository: LocationRepository,
    savedStateHandle: SavedStateHandle,
    private val campaignRepository: CampaignRepository,
) : BaseViewModel() {
    private val locations: StateFlow<LatLng?> = locationRepository.locations()
    private val args = PoiSearchRepository.from(savedStateHandle)
    private val campaignId = args.campaignId

    private val loadingState = MutableStateFlow(false)
    private val loading: LiveData<Boolean> = loadingState.asLiveData()
    /**
     * Starts as null, so observers see null until a load succeeds; a failed load leaves it
     * unchanged.
     */
    private val inviteResultState = MutableStateFlow<InviteResult?>(null)
    val inviteResult: LiveData<InviteResult?> = inviteResultState.asLiveData()

    init {
        // Loads as soon as the view model is built, using the campaign id from the saved-state
        // arguments.
        loadCampaign(campaignId)
    }

    private fun loadCampaign(id: Int) {
        setLoading(true)
        viewModelScope.launch {
            runCatching {
                campaignRepository.loadInviteResult(id)
            }.also {
                setLoading(false)
            }.onSuccess {
                inviteResultState.emit(it)
            }
        }
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    /**
     * Flips the flag from its current value, so false becomes true and two calls restore the
     * original value.
     */
    fun toggleLoading() {
        viewModelScope.launch {
            // Reads loadingState directly, so the value is available even before anything has
            // observed getLoading().
            loadingState.emit(!loadingState.value)
        }
    }
}
