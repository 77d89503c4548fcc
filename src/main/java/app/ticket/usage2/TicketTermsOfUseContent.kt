package app.ticket.usage2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.legal.ReplaceInfoText
import ticket.ReplaceItem

/**
 * The ticket terms of use sheet: the ticket and its company over two pages. The first gives the terms (title, message,
 * caution) and the ticket's benefits, with the next button; the second the held kinds, each with how many to use (or
 * all of them when they can't be chosen), the usage button (to the gate's QR code reading when the ticket needs one, else
 * starting them at once) with its bubble message. The cancel button closes it on either page.
 */
@Composable
fun TicketTermsOfUseContent(
    ticketName: String,
    companyName: String?,
    state: TicketTermsOfUseBottomSheetUiState,
    page: Int,
    onClickLink: (ReplaceItem) -> Unit,
) {
    val terms = state.ticketTermsOfUse
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(ticketName, style = MaterialTheme.typography.h6)
        companyName?.let { Text(it, style = MaterialTheme.typography.caption) }
        if (page == 0) {
            Text(terms.description.title, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.subtitle1)
            Text(terms.description.message.replace("\\n", "\n"), Modifier.padding(top = 8.dp))
            if (terms.description.caution.isNotEmpty()) {
                Text(terms.description.caution, Modifier.padding(top = 8.dp), color = MaterialTheme.colors.error)
            }
            terms.benefitList.forEach { ReplaceInfoText(it, Modifier.padding(top = 8.dp), onLinkClick = onClickLink) }
            Button(onClick = state.gotoNextPage, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(terms.nextButton.text)
            }
        } else {
            terms.ticketHoldList.forEachIndexed { index, hold ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(hold.ticketName, Modifier.weight(1f))
                    if (terms.numberUnSelectableFlg) {
                        Text("${hold.num}")
                    } else {
                        TextButton(onClick = { state.onClickMinus(index, hold.ticketName) }) { Text("−") }
                        Text("${state.selectCountList[index]} / ${hold.num}")
                        TextButton(onClick = { state.onClickPlus(index, hold.ticketName) }) { Text("+") }
                    }
                }
            }
            if (terms.usageButtonBubbleMessage.isNotEmpty()) {
                Text(terms.usageButtonBubbleMessage, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.caption)
            }
            if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            Button(
                onClick = if (terms.qrFlg) state.onClickStartQrScanButton else state.onClickTicketActivation,
                enabled = terms.usageButton.enable && !state.isLoading,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            ) {
                Text(terms.usageButton.text)
            }
        }
        TextButton(onClick = state.onClickCancelButton, modifier = Modifier.fillMaxWidth()) {
            Text(terms.cancelButton.text)
        }
    }
}
