/*
 * Two stateless composables for the ticket popup. PrimaryButton stacks an optional rounded bubble
 * over a full-width button that calls onClick. TicketTypeList draws one row per ticket in list
 * order, type on the left and quantity on the right, all in the theme's text colour and body
 * style.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.bodyText
import theme.borderColor
import theme.buttonText
import theme.textPrimary
import zallato.`fun`.myroute.data.entity.benefit.TicketDisplayInfo

// The ticket popup's components (app.itemui.TicketPopupContent calls them), written from their call.

/** The popup's main button, with its bubble message above it when there is one. */
@Composable
fun PrimaryButton(label: String, bubbleMessage: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // An empty message draws no bubble, and the button then sits at the top of the column.
        if (bubbleMessage.isNotEmpty()) {
            Text(
                bubbleMessage,
                Modifier.background(MaterialTheme.colorScheme.borderColor, RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.typography.bodyText,
            )
        }
        // The 4dp top gap separates the button from the bubble and stays even when no bubble is
        // drawn.
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
            Text(label, style = MaterialTheme.typography.buttonText)
        }
    }
}

/** The kinds of ticket the popup is about, each with how many. */
@Composable
fun TicketTypeList(tickets: List<TicketDisplayInfo>) {
    Column(Modifier.fillMaxWidth()) {
        tickets.forEach { ticket ->
            Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                // weight(1f) gives the type all the width the quantity leaves, which pushes the
                // quantity to the row's end; an empty list draws an empty column.
                Text(ticket.ticketType, Modifier.weight(1f), color = MaterialTheme.colorScheme.textPrimary, style = MaterialTheme.typography.bodyText)
                Text(ticket.ticketQuantity, color = MaterialTheme.colorScheme.textPrimary, style = MaterialTheme.typography.bodyText)
            }
        }
    }
}
