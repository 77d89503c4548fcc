/*
 * Handles the agreement update screen's two-argument callbacks and its composable content,
 * choosing the branch from the type fixed at construction. Types 1, 2 and 3 are nested layers:
 * type 1 wraps type-2 content in AppTheme, type 2 passes type-3 content on, and type 3 reads the
 * view model's flows and draws showAgreementScreen with six remembered callbacks. Type 0 opens a
 * term's web page, and every other type toggles one term by category. That toggle and
 * ResidenceCountryLambda both rewrite agreementCountriesFlow, agreementCountryFlow,
 * isFormCompletedFlow and isAllAgreedFlow, and the screen's completion and all-agreed flags follow
 * from those writes.
 */
package agreement2

import agreement.AgreementFlag
import app.compose.search.showAgreementScreen
import app.navigation.args.ActionJaltaVikToWebFragment
import app.ui8.ThemeComposables.AppTheme
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry
import zallato.`fun`.myroute.feature.agreementUpdate.ui.AgreementUpdateFragment
import androidx.compose.runtime.Composer

/**
 * Two-argument callbacks and composable content of [AgreementUpdateFragment], selected by [type].
 */
class AgreementUpdateLambda(
    private val fragment: AgreementUpdateFragment,
    private val type: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (type) {
            0 -> {
                // p1 is the title and p2 the URL; ActionJaltaVikToWebFragment takes the URL
                // first, so the order is swapped here.
                val (title, url) =
                    (
                        p1 as String to
                            (
                                p2 as String
                            )
                    )
                val directions = ActionJaltaVikToWebFragment(url, title)
                we.v8_2.a(fragment.externalActions.fragment).navigate(directions)
            }

            1 -> {
                val composer = p1 as s2.i0_2
                val changed = (p2 as Int)
                // The same guard is used in types 1, 2 and 3. Bit 0 of changed, and whether its
                // low two bits differ from 0b10, decide whether content is emitted or composer.skipToGroupEnd()
                // runs instead.
                if (composer.V(changed and 0b1, changed and 0b11 != 0b10)) {
                    // Each call builds a fresh type-2 instance, the middle layer, and passes it in
                    // as the themed content.
                    AppTheme(
                        c3.h_2.f(
                            1330295223,
                            AgreementUpdateLambda(fragment, 2),
                            composer,
                        ),
                        composer,
                        0b110,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p1 as s2.i0_2
                val changed = (p2 as Int)
                if (composer.V(changed and 0b1, changed and 0b11 != 0b10)) {
                    // The type-3 instance built below is the only content passed here; the
                    // remaining arguments are null or zero.
                    i2.s1_2.n(
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        0.0f,
                        c3.h_2.f(
                            425553395,
                            AgreementUpdateLambda(fragment, 3),
                            composer,
                        ),
                        composer,
                        1572864,
                        63,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p1 as s2.i0_2
                val changed = (p2 as Int)
                if (composer.V(changed and 0b1, changed and 0b11 != 0b10)) {
                    val viewModel = fragment.viewModel
                    val formCompletedState = s2.h_2.s(viewModel.isFormCompleted, composer)
                    val allAgreedState = s2.h_2.s(viewModel.isAllAgreed, composer)
                    val agreementCountryState = s2.h_2.s(viewModel.agreementCountry, composer)
                    val loadingState = s2.h_2.s(viewModel.isLoading, composer)
                    val residenceCountryState = s2.h_2.s(viewModel.residenceCountry, composer)
                    // The casts assume the flows hold exactly these types: a null or differently
                    // typed value in isFormCompleted, isAllAgreed or isLoading throws
                    // ClassCastException during composition.
                    val isFormCompleted = formCompletedState.value as Boolean

                    // Remembered callbacks are recreated when the fragment instance changes.
                    val agreeClickChanged = composer.changedInstance(fragment)
                    // rememberedValue reads the slots in call order, so these six remember blocks
                    // must keep their count and order between compositions, or each would receive
                    // another callback's stored value.
                    var onAgreeClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    // A slot still holding Composer.Empty has never been filled. Either condition creates
                    // the callback and stores it with q0.
                    if (agreeClickChanged || onAgreeClick === empty) {
                        // Type 1 launches postAgreement and sends the tap_terms_agreement_ok
                        // event.
                        onAgreeClick = AgreementDismissLambda(fragment, 1)
                        composer.updateRememberedValue(onAgreeClick)
                    }
                    val myTicketClickChanged = composer.changedInstance(fragment)
                    var onMyTicketClick = composer.rememberedValue()
                    if (myTicketClickChanged || onMyTicketClick === empty) {
                        // Type 2 falls to the else branch, which opens the ticket screen in
                        // agreement-required mode.
                        onMyTicketClick = AgreementDismissLambda(fragment, 2)
                        composer.updateRememberedValue(onMyTicketClick)
                    }
                    val isAllAgreed = allAgreedState.value as Boolean
                    // When no agreement country is set, terms is null and showAgreementScreen
                    // receives no terms.
                    val agreementCountry = agreementCountryState.value as AgreementCountry?
                    val terms = agreementCountry?.terms
                    val isLoading = loadingState.value as Boolean
                    val residenceCountry = residenceCountryState.value as ResidenceCountries?
                    val allAgreedChanged = composer.changedInstance(fragment)
                    var onAllAgreed = composer.rememberedValue()
                    if (allAgreedChanged || onAllAgreed === empty) {
                        // Type 1 is the agree-all toggle: when true it marks every term of the
                        // selected country agreed, and it sets isAllAgreed to the new value either
                        // way.
                        onAllAgreed = ResidenceCountryLambda(fragment, 1)
                        composer.updateRememberedValue(onAllAgreed)
                    }
                    val termCheckedChanged = composer.changedInstance(fragment)
                    var onTermChecked = composer.rememberedValue()
                    if (termCheckedChanged || onTermChecked === empty) {
                        // Type 4 lands in the else branch of this class, which flips a single
                        // term.
                        onTermChecked = AgreementUpdateLambda(fragment, 4)
                        composer.updateRememberedValue(onTermChecked)
                    }
                    val termDetailChanged = composer.changedInstance(fragment)
                    var onTermDetail = composer.rememberedValue()
                    if (termDetailChanged || onTermDetail === empty) {
                        // Type 0 takes a title and a URL and opens the web screen.
                        onTermDetail = AgreementUpdateLambda(fragment, 0)
                        composer.updateRememberedValue(onTermDetail)
                    }
                    val residenceSelectedChanged = composer.changedInstance(fragment)
                    var onResidenceSelected = composer.rememberedValue()
                    if (residenceSelectedChanged || onResidenceSelected === empty) {
                        // Type 0 saves the current country's edited terms and switches residence.
                        onResidenceSelected = ResidenceCountryLambda(fragment, 0)
                        composer.updateRememberedValue(onResidenceSelected)
                    }
                    // The casts to function types are not checked at run time because of type
                    // erasure; a wrong callback would fail only when the screen invokes it.
                    showAgreementScreen(
                        null,
                        isFormCompleted,
                        onAgreeClick as () -> Unit,
                        onMyTicketClick as () -> Unit,
                        isAllAgreed,
                        terms,
                        isLoading,
                        residenceCountry,
                        onAllAgreed as (Boolean) -> Unit,
                        onTermChecked as (String, Boolean) -> Unit,
                        onTermDetail as (String, String) -> Unit,
                        onResidenceSelected as (ResidenceCountries) -> Unit,
                        composer,
                        0,
                        0,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for type 4 and any other type above 3 or below 0; p1 is the term's
                // category and p2 its new checked state.
                val category = p1 as String
                val isChecked = p2 as Boolean
                val viewModel = fragment.viewModel
                val termsFlow = viewModel.agreementCountriesFlow
                val selectedCountry = viewModel.residenceCountry.value
                // The residence country's name picks the entry to edit; with none selected the
                // first entry's country is used, and with no list either the code is null.
                val selectedCountryCode =
                    selectedCountry?.name ?: termsFlow.value?.firstOrNull()?.country
                // Only terms whose category matches in the chosen country change; for example,
                // unchecking category B under country X sets B to NOT_AGREED and leaves every
                // other term and country as they were. A null list stays null.
                termsFlow.value =
                    termsFlow.value?.map { countryTerms ->
                        if (countryTerms.country == selectedCountryCode) {
                            countryTerms.copy(
                                terms =
                                    countryTerms.terms.map { term ->
                                        if (term.category == category) {
                                            term.copy(
                                                agreeFlag = if (isChecked) AgreementFlag.AGREED else AgreementFlag.NOT_AGREED,
                                            )
                                        } else {
                                            term
                                        }
                                    },
                            )
                        } else {
                            countryTerms
                        }
                    }

                // findLast makes the last entry with this country win if several share it; no
                // match sets the flow to null.
                viewModel.agreementCountryFlow.value =
                    termsFlow.value?.findLast { it.country == selectedCountryCode }
                // all is true for an empty list, so a country with no terms counts as complete,
                // while a missing country or term list counts as incomplete.
                val isRequiredTermsAgreed =
                    viewModel.agreementCountry.value?.terms?.all {
                        it.agreeFlag == AgreementFlag.AGREED
                    } ?: false
                viewModel.isFormCompletedFlow.value = isRequiredTermsAgreed
                // Unchecking any term clears all-agreed, but checking the last one never sets it;
                // only the agree-all toggle in ResidenceCountryLambda does.
                if (!isChecked) {
                    viewModel.isAllAgreedFlow.value = false
                }
            }
        }
    }
}
