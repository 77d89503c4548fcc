/*
 * Backs the route selection screen. init rebuilds the navigation arguments from the
 * SavedStateHandle and seeds the state with the company name and no routes. It then fetches routes
 * for the company code and area codes. resetAfterTransaction runs the repository transaction and
 * swaps the action value once it finishes. Every change goes through update on uiStateFlow, and
 * uiState is a read-only view of that flow.
 */
package app.route3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.ticket8.GaldeBexRepository
import galdebex.GaldeBexRoute as RoutePoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CPRouteSelectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val cpRepository: GaldeBexRepository,
    private val karteClient: KarteClient
): ViewModel() {
    val routeSelectionArgs: CPRouteSelectionFragmentArgs
    val uiStateFlow: MutableStateFlow<CPRouteSelectionUiState>
    val uiState: StateFlow<CPRouteSelectionUiState>

    init {
        // Read the navigation arguments from the saved state
        if (!savedStateHandle.contains("areaCodes")) {
            throw IllegalArgumentException("Required argument \"areaCodes\" is missing and does not have an android:defaultValue")
        }
        val areaCodes: Array<String> = savedStateHandle.get<Array<String>>("areaCodes")
            ?: throw IllegalArgumentException("Argument \"areaCodes\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("companyCd")) {
            throw IllegalArgumentException("Required argument \"companyCd\" is missing and does not have an android:defaultValue")
        }
        val companyCd: String = savedStateHandle.get<String>("companyCd")
            ?: throw IllegalArgumentException("Argument \"companyCd\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("companyName")) {
            throw IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue")
        }
        val companyName: String = savedStateHandle.get<String>("companyName")
            ?: throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value")
        // The arguments are built once and kept as routeSelectionArgs, which the fetch below
        // reads.
        val args: CPRouteSelectionFragmentArgs = CPRouteSelectionFragmentArgs(
            areaCodes = areaCodes,
            companyCd = companyCd,
            companyName = companyName
        )
        this.routeSelectionArgs = args
        // Starts with no routes and not loading. The company name comes straight from the
        // arguments, so it shows before any fetch finishes.
        this.uiStateFlow = MutableStateFlow(
            CPRouteSelectionUiState(
                isLoading = false,
                selectedCompanyName = args.companyName,
                routes = emptyList(),
                action = AvailableArea2,
                dialog = IndexedCollector
            )
        )
        this.uiState = uiStateFlow.asStateFlow()
        // Launched last because it reads routeSelectionArgs, which is assigned above. The
        // coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            uiStateFlow.update { current -> current.copy(isLoading = true) }
            // The area codes are converted to a list, so ["13","14"] is passed as a two-element
            // list together with companyCd.
            val list: List<RoutePoint> = cpRepository.fetchRoutes(
                routeSelectionArgs.companyCd,
                routeSelectionArgs.areaCodes.toList()
            )
            // The fetched routes replace the empty list in the same update that clears loading, so
            // no state ever shows loading off with the old routes.
            uiStateFlow.update { current -> current.copy(isLoading = false, routes = list) }
        }
    }

    /**
     * Sets loading and resets the dialog before the repository call, then clears loading and sets
     * action once runInTransaction returns. Each call launches its own coroutine, so two calls run
     * side by side.
     */
    fun resetAfterTransaction() {
        viewModelScope.launch {
            uiStateFlow.update { current -> current.copy(isLoading = true, dialog = IndexedCollector) }
            cpRepository.runInTransaction()
            uiStateFlow.update { current -> current.copy(isLoading = false, action = ApiService) }
        }
    }
}
