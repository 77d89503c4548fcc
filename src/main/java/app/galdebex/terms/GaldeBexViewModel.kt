package app.galdebex.terms

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.resources.ResourceProvider
import app.ticket.ExternalSiteInfo
import app.ticket8.GaldeBexRepository
import app.viewext.showViewMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GaldeBexViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: GaldeBexRepository,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient,
) : ViewModel() {

    /**
     * Navigation arguments are read from the SavedStateHandle; companyName and routeName fill the
     * name fields below.
     */
    private val args: CPTermsFragmentArgs = CPTermsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val uiState: MutableStateFlow<CPTermsUiState>
    val uiStateFlow: StateFlow<CPTermsUiState>

    init {
        // Starts with empty names and lists and no loading flag, so the screen can render before
        // any terms arrive.
        uiState = MutableStateFlow(
            CPTermsUiState(
                isLoading = false,
                companyName = "",
                routeName = "",
                galdeBexName = "",
                isTermsConfirmed = false,
                isTermsAvailable = false,
                aboutThisPass = emptyList(),
                aboutBuying = emptyList(),
                aboutUsage = emptyList(),
                aboutRefund = emptyList(),
                privacyPolicy = emptyList(),
                availableArea = null,
                dialog = CPTermsNoDialog,
                alignment = DefaultAlignment
            )
        )

        // Must follow the assignment above: asStateFlow wraps this same flow, so later updates
        // reach collectors.
        uiStateFlow = uiState.asStateFlow()

        loadTicketTermsList()

        loadTicketTermsContent()

        // Name fields are copied straight from the arguments, not from the repository call.
        uiState.update {
            it.copy(
                companyName = args.companyName,
                routeName = args.routeName,
                galdeBexName = args.routeName,
            )
        }
    }

    private fun loadTicketTermsContent() = viewModelScope.launch {
    }

    private fun loadTicketTermsList() = viewModelScope.launch {
        repository.getGaldeBexTerms(args.routeName)
    }

    fun openLink(externalSiteInfo: ExternalSiteInfo, view: View) {
        // The last argument is true only when link is neither null nor empty.
        showViewMessage(view, externalSiteInfo.url, externalSiteInfo.dialog, externalSiteInfo.link, !externalSiteInfo.link.isNullOrEmpty())
    }
}
