/*
 * Drives a route-selection screen backed by one MutableStateFlow that is exposed read-only as
 * state, with every change made through update and copy so that only the named fields change.
 * Construction reads the pass arguments, seeds the state with the pass name and starts the route
 * fetch. Cancelling opens a confirm dialog. Confirming closes that dialog, awaits the repository's
 * cancelApplication and then sets a Completed event for the screen to act on.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.routeSelection

import analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import zallato.`fun`.myroute.data.repository.GaldeBexRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CPRouteSelectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val cpRepository: GaldeBexRepository,
    private val karteClient: KarteClient
) : ViewModel() {

    /**
     * Property initializers and init run in declaration order, so this must stay above
     * mutableState and init, which both read it.
     */
    private val passArgs: PassArgs = PassArgs.from(savedStateHandle)

    private val mutableState: MutableStateFlow<RouteSelectionUiState> =
        MutableStateFlow(RouteSelectionUiState(passName = passArgs.passName))
    val state: StateFlow<RouteSelectionUiState> = mutableState.asStateFlow()

    init {
        loadRoutes()
    }

    private fun loadRoutes() {
        viewModelScope.launch {
            // isLoading stays true for as long as fetchRoutes is suspended, and is cleared in the
            // same update that stores the result.
            mutableState.update { it.copy(isLoading = true) }
            val routes = cpRepository.fetchRoutes(passArgs.routes.toList(), passArgs.passId)
            mutableState.update {
                it.copy(
                    isLoading = false,
                    routes = routes
                )
            }
        }
    }

    fun onCancel() {
        mutableState.update {
            it.copy(
                dialog = RouteSelectionDialogState.Confirm
            )
        }
        // The tap is tracked even though the cancellation itself waits for onConfirm.
        karteClient.track(AnalyticsEvent.TAP_OTOKU_TEIKI_ROSENS_CANCEL)
    }

    fun onConfirm() {
        viewModelScope.launch {
            mutableState.update {
                // The dialog is closed in the same step that sets isLoading, so the confirm dialog
                // is not left showing while cancelApplication runs.
                it.copy(
                    isLoading = true,
                    dialog = RouteSelectionDialogState.Closed
                )
            }
            cpRepository.cancelApplication()
            mutableState.update {
                it.copy(
                    isLoading = false,
                    event = RouteSelectionEvent.Completed
                )
            }
        }
    }

    fun onRetry() {
        mutableState.update {
            // Only the event is set here; the screen decides what a Retry event does.
            it.copy(
                event = RouteSelectionEvent.Retry
            )
        }
    }

    fun onDismissDialog() {
        mutableState.update { it.copy(dialog = RouteSelectionDialogState.Closed) }
    }

    fun onBack() {
        karteClient.track(AnalyticsEvent.TAP_OTOKU_TEIKI_ROSENS_BACK)
    }
}
