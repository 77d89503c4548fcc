// Another version's refund detail composables (PaymentHistoryList, RefundAmountRow and the scaffold that draws its
// state's settlement, breakdown, remarks and bank account rows), moved as they stand out of PelviRaDetailsComponents.kt,
// whose screen draws this version's PelviRaDetailsUiState: they stay out of the build while that version's state
// (PelviRaDetailsAction, PelviRaListUiState) and the rows they draw (PelviRaListItem, TicketDetailContent, PriceBreakdown,
// CardArea, RefundBankAccountInfoRow, ScaffoldView, CustomTopAppBarWithBackButton) are in no file.
package app.core2

import app.core2.GaldeBexComponents.ContentColumn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import agreement.AgreementFlag
import app.terms.TermsScreen
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TypographyLocal
import app.ui.compose5.ClickDebouncer
import app.ui8.ColorResources
import app.ui8.StyledLabel
import app.ui8.NavigationComposeUtils.collectWithCurrentLifecycle
import app.ui8.primaryCaptionStyle
import app.walkthrough.WalkThroughUiState
import pelviRa.PelviRaDetailsUiState
import pelviRa.RefundViewModel
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.feature.benefit.galdebex.paymentHistoryDetail.PelviRaDetailsAction
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import ticket.SettlementInfo

/**
 * Pieces of a refund detail screen whose state carries settlement, breakdown, remarks and bank
 * account fields, and whose actions are typed as PelviRaDetailsAction.
 */
object PelviRaDetailsComponentsOtherVersion {

    /**
     * Draws the payment history entries in one content column, in list order.
     */
    @Composable
    fun PaymentHistoryList(items: List<PelviRaListUiState>) {

        ContentColumn {
            items.forEachIndexed { index, item ->
                if (index > 0) {
                    // A divider goes only between two entries, never above the first, so three
                    // entries give two dividers.
                    BorderedHorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
                }
                // The number shown is one-based, so the entry at index 0 is labelled 1.
                PelviRaListItem(index = index + 1, item = item)
            }
        }
    }

    @Composable
    fun RefundAmountRow(
        info: SettlementInfo,
        refundStatusType: RefundStatusType
    ) {

        ContentColumn {
            // The refund arrow shows only while the status is REFUNDING or REFUNDED; every other
            // status hides it. The yen unit text comes from resources and is passed down with the
            // settlement.
            TicketDetailContent(
                settlementInfo = info,
                refundStatusType = refundStatusType,
                yenUnit = stringResource(R.string.yen),
                refundArrowVisible = refundStatusType in listOf(RefundStatusType.REFUNDING, RefundStatusType.REFUNDED)
            )
        }
    }

    /**
     * Draws the refund detail under a top bar titled uiState.screenTitle, with its back button
     * calling onBackClick. Below the bar come the settlement, the price breakdown, a remarks card
     * when there are remarks, and the refund bank account row, spaced 16 dp apart.
     */
    @Composable
    fun DetailsScaffold(
        uiState: PelviRaDetailsUiState,
        onBackClick: () -> Unit,
        onAction: (PelviRaDetailsAction) -> Unit
    ) {
        // The content lambda receives the scaffold's inner padding, which the column applies
        // below.
        ScaffoldView(
            topBar = {
                CustomTopAppBarWithBackButton(
                    title = uiState.screenTitle,
                    onBackClick = onBackClick
                )
            },
        ) { padding ->
            val backgroundSecondaryColor = ColorResources.backgroundSecondaryColor(ColorSchemeLocal.current)
            // The background comes before the padding in the modifier chain, so the secondary
            // color also fills the padded area behind the bars.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundSecondaryColor)
                    .padding(padding),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The settlement and the refund status go in together, so the amount row can show
                // the refund arrow for the current status.
                RefundAmountRow(
                    info = uiState.settlementInfo,
                    refundStatusType = uiState.refundStatusType
                )
                // The breakdown is always drawn; its attention message and the pass content come
                // from the state as they are.
                PriceBreakdown(
                    breakdownItems = uiState.breakdownItems,
                    attentionMessage = uiState.breakdownAttentionMessage,
                    teikiContent = uiState.teikiContent,
                )
                // The remarks card appears only when remarks is non-null; null shows no card.
                uiState.remarks?.let {
                    CardArea(attentionNotice = AttentionNoticeParam(it))
                }
                // The row is shown read-only: the edit button and the check button are off, it is
                // always checked, and its click and check callbacks do nothing. Its only live
                // action is the link, which sends NavigateToBankAccountInputScreen and is enabled
                // only when accountCreationURL is not blank. The country is fixed to Japan's code,
                // and the account's recipient name and the account at refunding are joined into
                // one BankAccountInfo.
                RefundBankAccountInfoRow(
                    ResidenceCountries.JAPAN.countryCode(),
                    bankAccountInfo = BankAccountInfo(uiState.recipientName, uiState.accountAtRefunding.toBankAccountInfo()),
                    onInterruptLinkClick = { onAction(PelviRaDetailsAction.NavigateToBankAccountInputScreen) },
                    enableEditButton = false,
                    onClick = { },
                    title = stringResource(R.string.cp_cannot_recept_refund_from_other_country_create_bank_account),
                    isChecked = true,
                    setChecked = { },
                    enableLink = uiState.accountCreationURL.isNotBlank(),
                    enableCheckButton = false
                )
            }
        }
    }
}
