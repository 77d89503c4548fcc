/*
 * Lays out the purchase confirmation screen from a PriveLixConfirmationUiState as one scrolling
 * column. It shows a caution title with optional text, a details section with the image and
 * GaldeBex rows, a user-info section, the payment section, an ad banner and the confirm buttons.
 * Apart from the remembered scroll position it holds no state: every value is read from uiState
 * and every user action is forwarded to a caller callback, so the caller owns state changes and
 * navigation. The payment section's visibility and the confirm buttons' selection flag are both
 * driven by whether paymentDto has a non-empty selection.
 */
package app.galdebex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.ui.AdBannerHost
import app.ticket5.PaymentDto
import app.ticketbuying.ui.SectionHeader
import app.ticketbuying.ui.showConfirmButtons
import app.ticketbuying.ui.showPaymentSection
import app.ui.component.OutlinedTextFieldContainer
import app.ui.image.RemoteImage
import app.ui.theme.buttonStyle
import app.ui.theme.dividerColor
import app.ui.theme.placeholderArgb
import app.ui.theme.sectionBackground
import jp.co.toyota.myroute.R

/**
 * Each on…Click parameter is invoked from a wrapping lambda, so the caller's callback always
 * receives no arguments, whatever the child composable passes.
 */
@Composable
internal fun PurchaseConfirmationContent(
    paddingValues: PaddingValues,
    uiState: PriveLixConfirmationUiState,
    onItemSelected: (PaymentDto?) -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onPurchaseClick: () -> Unit,
    onRetryClick: () -> Unit,
    onErrorDismiss: () -> Unit,
) {
    val cautionText = uiState.cautionText
    val imageUrl = uiState.imageUrl
    val galdeBexInfo = uiState.galdeBexInfo
    // paddingValues is applied before fillMaxSize and verticalScroll, so the scroll area starts
    // inside the given insets; the 28 dp top and 26 dp bottom padding sit inside the scrolled
    // content.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 28.dp, bottom = 26.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.ma_ticket_buying_caution_title),
            style = MaterialTheme.typography.titleSmall,
        )
        // Null and empty caution text are treated alike: both skip the 8 dp spacer as well as the
        // text, so no gap is left under the title.
        if (!cautionText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = cautionText,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.placeholderArgb,
                style = MaterialTheme.typography.buttonStyle,
            )
        }
        Spacer(modifier = Modifier.height(28.dp))
        SectionHeader(stringResource(R.string.ma_common_purchase_details), false)
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.sectionBackground),
        ) {
            // The width is fixed at 240 dp and the 16 dp top padding falls inside that width
            // modifier, so it adds height only.
            RemoteImage(
                imageUrl,
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(240.dp)
                    .padding(top = 16.dp),
                contentScale = ContentScale.FillWidth,
            )
            // Empty galdeBexInfo leaves only the image in this section; with 3 rows, indices 0 and
            // 1 get a divider and index 2 does not.
            galdeBexInfo.forEachIndexed { index, row ->
                OutlinedTextFieldContainer(
                    label = row.label,
                    value = row.value,
                )
                // Divider between rows, not after the last one
                if (index < galdeBexInfo.size - 1) {
                    HorizontalDivider(color = MaterialTheme.colorScheme.dividerColor)
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.sectionBackground),
        ) {
            // Uses the same row-and-divider rule for user info; an empty list leaves a column with
            // no children, so only the surrounding spacers remain.
            uiState.userInfo.forEachIndexed { index, row ->
                OutlinedTextFieldContainer(
                    label = row.label,
                    value = row.value,
                )
                if (index < uiState.userInfo.size - 1) {
                    HorizontalDivider(color = MaterialTheme.colorScheme.dividerColor)
                }
            }
        }
        Spacer(modifier = Modifier.height(28.dp))
        // Read once so the section visibility and isPaymentSelected agree; both are true only when
        // paymentDto is non-null and its selected is non-null and non-empty.
        val selectedPaymentDto = uiState.paymentDto
        showPaymentSection(
            showPaymentSection = selectedPaymentDto?.selected?.isNotEmpty() == true,
            paymentDto = selectedPaymentDto,
            onItemSelected = { onItemSelected(uiState.paymentDto) },
        )
        // Previews cannot load real ads, so a placeholder box is shown instead
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp)
                    .background(MaterialTheme.colorScheme.sectionBackground),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "\u5E83\u544A\u30D0\u30CA\u30FC")
            }
        } else {
            AdBannerHost(adUnitId = "ca-app-pub-0000000000000000/0000000000")
        }
        // content is empty, so only the buttons are supplied. The plain button tap maps to
        // onBackClick, cancel to onCloseClick, and the purchase, retry and error-dismiss taps go
        // to their matching callbacks.
        showConfirmButtons(
            isPaymentSelected = selectedPaymentDto?.selected?.isNotEmpty() == true,
            isLoading = uiState.isLoading,
            content = {},
            onButtonTap = { onBackClick() },
            onCancelTap = { onCloseClick() },
            onPurchaseTap = { onPurchaseClick() },
            onRetryTap = { onRetryClick() },
            onErrorDismiss = { onErrorDismiss() },
        )
    }
}
