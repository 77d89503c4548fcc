/*
 * Holds the state of the walk-through screen and works out which agreement terms apply to the
 * chosen residence country. hashCode and toString are written by hand and include an
 * isDigitalPassportEnabled slot that is fixed to false, though no such property exists. equals is
 * still the one the data class generates from the constructor properties.
 */
package app.walkthrough

import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry
import agreement.AgreementTerm
import app.selection.ItemState

data class WalkThroughUiState(
    val isLoading: Boolean,
    val chosenCountry: ResidenceCountries?,
    val isAllTermCheckButtonEnabled: Boolean,
    val termsOfCountries: List<AgreementCountry>,
    val action: IndexedCollector,
    val targetCountries: List<AgreementCountry>,
    val chosenTargetCountry: ItemState?,
    val digitalPassportStep: ApiService
) {
    /**
     * This is null when no country has been chosen.
     */
    val chosenCountryName: String?
        get() = chosenCountry?.value

    /**
     * Looks up the terms of the country whose name matches the chosen one, and falls back to the
     * first country's terms. For example, with terms for JP and US and FR chosen, it returns the
     * JP terms. It returns an empty list only when no country matches and the list has no entries.
     */
    val termsOfChosenCountry: List<AgreementTerm>
        get() = termsOfCountries.firstOrNull { it.country == chosenCountryName }?.terms
            ?: termsOfCountries.firstOrNull()?.terms
            ?: emptyList()

    /**
     * Folds each field with a multiplier of 31 in constructor order. A constant false is inserted
     * between action and targetCountries, and a null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = result * 31 + (chosenCountry?.hashCode() ?: 0)
        result = result * 31 + isAllTermCheckButtonEnabled.hashCode()
        result = result * 31 + termsOfCountries.hashCode()
        result = result * 31 + action.hashCode()
        // isDigitalPassportEnabled is always false
        result = result * 31 + false.hashCode()
        result = result * 31 + targetCountries.hashCode()
        result = result * 31 + (chosenTargetCountry?.hashCode() ?: 0)
        result = result * 31 + digitalPassportStep.hashCode()
        return result
    }

    override fun toString(): String =
        "WalkThroughUiState(isLoading=$isLoading, chosenCountry=$chosenCountry, " +
                "isAllTermCheckButtonEnabled=$isAllTermCheckButtonEnabled, " +
                "termsOfCountries=$termsOfCountries, action=$action, isDigitalPassportEnabled=false, " +
                "targetCountries=$targetCountries, chosenTargetCountry=$chosenTargetCountry, " +
                "digitalPassportStep=$digitalPassportStep)"
}
