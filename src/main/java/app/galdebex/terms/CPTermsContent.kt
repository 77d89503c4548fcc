/*
 * Draws a scrolling terms-agreement screen: a header row with two names, five document link rows,
 * an optional available-area row, an agreement row, and back and proceed buttons. All data comes
 * from uiState, and every user action leaves through a callback, so the caller owns every state
 * change. The proceed button is enabled only while uiState.isTermsConfirmed is true. For agreeing
 * to unlock it, the caller must feed the value from onAgreeChange back into uiState.
 */
package app.galdebex.terms

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.ActionButton as BackButton
import app.ui3.AdBannerCard as PrimaryButton
import app.ui3.BodyText
import jp.co.toyota.myroute.R
import app.bicycle.ReplaceInfo2 as ReplaceInfo

@Composable
internal fun CPTermsContent(
    uiState: CPTermsUiState,
    onLinkClick: (String) -> Unit,
    onAgreeChange: (Boolean) -> Unit,
    onReplaceInfoClick: (ReplaceInfo) -> Unit,
    onBack: () -> Unit,
    onProceed: () -> Unit,
) {
    // Scaffold padding is applied before verticalScroll so content stays clear of the scaffold's
    // insets. The 24dp vertical padding comes after the scroll, so it is part of the scrolled
    // content and moves with it.
    Scaffold { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 24.dp)
        ) {
            // Header texts scroll sideways when they don't fit
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The two header texts sit side by side with 8dp between them; the row scrolls
                // sideways rather than wrapping when they are too wide.
                BodyText(uiState.companyName)
                BodyText(uiState.galdeBexName)
            }
            Spacer(Modifier.height(32.dp))
            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // Each row pairs a label from string resources with its value from uiState. All
                // five rows share one onLinkClick callback, so the caller tells the documents
                // apart only by the String it receives.
                TermsLinkRow(stringResource(R.string.about_this_pass), uiState.aboutThisPass, onLinkClick)
                TermsLinkRow(stringResource(R.string.about_buying), uiState.aboutBuying, onLinkClick)
                TermsLinkRow(stringResource(R.string.about_usage), uiState.aboutUsage, onLinkClick)
                TermsLinkRow(stringResource(R.string.about_refund), uiState.aboutRefund, onLinkClick)
                TermsLinkRow(stringResource(R.string.privacy_policy), uiState.privacyPolicy, onLinkClick)
                // When availableArea is null, both this row and its 24dp spacer are skipped, and
                // the agreement row follows the privacy-policy row directly.
                uiState.availableArea?.let { replaceInfo ->
                    ReplaceInfoRow(replaceInfo, onReplaceInfoClick)
                    Spacer(Modifier.height(24.dp))
                }
                // The row shows isTermsConfirmed and reports changes through onAgreeChange; it
                // does not change the state itself.
                AgreementCheckRow(uiState.isTermsConfirmed, onAgreeChange)
            }
            Spacer(Modifier.height(32.dp))
            // SpaceBetween puts the back button at the start edge and the proceed button at the
            // end edge, both centred vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BackButton(
                    text = stringResource(R.string.ma_button_go_back),
                    onClick = onBack,
                    leadingIconRes = R.drawable.ic_common_back,
                )
                // With enabled bound to isTermsConfirmed, onProceed cannot fire until the caller's
                // state records agreement.
                PrimaryButton(
                    onClick = onProceed,
                    text = stringResource(R.string.proceed_to_next),
                    enabled = uiState.isTermsConfirmed,
                )
            }
        }
    }
}
