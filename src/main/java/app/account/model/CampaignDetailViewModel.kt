/*
 * Reads the required integer "campaignCd" argument from the SavedStateHandle during construction.
 * It then fetches that campaign from CampaignRepository in viewModelScope and publishes it through
 * campaignStateFlow, which holds null until the fetch returns.
 */
package app.account.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import campaign.CampaignRepository
import app.ticket8.LocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsDetailResponse as Campaign

class CampaignDetailViewModel(
    locationRepository: LocationRepository,
    savedStateHandle: SavedStateHandle,
    private val campaignRepository: CampaignRepository
) : DebouncedClickView() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: LiveData<Boolean> = _isLoading.asLiveData()

    private val _campaignFlow = MutableStateFlow<Campaign?>(null)
    val campaignStateFlow = _campaignFlow.asLiveData()

    init {
        // A missing key and a stored null are rejected separately: a missing key throws here, and
        // a stored null throws at the elvis below, so either way construction fails.
        if (!savedStateHandle.contains("campaignCd")) {
            throw IllegalArgumentException("Required argument \"campaignCd\" is missing and does not have an android:defaultValue")
        }
        val campaignCd: Int = savedStateHandle.get<Int>("campaignCd")
            ?: throw IllegalArgumentException("Argument \"campaignCd\" of type integer does not support null values")
        isClickEnabled = true
        // The fetch runs asynchronously, so init returns at once, and update replaces the flow's
        // value with whatever the repository returns.
        viewModelScope.launch {
            _campaignFlow.update {
                campaignRepository.getCampaign(campaignCd = campaignCd)
            }
        }
    }
}
