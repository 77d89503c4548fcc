/*
 * Builds the payment sheet's content from the view model of the
 * TicketBuyingPaymentBottomSheetDialog that hosts it. Three state flows drive it: the payment
 * list, a nullable check result and a back-click flag. Tapping a row that is not selected asks the
 * view model to check that method. A true result dismisses the sheet, false adds an error line,
 * and null shows neither. The change link opens payment info with the sheet's payMeansCodes. When
 * backClicked turns true, a result is set on the sheet and the sheet is dismissed.
 */
package zallato.`fun`.myroute.feature.ticketBuyingPaymentBottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import app.click.singleClick
import app.ticket.ui.TicketBuyingPaymentBottomSheetDialogArgs
import app.ui8.setNavResult
import jp.co.toyota.myroute.R
import theme.bodyTextStyle
import theme.linkTextColor
import theme.subtitleText

/**
 * The payment sheet of the purchase: the payment methods it was opened with (its view model's list), the selected one
 * marked. Another method is checked with the payment service (TicketBuyingPaymentBottomSheetViewModel.checkPayment):
 * usable, the sheet closes; refused, the service's error shows. The change row opens the payment info, and coming
 * back from it (BACK_CLICK_PAYMENT_INFO) hands that back to the purchase and closes the sheet.
 */
@Composable
fun TicketBuyingPaymentBottomSheetDialogRoute(onDismissRequest: () -> Unit) {
    val view = LocalView.current
    // findFragment walks up from the Compose view to the fragment that owns it and throws if there
    // is none. The cast fails unless that fragment is the payment sheet dialog. remember(view)
    // runs the lookup once per view.
    val sheet = remember(view) { view.findFragment<TicketBuyingPaymentBottomSheetDialog>() }
    val viewModel = sheet.viewModel
    val payments by viewModel.paymentListState.collectAsState()
    val checked by viewModel.paymentCheckState.collectAsState()
    val backClicked by viewModel.backClicked.collectAsState()
    // The effect is keyed on the flag, so it runs again only when the value changes. A flag that
    // stays true neither sets the result nor dismisses a second time.
    LaunchedEffect(backClicked) {
        if (backClicked) {
            sheet.setNavResult("BACK_CLICK_PAYMENT_INFO", true)
            onDismissRequest()
        }
    }
    // The check result has three states. true dismisses, false keeps the sheet open and shows the
    // error line below, and null (no check yet) does neither.
    LaunchedEffect(checked) {
        if (checked == true) onDismissRequest()
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.account_payment_method), style = MaterialTheme.typography.subtitleText)
        payments.forEach { payment ->
            Row(
                Modifier.fillMaxWidth().singleClick(onClick = { if (!payment.isSelected) viewModel.checkPayment(payment) }).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null onClick the radio button only shows the selection, and the whole row
                // takes the tap.
                RadioButton(selected = payment.isSelected, onClick = null)
                Column(Modifier.weight(1f).padding(start = 8.dp)) {
                    Text(payment.title, style = MaterialTheme.typography.bodyTextStyle)
                    Text(payment.contents, style = MaterialTheme.typography.bodyTextStyle)
                }
            }
        }
        if (checked == false) {
            Text(stringResource(R.string.ticket_buying_payment_service_normal_error_content), style = MaterialTheme.typography.bodyTextStyle)
        }
        Text(
            stringResource(R.string.account_payment_change),
            Modifier.fillMaxWidth().singleClick(onClick = {
                val payMeansCodes = TicketBuyingPaymentBottomSheetDialogArgs.fromBundle(sheet.requireArguments()).payMeansCodes
                sheet.findNavController().navigate(R.id.actionMyPageToPaymentInfoFragment, bundleOf("isNavigationBottomBar" to false, "payMeansCodes" to payMeansCodes))
            }).padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.linkTextColor,
            style = MaterialTheme.typography.bodyTextStyle,
        )
    }
}
