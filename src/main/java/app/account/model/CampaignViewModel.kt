package app.account.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

    private val _campaignList = MutableStateFlow<List<Any>>(emptyList())
    val campaignList: StateFlow<List<Any>> = _campaignList.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every subscriber has received the event.
     * Events sent while nobody collects are lost.
     */
    private val _eventFlow = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = _eventFlow.asSharedFlow()
}
