/*
 * Keeps the pass terms screen's state as one immutable snapshot in a StateFlow. Init seeds empty
 * defaults and copies the company and route names from the navigation arguments. It then starts
 * two coroutines, one for applyTermsAndConditions and one for applyPassInfo, and neither waits for
 * the other. Screen events change the snapshot only through mutateState. A navigation request
 * stays in action until onActionHandled resets it.
 */
package app.galdebex.terms

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.resources.ResourceProvider
import androidx.navigation.findNavController
import app.bicycle.ReplaceItem2
import app.mapimage.MapHelpers
import app.ticket8.GaldeBexRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GaldeBexViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: GaldeBexRepository,
    val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient,
) : ViewModel() {

    /**
     * Safe Args builds these from the saved state, so a missing required argument fails here, when
     * the view model is created.
     */
    val args: CPTermsFragmentArgs = CPTermsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val uiState: MutableStateFlow<CPTermsUiState>
    /**
     * Read-only view of uiState for the screen; both are assigned in init, so nothing can collect
     * before the defaults exist.
     */
    val uiStateFlow: StateFlow<CPTermsUiState>

    init {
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
                action = CPTermsNoAction,
            )
        )

        uiStateFlow = uiState.asStateFlow()

        // The names are set straight from args, so they are in the snapshot before either load
        // finishes.
        uiState.update {
            it.copy(
                companyName = args.companyName,
                routeName = args.routeName,
            )
        }

        loadTicketTermsList()

        loadTicketTermsContent()
    }

    /**
     * Returns the launched Job; the coroutine is cancelled with viewModelScope when the view model
     * is cleared.
     */
    private fun loadTicketTermsContent() = viewModelScope.launch {
        applyPassInfo()
    }

    private fun loadTicketTermsList() = viewModelScope.launch {
        applyTermsAndConditions()
    }

    /** Every state change goes through here, as one copy of the snapshot. */
    fun mutateState(change: (CPTermsUiState) -> CPTermsUiState) = uiState.update(change)

    /** The agreement box: proceeding is possible once the terms are confirmed. */
    fun onTermsConfirmedChange(confirmed: Boolean) = mutateState { it.copy(isTermsConfirmed = confirmed) }

    /** The next step, the purchase settings, for this pass. */
    fun onProceed() = mutateState { it.copy(action = CPTermsNavigateNextAction(args.galdeBexCd, args.companyName, args.routeName)) }

    /** The action is taken once. */
    fun onActionHandled() = mutateState { it.copy(action = CPTermsNoAction) }

    companion object {
        /** A link of the terms' text opens its page in the app's web view. */
        fun openLink(replaceItem: ReplaceItem2, view: View) {
            // The controller is looked up from the clicked view, so that view must sit inside a
            // navigation host; the destination is built from the item's url and link.
            view.findNavController().navigate(MapHelpers.newActionItem(replaceItem.url, replaceItem.link))
        }
    }
}
