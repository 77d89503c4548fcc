/*
 * Draws the terms agreement screen by placing the walk-through introduction in a full-size column
 * painted with the theme's screen background. The term list, the chosen country and the four
 * callbacks pass through unchanged.
 */
package app.terms

import agreement.AgreementFlag
import agreement.AgreementTerm
import app.core2.WalkThroughIntroduction
import app.ui8.screenBackground
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier

/**
 * Only a companion object holds members, so the screen is reached through the class name and no
 * instance is needed.
 */
abstract class TermsAgreement {
    companion object {

        /**
         * The caller's modifier is extended rather than replaced, so full size and background are
         * added after whatever it already holds.
         */
        @Composable
        fun TermsScreen(
            isAllTermCheckButtonEnabled: Boolean,
            terms: List<AgreementTerm>,
            chosenCountry: ResidenceCountries?,
            isAllChecked: (Boolean) -> Unit,
            updateCheckBoxState: (String, Boolean) -> Unit,
            onTermsLinkClick: (String, String) -> Unit,
            onCountryOfResidenceChanged: (ResidenceCountries) -> Unit,
            modifier: Modifier,
        ) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.screenBackground),
            ) {
                // Named arguments map isAllTermCheckButtonEnabled to isChecked and terms to items,
                // so a reorder of either parameter list keeps each value in its slot.
                WalkThroughIntroduction(
                    isChecked = isAllTermCheckButtonEnabled,
                    items = terms,
                    countryOfResidence = chosenCountry,
                    isAllChecked = isAllChecked,
                    updateCheckBoxState = updateCheckBoxState,
                    onCountryOfResidenceChanged = onCountryOfResidenceChanged,
                    onTermsLinkClick = onTermsLinkClick,
                )
            }
        }

    }
}
