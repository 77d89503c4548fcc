/*
 * Holds the shelter screen state, which starts with the confirm dialog and two callbacks bound to
 * private methods, so the UI starts the detail and external-service flows through the state. Each
 * callback in the external-service check clears that dialog first, and onError then also sets the
 * main dialog to the error state.
 */
package zallato.`fun`.myroute.feature.shelter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ticket8.LocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShelterViewModel(private val locationRepository: LocationRepository) :
    ViewModel() {
    /**
     * The method references are created while this property is initialized and are called only
     * later from the UI, once uiState exists.
     */
    private val uiState = MutableStateFlow(
        ShelterUiState(
            dialog = UserInfoNavigation.ConfirmDialog,
            detailAction = ::showShelterDetail,
            externalServiceAction = ::showExternalServiceCheckDialog
        )
    )
    val uiStateFlow = uiState.asStateFlow()
    private fun clearDialog() {
        // Clears only externalServiceCheck and leaves the main dialog field unchanged.
        uiState.update { it.copy(externalServiceCheck = ResourceProvider.NoDialog) }
    }

    private fun showExternalServiceCheckDialog() {
        uiState.update {
            it.copy(
                externalServiceCheck = ResourceProvider.ExternalServiceCheck(
                    action = { clearDialog() },
                    onError = { clearDialog(); showErrorState() },
                    proceed = { clearDialog() }
                )
            )
        }
    }
    private fun showErrorState() {
        uiState.update { it.copy(dialog = UserInfoNavigation.ErrorDialog) }
    }
    private fun showShelterDetail() {
        uiState.update { it.copy(dialog = UserInfoNavigation.ClosedDialog) }
    }
    fun showConfirmDialog() {
        uiState.update { it.copy(dialog = UserInfoNavigation.ConfirmDialog) }
    }

    // 最寄りの待避所データを取得
    fun loadNearestShelter(navigate: (Pair<String, String>) -> Unit) {
        viewModelScope.launch {
            val pair = locationRepository.getLocationOrDefault()
            // navigate runs inside viewModelScope, after the location returns.
            navigate(pair)
        }
    }
}
