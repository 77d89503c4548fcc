/*
 * Handles the agreement screen's residence-country selection (type 0) and agree-all toggle (any
 * other type) by rewriting the view model's flows. Both keep per-country term lists in
 * agreementCountriesFlow and update agreementCountryFlow, isFormCompletedFlow and isAllAgreedFlow
 * from them.
 */
package agreement2

import agreement.AgreementFlag
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.feature.agreementUpdate.ui.AgreementUpdateFragment

/**
 * One-argument callbacks of [AgreementUpdateFragment]: residence selection and agreeing to all terms.
 */
class ResidenceCountryLambda(
    private val fragment: AgreementUpdateFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val selectedCountry = p1 as ResidenceCountries
                val viewModel = fragment.viewModel
                val termsFlow = viewModel.agreementCountry
                val allterms = viewModel.agreementCountriesFlow
                // Keep the edited terms of the previously selected country before switching.
                allterms.value =
                    allterms.value?.map { countryTerms ->
                        if (countryTerms.country == viewModel.residenceCountry.value?.name) {
                            // Matches on the old residence name, so it must run before
                            // residenceCountryFlow changes; with no current terms the saved list
                            // is empty.
                            countryTerms.copy(terms = termsFlow.value?.terms ?: emptyList())
                        } else {
                            countryTerms
                        }
                    }

                viewModel.residenceCountryFlow.value = selectedCountry
                // The newly selected country's entry, with the last match winning; null if the
                // list has none.
                viewModel.agreementCountryFlow.value =
                    allterms.value?.findLast {
                        selectedCountry.name == it.country
                    }

                val selected = termsFlow.value
                // An empty term list counts as agreed, a missing one as not.
                val isRequiredTermsAgreed = selected?.terms?.all { it.agreeFlag == AgreementFlag.AGREED } ?: false
                viewModel.isFormCompletedFlow.value = isRequiredTermsAgreed

                // All-agreed stays set only if it already was and the new country's terms are all
                // agreed.
                viewModel.isAllAgreedFlow.value =
                    viewModel.isAllAgreed.value && isRequiredTermsAgreed
            }

            else -> {
                val isAgreed = p1 as Boolean
                val viewModel = fragment.viewModel
                val termsFlow = viewModel.agreementCountriesFlow
                // Turning the toggle off leaves every term's flag as it was; only isAllAgreed is
                // cleared below.
                if (isAgreed) {
                    val selectedCountryCode =
                        viewModel.residenceCountry.value?.name
                            ?: termsFlow.value
                                ?.firstOrNull()
                                ?.country
                    termsFlow.value =
                        termsFlow.value?.map { countryTerms ->
                            if (countryTerms.country == selectedCountryCode) {
                                val selectedCountryTerms =
                                    countryTerms.terms.map { term ->
                                        term.copy(agreeFlag = AgreementFlag.AGREED)
                                    }
                                // Set inside the map, once per matching entry, so with duplicate
                                // country entries the last one wins.
                                viewModel.agreementCountryFlow.value =
                                    countryTerms.copy(terms = selectedCountryTerms)
                                countryTerms.copy(terms = selectedCountryTerms)
                            } else {
                                countryTerms
                            }
                        }

                    // Completion is set directly, without checking whether the list or the
                    // matching entry was empty.
                    viewModel.isFormCompletedFlow.value = true
                }
                viewModel.isAllAgreedFlow.value = isAgreed
            }
        }
    }
}
