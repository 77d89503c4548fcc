/*
 * Lays out the agreement update screen and its compiled-form entry. AgreementScreen stacks the
 * terms screen above the OK and tickets buttons in a full-size Box, and overlays a centred spinner
 * while loading. Every term and country callback passes straight through to
 * TermsAgreement.TermsScreen. showAgreementScreen runs inside composeWith on the given composer
 * and forwards its arguments to AgreementScreen.
 */
package app.compose.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import agreement.AgreementTerm
import app.terms.TermsAgreement
import j3.composeWith
import runtime.snapshot.Composer
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

/**
 * The agreement update's screen: the residence country and its terms to agree to (the walk-through's terms list), then
 * the OK button (enabled once every term is agreed and nothing loads) and the way to the tickets.
 */
@Composable
fun AgreementScreen(
    isFormCompleted: Boolean,
    onAgreeClick: () -> Unit,
    onMyTicketClick: () -> Unit,
    isAllAgreed: Boolean,
    terms: List<AgreementTerm>?,
    isLoading: Boolean,
    residenceCountry: ResidenceCountries?,
    onAllAgreed: (Boolean) -> Unit,
    onTermChecked: (String, Boolean) -> Unit,
    onTermDetail: (String, String) -> Unit,
    onResidenceSelected: (ResidenceCountries) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The centre alignment only places the spinner, because the column fills the Box anyway.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the terms list the height the buttons leave, so the buttons stay at
            // the bottom; null terms show as an empty list.
            TermsAgreement.TermsScreen(
                isAllTermCheckButtonEnabled = isAllAgreed,
                terms = terms.orEmpty(),
                chosenCountry = residenceCountry,
                isAllChecked = onAllAgreed,
                updateCheckBoxState = onTermChecked,
                onTermsLinkClick = onTermDetail,
                onCountryOfResidenceChanged = onResidenceSelected,
                modifier = Modifier.weight(1f),
            )
            // OK stays disabled while loading, even once the form is complete; cancel leads to the
            // tickets.
            AgreementUpdateDialog(enableAction = isFormCompleted && !isLoading, onOkClick = onAgreeClick, onCancelClick = onMyTicketClick)
        }
        // Drawn after the column, so it sits on top of it.
        if (isLoading) CircularProgressIndicator()
    }
}

/** [AgreementScreen] in the compiled form that AgreementUpdateLambda calls (defaults bit 0: no modifier). */
fun showAgreementScreen(
    modifier: Modifier?,
    isFormCompleted: Boolean,
    onAgreeClick: () -> Unit,
    onMyTicketClick: () -> Unit,
    isAllAgreed: Boolean,
    terms: List<AgreementTerm>?,
    isLoading: Boolean,
    residenceCountry: ResidenceCountries?,
    onAllAgreed: (Boolean) -> Unit,
    onTermChecked: (String, Boolean) -> Unit,
    onTermDetail: (String, String) -> Unit,
    onResidenceSelected: (ResidenceCountries) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = composeWith(composer) {
    // A null modifier falls back to Modifier, matching AgreementScreen's own default.
    AgreementScreen(
        isFormCompleted, onAgreeClick, onMyTicketClick, isAllAgreed, terms, isLoading, residenceCountry,
        onAllAgreed, onTermChecked, onTermDetail, onResidenceSelected, modifier ?: Modifier,
    )
}
