/*
 * Drives the residence-country picker: init turns four fixed country codes into items with
 * localized names and seeds a state flow with them, onAction stores and logs a selection, and
 * Confirm submits the chosen code before announcing it. Screen state lives in uiStateFlow and is
 * read from outside only through uiState. One-shot navigation events go through a channel that is
 * read as eventFlow. Confirm reads the code that SelectCountry stored, so it does nothing until a
 * country has been selected.
 */
package agreement2

import agreement.ResidenceCountryUpdateAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics2.KarteClient
import app.resources.ResourceProvider
import app.screen.AnalyticsEvent
import app.selection.ItemState
import app.support2.ComponentDelegate
import app.ticket8.TargetCountryRepository
import jp.co.toyota.myroute.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ResidenceCountryViewModel(
    targetCountryRepository: TargetCountryRepository,
    private val submitTargetCountryAgreementUseCase: ComponentDelegate,
    private val karteClient: KarteClient,
    private val resourceProvider: ResourceProvider
): ViewModel() {
    /**
     * Written only through update, which swaps the whole state atomically, so concurrent copies
     * never drop each other's fields.
     */
    private val uiStateFlow: MutableStateFlow<ResidenceCountryUpdateUiState>
    val uiState: StateFlow<ResidenceCountryUpdateUiState>
    /**
     * Default rendezvous channel: send suspends until the screen collects eventFlow, and each
     * event reaches only one collector.
     */
    private val eventChannel: Channel<PageEvent>
    val eventFlow: Flow<PageEvent>

    init {
        // Resolve each supported country code to its display name
        val countries: List<ItemState> = listOf("JAPAN", "KOREA", "TAIWAN", "THAILAND")
            .map { ta ->
                val nameRes: Int = when (ta) {
                    "TAIWAN" -> R.string.ma_taiwan
                    "JAPAN" -> R.string.ma_japan_country_of_residence
                    "KOREA" -> R.string.ma_korea
                    "THAILAND" -> R.string.ma_thai
                    else -> throw IllegalStateException("Unknown residence country code: $ta")
                }
                // The code string is the item's first argument, and trackCountrySelection matches
                // each item's id against the stored selection.
                ItemState(ta, resourceProvider.getString(nameRes))
            }
        // Initial state: not loading, nothing selected and the dialog hidden. It must exist before
        // uiState wraps it on the next line.
        this.uiStateFlow = MutableStateFlow(
            ResidenceCountryUpdateUiState(
                isLoading = false,
                availableCountries = countries,
                selectedCountry = null,
                dialog = DialogState.Hidden
            )
        )
        this.uiState = uiStateFlow.asStateFlow()
        this.eventChannel = Channel()
        // receiveAsFlow consumes events, so an event that one collector has received is not
        // replayed to a later one.
        this.eventFlow = eventChannel.receiveAsFlow()
    }

    /**
     * The screen's actions: a chosen country is kept and logged, OK registers it (the page then opens the agreement
     * update for its terms), the tickets button leaves for the tickets.
     */
    fun onAction(action: ResidenceCountryUpdateAction) {
        when (action) {
            is ResidenceCountryUpdateAction.SelectCountry -> {
                // Only the code is stored, for example "KOREA". The country list is left
                // unchanged, so the lookup on the next line still finds the item.
                uiStateFlow.update { it.copy(selectedCountry = action.country.id) }
                trackCountrySelection(action.country.id)
            }
            ResidenceCountryUpdateAction.Confirm -> {
                // OK is enabled only once a country is chosen.
                val country = uiStateFlow.value.selectedCountry ?: return
                // Loading is set synchronously, before the coroutine starts, so the screen shows
                // it at once.
                uiStateFlow.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    submitTargetCountryAgreementUseCase.submitTargetCountry(country)
                    // Loading is cleared only after the submit returns, and the event is sent
                    // after that, so the screen navigates with loading already off.
                    uiStateFlow.update { it.copy(isLoading = false) }
                    eventChannel.send(OnCountrySelected(country))
                }
            }
            // Cancel leaves the state as it is and only sends the event.
            ResidenceCountryUpdateAction.Cancel -> viewModelScope.launch { eventChannel.send(OpenAgreementRequired) }
        }
    }

    /**
     * A null code or an unknown code makes find return null, so country_name is sent as null while
     * country_id carries the raw code.
     */
    private fun trackCountrySelection(countryCode: String?) {
        val label: String? = uiStateFlow.value
            .availableCountries
            .find { model -> model.id == countryCode }
            ?.name
        karteClient.track(
            AnalyticsEvent.TAP_COUNTRY_SELECTION,
            mapOf(
                "title" to "居住国選択",
                "country_id" to countryCode,
                "country_name" to label
            )
        )
    }
}
