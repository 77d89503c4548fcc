package app.account.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import campaign.CampaignRepository
import campaignstate.CampaignUiState
import campaignstate.EmptyCampaign
import app.analytics2.KarteClient
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import jp.co.toyota.myroute.R
import mypage.ActionMyPageToInviteFriend
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsResponse

class CampaignViewModel(
    private val campaignRepository: CampaignRepository,
    private val karteClient: KarteClient,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _uiState = MutableStateFlow(CampaignUiState(false, EmptyCampaign))
    val uiStateFlow: StateFlow<CampaignUiState> = _uiState.asStateFlow()

    /**
     * Buffered: actions wait until collected, and each one goes to a single collector.
     */
    private val _actionChannel = Channel<Any>(capacity = Channel.BUFFERED)
    val actionFlow: Flow<Any> = _actionChannel.receiveAsFlow()

    // The "code" navigation argument, empty when it was not passed.
    private val _codeFlow = MutableStateFlow(
        (if (savedStateHandle.contains("code")) savedStateHandle.get<String>("code") else null) ?: ""
    )
    val codeFlow: StateFlow<String> = _codeFlow.asStateFlow()

    /**
     * Eagerly keeps this current from creation. It reads false until the first mapped value
     * arrives, even when a code was passed.
     */
    val isCodeEntered: StateFlow<Boolean> = _codeFlow
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _campaignList = MutableStateFlow<List<GetCampaignsResponse.CampaignList>>(emptyList())
    val campaignList: StateFlow<List<GetCampaignsResponse.CampaignList>> = _campaignList.asStateFlow()

    /** The special coupons that promotion codes gave the account (the special coupon screen's list). */
    val campaigns: StateFlow<List<GetCampaignsResponse.CampaignList>> get() = campaignList

    /**
     * With no replay or buffer, emit suspends until every subscriber has received the event.
     * Events sent while nobody collects are lost.
     */
    private val _eventFlow = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = _eventFlow.asSharedFlow()

    /** The screen's start, on each view it makes: the special coupons are fetched again (a code may have been added meanwhile). */
    fun start() = getCampaign()

    /**
     * Fetches the account's special coupons (campaigns of type 2): loading while the call runs, the list when it
     * answers; a refused call keeps the list shown and posts the server's message.
     */
    fun getCampaign() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                _campaignList.value = campaignRepository.fetchCampaigns(SPECIAL_COUPON).campaignList.orEmpty()
            } catch (e: Exception) {
                _actionChannel.send(e.message.orEmpty())
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /** A special coupon's tap: its campaign, with the tickets it is for. */
    fun goToSpecialCouponDetailScreen(navController: NavController, id: Int) = navController.navigate(ActionMyPageToInviteFriend(id))

    /** The scan of a promotion code (its result comes back as "PROMOTION_CODE_SCAN_SUCCESS"). */
    fun goToQrCodeScanScreen(navController: NavController) = navController.navigate(R.id.promotionCodeScanDialog)

    /** The promotion code's input. */
    fun goToInputCodeScreen(navController: NavController) = navController.navigate(R.id.action_global_couponInputFragment)

    private companion object {
        /** The campaign type of the coupons that promotion codes give. */
        const val SPECIAL_COUPON = "2"
    }
}
