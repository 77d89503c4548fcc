/*
 * Shows the entry/exit ticket from the view model's collected uiState. When the display mode is
 * LARGE_QR_CODE and the current page exists, only that page's QR code is drawn at 300 dp.
 * Otherwise a scrolling column lists the ticket's details and every page. The selected page also
 * shows its QR code, and action buttons are added when any page exists. QrCode draws a page's
 * bitmap or a notice, and Dialog turns the uiState's dialog into an AlertDialog.
 */
package app.ticket.events

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.ActionButton
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import jp.co.toyota.myroute.R

/**
 * The entry/exit ticket in use as EntryExitUsingTicketFragment hosts it: the ticket, its company and validity, and a
 * page for each of its tickets (its kind, whether it has entered, when it was last used, its QR code, which a tap shows
 * large); the gate's code is read to enter or exit, the status updated, and the tickets' usage history opened.
 */
@Composable
fun EntryExitContent(viewModel: MyTicketViewModel = viewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    // The detail may be null, so the title falls back to myTicketInfo's name and then to an empty
    // string.
    val detail = uiState.usingTicketDetail
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = detail?.name ?: uiState.myTicketInfo?.name.orEmpty(),
            onLeftButtonClick = viewModel::back,
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        // getOrNull returns null when currentPageIndex is out of range, as with no pages. Large
        // mode then falls through to the normal list.
        val page = uiState.pageStates.getOrNull(uiState.currentPageIndex)
        if (uiState.displayMode == TicketDisplayMode.LARGE_QR_CODE && page != null) {
            QrCode(page, 300, Modifier.padding(24.dp))
            // This leaves only the Column's lambda, so the loading indicator and the dialog below
            // are still drawn in large mode.
            return@Column
        }
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            (detail?.companyName ?: uiState.myTicketInfo?.companyName)?.let { Text(it, style = TextStylesKt.captionStyle(null)) }
            Text(detail?.name ?: uiState.myTicketInfo?.name.orEmpty(), style = TextStylesKt.titleStyle(null))
            uiState.ticketValidityPeriod?.let { Text(stringResource(R.string.my_ticket_expire_date, it), style = TextStylesKt.bodyStyle(null)) }
            // Page headers count from 1: index 0 shows as ticket 1. Tapping a header makes that
            // page current.
            uiState.pageStates.forEachIndexed { index, state ->
                val info = state.idoneoTicketInfo
                Text(
                    stringResource(R.string.entry_exit_ticket, index + 1, info.ticketKindName),
                    Modifier.clickable { viewModel.selectPage(index) }.padding(top = 16.dp),
                    style = TextStylesKt.subtitleStyle(null),
                )
                Text(info.displayNameEntryExitStatus, style = TextStylesKt.bodyStyle(null))
                // An empty lastUsedDate hides this line.
                if (info.lastUsedDate.isNotEmpty()) Text(info.lastUsedDate, style = TextStylesKt.captionStyle(null))
                // Only the current page's code is drawn inline, at 220 dp. The tap to enlarge it
                // works only for a BitmapState, the one state whose isEnabled returns true.
                if (index == uiState.currentPageIndex) QrCode(state, 220, Modifier.clickable(enabled = state.entryExitState.isEnabled(), onClick = viewModel::showLargeQrCode))
            }
            // With no pages, none of the four buttons are shown.
            if (uiState.pageStates.isNotEmpty()) {
                ActionButton(onClick = viewModel::showLargeQrCode, text = stringResource(R.string.entry_exit_show_qr), modifier = Modifier.fillMaxWidth())
                ActionButton(onClick = viewModel::onQrClicked, text = stringResource(R.string.entry_exit_scan_gate), modifier = Modifier.fillMaxWidth())
                ActionButton(onClick = { viewModel.reloadTickets() }, text = stringResource(R.string.update), modifier = Modifier.fillMaxWidth())
                ActionButton(onClick = viewModel::onUsageHistoryClicked, text = stringResource(R.string.ticket_usage_history), modifier = Modifier.fillMaxWidth())
            }
        }
    }
    // These come after the Column, outside it, so they are drawn whatever the column shows.
    if (uiState.loading) LoadingIndicator()
    Dialog(uiState.dialog)
}

/** A page's QR code, or the notice that it has none. */
@Composable
private fun QrCode(page: EntryExitPageState, edge: Int, modifier: Modifier) {
    // Any state other than BitmapState, such as Alignment.Default, shows the no-code notice. The
    // ticket's abtTicketId serves as the image's content description.
    when (val code = page.entryExitState) {
        is BitmapState -> Image(code.bitmap.asImageBitmap(), page.idoneoTicketInfo.abtTicketId, modifier.size(edge.dp))
        else -> Text(stringResource(R.string.entry_exit_no_qr), modifier, style = TextStylesKt.captionStyle(null))
    }
}

@Composable
private fun Dialog(dialog: TicketUiEvent) {
    // For the network error, both the OK button and dismissing run onDismissRequest. The scan
    // result's OK runs onConfirmRequest instead, and a null title or message leaves that slot out.
    // Other dialog values, such as NoAction, draw nothing.
    when (dialog) {
        is NetworkErrorDialogState -> AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            confirmButton = { TextButton(onClick = dialog.onDismissRequest) { Text(stringResource(R.string.dialog_ok_button)) } },
            text = { Text(stringResource(R.string.network_error_body)) },
        )
        is MpmScanResultDialogState -> AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            confirmButton = { TextButton(onClick = dialog.onConfirmRequest) { Text(stringResource(R.string.dialog_ok_button)) } },
            title = dialog.title?.let { { Text(it) } },
            text = dialog.message?.let { { Text(it) } },
        )
    }
}
