/*
 * Loads the benefit sections for the ticket id taken from the navigation arguments as soon as the
 * ViewModel is created, and publishes the outcome through a read-only state flow. The loading flag
 * is raised before the repository call and cleared on both outcomes. A null response puts an
 * error-dialog callback into the state instead of a section list, and dismissDialog later hides
 * the dialog.
 */
package zallato.`fun`.myroute.feature.benefitTicketFeatureList

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.BffRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources.ResourceProvider

class BraleNixViewModel(
    savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val bffRepository: BffRepository
) : ViewModel() {
    private val navArgs = BenefitTicketArgs.from(savedStateHandle)
    private val uiState = MutableStateFlow(BraleNixState())

    val uiStateFlow = uiState.asStateFlow()

    init {
        loadSectionInfo(navArgs.ticketId)
    }

    /**
     * The title always comes from a string resource, not from the response, so it is set only on
     * success.
     */
    private fun loadSectionInfo(ticketId: String) {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            // Because update returns Unit, the let block never yields null, so the run branch
            // below runs only when getBenefitSections itself returns null.
            bffRepository.getBenefitSections(ticketId)?.let { response ->
                uiState.update {s->
                    s.copy(
                        isLoading = false,
                        title = resourceProvider.formatString(R.string.limited_time_ticket),
                        sectionList = response.sectionManageInfoList
                    )
                }
            } ?: run {
                uiState.update { s ->
                    s.copy(
                        isLoading = false,
                        errorDialogAction = ErrorDialogAction.ErrorDialogCallback(
                            ::closeErrorDialog
                        )
                    )
                }
            }
        }
    }

    private fun closeErrorDialog() {
        uiState.update { s ->
            s.copy(
                errorDialogState = ErrorDialogState.ErrorDialogShown,
                errorDialogAction = ErrorDialogAction.ErrorDialogDismissed
            )
        }
    }
    /**
     * Only errorDialogState changes here, and errorDialogAction keeps whatever value it last had.
     */
    fun dismissDialog() {
        uiState.update {
            it.copy(
                errorDialogState = ErrorDialogState.ErrorDialogHidden,
            )
        }
    }
}
