/*
 * Immutable state of the residence-country screen: loading flag, country items, chosen code and
 * shown dialog.
 */
package agreement2

import app.selection.ItemState

data class ResidenceCountryUpdateUiState(
    val isLoading: Boolean,
    val availableCountries: List<ItemState>,
    val selectedCountry: String?,
    val dialog: Dialog
)
