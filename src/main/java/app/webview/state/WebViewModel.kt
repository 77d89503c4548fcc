package app.webview.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gateway.ApiClient
import ticket.detail.CardViewDelegate
import app.ticket8.ConfidentialInfoManager
import app.ticket8.TokenStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class WebViewModel(
    val linkComIdRepository: ApiClient,
    val isMyRouteDomainUseCase: CardViewDelegate,
    confidentialInfoRepository: ConfidentialInfoManager,
    preferenceRepository: TokenStore
) : ViewModel() {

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
                flow { emit(confidentialInfoRepository.getCachedValue().orEmpty()) },
                flow { emit(preferenceRepository.getToken()) }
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
            confidentialInfoRepository.refresh()
        }
    }

    /** The page the web view shows: the account link page, once [refresh] has fetched it. */
    val targetUri = MutableStateFlow<String?>(null)

    /** Fetches the signed-in user's account link page and shows it; a refused or failed fetch shows the error. */
    suspend fun refresh() {
        try {
            val url = linkComIdRepository.getLinkComIdUrl().orEmpty()
            _state.update { SuccessResult(url = url, webViewLoading = url.isNotEmpty()) }
            targetUri.value = url
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _state.update { ErrorResult(e) }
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
