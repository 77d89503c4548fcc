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
 * Only a companion object holds members, so the preset terms and the screen are reached through
 * the class name and no instance is needed.
 */
abstract class TermsAgreement {
    companion object {

        /**
         * Three required terms with displayOrder 1 to 3, each already set to AGREED, so a list
         * built from this starts fully agreed.
         */
        val TERMS: List<AgreementTerm> = listOf(
            AgreementTerm(
                category = "USE",
                type ="REQUIRED",
                label ="サービス・アプリ利用規約",
                title="サービス・アプリ利用規約",
                requirementText="サービス・アプリ利用規約に同意",
                displayOrder = 1,
                path="https://www.google.com/?hl=ja",
                agreementFlag = AgreementFlag.AGREED,
            ),
            AgreementTerm(
                category = "USE",
                type ="REQUIRED",
                label ="個人情報の収集・利用",
                title="個人情報の収集・利用",
                requirementText="個人情報の収集・利用に同意",
                displayOrder = 2,
                path="https://www.naver.com/",
                agreementFlag = AgreementFlag.AGREED,

                ),
            AgreementTerm(
                category = "EXTEND1",
                type ="REQUIRED",
                label ="個人情報の第三者へ`の提供",
                title = "個人情報の第三者への提供",
                requirementText = "個人情報の第三者への提供に同意",
                displayOrder = 3,
                path ="https://www.yahoo.co.jp/",
                agreementFlag = AgreementFlag.AGREED,

                ),
        )

        /**
         * Adds the full-size themed background and passes every value and callback straight
         * through, without changing any of them.
         */
        @Composable
        fun TermsScreen(
            isAllTermCheckButtonEnabled: Boolean,
            terms: List<AgreementTerm>,
            chosenCountry: ResidenceCountries?,
            isAllChecked: (Boolean) -> Unit,
            updateCheckBoxState: (Int, Boolean) -> Unit,
            onTermsLinkClick: (String, String) -> Unit,
            onCountryOfResidenceChanged: (ResidenceCountries) -> Unit,
            modifier: Modifier,
        ) {
            // Caller modifiers apply first; fillMaxSize and the background are chained after them.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.screenBackground),
            ) {
                WalkThroughIntroduction(
                    isAllTermCheckButtonEnabled = isAllTermCheckButtonEnabled,
                    terms = terms,
                    chosenCountry = chosenCountry,
                    isAllChecked = isAllChecked,
                    updateCheckBoxState = updateCheckBoxState,
                    onCountryOfResidenceChanged = onCountryOfResidenceChanged,
                    onTermsLinkClick = onTermsLinkClick,
                )
            }
        }

    }
}
