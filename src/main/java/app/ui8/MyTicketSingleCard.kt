package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ticket.nav.MyTicketSingleData
import app.ui3.StyledText as AppText
import ticket.TicketCategory3

/**
 * One ticket of the my-ticket list (TicketListComposables' in-use and purchased sections): its name, benefit and
 * validity; a ticket in use opens on a tap, a bought one shows its start, detail and purchase buttons.
 */
@Composable
fun MyTicketSingleCard(modifier: Modifier = Modifier, myTicket: MyTicketSingleData) {
    val inUse = myTicket.ticketType == TicketCategory3.USING_TICKET
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.ticketCardBackground, RoundedCornerShape(8.dp))
            .then(if (inUse) Modifier.clickable { myTicket.onClickUsingTicket(myTicket.myTicketInfo) } else Modifier)
            .padding(16.dp)
    ) {
        AppText(myTicket.ticketName, color = MaterialTheme.colorScheme.ticketNameText, style = MaterialTheme.typography.ticketName)
        myTicket.benefitText?.let {
            AppText(it, color = MaterialTheme.colorScheme.ticketNoticeText, style = MaterialTheme.typography.ticketNote)
        }
        AppText(myTicket.validationDate, color = MaterialTheme.colorScheme.ticketNoticeText, style = MaterialTheme.typography.ticketNote)
        if (!inUse) showTicketActions(ticketData = myTicket)
    }
}
