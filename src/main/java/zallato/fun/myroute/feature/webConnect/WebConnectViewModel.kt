package zallato.`fun`.myroute.feature.webConnect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** What web connect hands back to the screen that opened it (under "webConnectResult"). */
sealed interface WebConnectResult : Serializable {
    data object Cancel : WebConnectResult
}

/** The page web connect shows (its url argument), its title once loaded, whether it is loading, and how often it was (re)opened. */
data class WebConnectUiState(val url: String, val title: String, val isLoading: Boolean, val loads: Int)

/** What the page reports: a load started, or finished with the page's title. */
sealed interface WebConnectAction {
    data object PageStarted : WebConnectAction
    data class PageFinished(val title: String?) : WebConnectAction
}

class WebConnectViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val mutableState = MutableStateFlow(WebConnectUiState(savedStateHandle.get<String>("url").orEmpty(), "", false, 1))
    val state = mutableState.asStateFlow()

    fun handleAction(action: WebConnectAction) = when (action) {
        WebConnectAction.PageStarted -> mutableState.update { it.copy(isLoading = true) }
        is WebConnectAction.PageFinished -> mutableState.update { it.copy(title = action.title.orEmpty(), isLoading = false) }
    }

    /** The sign-in that the page asked for: once signed in, the page opens again with the member's session. */
    fun onAuthResult(authenticated: Boolean) {
        if (authenticated) mutableState.update { it.copy(loads = it.loads + 1) }
    }
}
