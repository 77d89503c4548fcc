package app.webview.state

import androidx.lifecycle.viewModelScope
import app.lifecycle.ext.BaseViewModel
import app.gateway.ApiClient
import ticket.detail.CardViewDelegate
import app.ticket8.ConfidentialInfoManager
import app.ticket8.TokenStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WebViewModel(
    val linkComIdRepository: ApiClient,
    val isMyRouteDomainUseCase: CardViewDelegate,
    confidentialInfoRepository: ConfidentialInfoManager,
    preferenceRepository: TokenStore
) : BaseViewModel() {

    /**
     * Starts as InitialResult, which the screen shows as loading.
     */
    private val _state: MutableStateFlow<ViewState> = MutableStateFlow(InitialResult)
    val state: StateFlow<ViewState> = _state.asStateFlow()

    var authorization = ""
        private set

    var terminalId = ""
        private set

    init {
        viewModelScope.launch {
            updateLoading(true)
            // Runs only after both flows have emitted, then again whenever either changes.
            combine(
                preferenceRepository.authToken,
                preferenceRepository.terminalId
            ) { token, tid ->
                authorization = token
                terminalId = tid
                // Each new pair replaces the state with an empty URL and loading off, dropping any
                // earlier URL.
                _state.update {
                    SuccessResult(
                        url = "",
                        webViewLoading = false
                    )
                }
            }.collect { }
            confidentialInfoRepository.fetchConfidentialInfo()
        }
    }

    /** Sets the loading flag of a loaded page; other states stay as they are. */
    fun updateLoading(loading: Boolean) {
        // update retries on concurrent changes, so the flag lands on the latest state.
        _state.update { current ->
            if (current is SuccessResult) SuccessResult(current.url, loading) else current
        }
    }
}
