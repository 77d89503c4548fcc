package agreement

import app.selection.ItemState

/** What the residence country screen (app.compose.search.RegisterCountryScreen) hands its view model. */
sealed interface ResidenceCountryUpdateAction {
    /** A country of the list was chosen. */
    data class SelectCountry(val country: ItemState) : ResidenceCountryUpdateAction

    /** The OK button: register the chosen country. */
    data object Confirm : ResidenceCountryUpdateAction

    /** The tickets button: leave without registering (only the tickets stay usable). */
    data object Cancel : ResidenceCountryUpdateAction
}
