/*
 * Draws a bike-share ticket as a rounded card holding a thumbnail, a fixed title and the start
 * port name. DocomoBikeShareCard picks the background colour and whether the card reacts to taps
 * from the ticket's type, then passes the same data to DocomoBikeShareHeader, which builds the row
 * content. Only a ticket whose type is USING_TICKET gets the in-use background and a click
 * handler; every other type gets the regular background and no click.
 */
package app.ui8

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import jp.co.toyota.myroute.R
import app.ticket.nav.MyTicketDocomoBikeSingleData
import ticket.TicketCategory3 as TicketType

@Composable
fun DocomoBikeShareCard(
        modifier: Modifier,
        docomoData: MyTicketDocomoBikeSingleData
) {
    Column(
            modifier = modifier.fillMaxWidth()
    ) {
        // The colour is chosen here but applied to the inner Box rather than to the Card, so it is
        // painted behind the header row.
        val cardColor = if (docomoData.ticketType == TicketType.USING_TICKET) {
            MaterialTheme.colors.usingTicketBackground
        } else {
            MaterialTheme.colors.ticketBackground
        }

        // 利用中のチケットのみタップ可能
        val cardModifier = if (docomoData.ticketType == TicketType.USING_TICKET) {
            // remember keyed on docomoData keeps one lambda across recompositions while the data
            // is equal and builds a new one when different data arrives, so a tap always forwards
            // the current docomoBikeData to that data's own onClickDocomoTicket callback.
            val onClick = remember(docomoData) { { docomoData.onClickDocomoTicket(docomoData.docomoBikeData) } }
            Modifier.clickable(onClick = onClick)
        } else {
            Modifier
        }

        Card(
                modifier = cardModifier,
                shape = RoundedCornerShape(8.dp)
        ) {
            Box(
                    modifier = Modifier.background(cardColor)
            ) {
                DocomoBikeShareHeader(Modifier, docomoData)
            }
        }
    }
}

@Composable
fun DocomoBikeShareHeader(
        modifier: Modifier,
        docomoData: MyTicketDocomoBikeSingleData
) {
    Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The same drawable id serves as both placeholder and error image, so a slow, missing or
        // unreachable thumbnailImgUrl still shows that fallback, and crossfade animates the swap
        // when the real image arrives.
        val request = ImageRequest.Builder(LocalContext.current)
                .data(docomoData.thumbnailImgUrl)
                .crossfade(true)
                .placeholder(2131165808)
                .error(2131165808)
                .build()
        // The painter is kept across recompositions, so redrawing the row does not start a new
        // load for the same request.
        val painter = rememberAsyncImagePainter(request)
        // The border is drawn before the clip with the same 8dp corners, so the outline follows
        // the rounded shape, and Crop fills the whole 80x53dp box without letterboxing.
        Image(
                painter = painter,
                contentDescription = "image description",
                modifier = Modifier
                        .size(80.dp, 53.dp)
                        .border(BorderStroke(1.dp, MaterialTheme.colors.imageBorder), RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            // The first line is a fixed string resource and the second is startPortName; both fill
            // the column width and start-align in the ticket text colour.
            Text(
                    text = stringResource(R.string.ma_my_ticket_docomo_bike_share),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.ticketText,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.ticketTitle
            )
            Text(
                    text = docomoData.startPortName,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.ticketText,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.ticketBody
            )
            Spacer(modifier = Modifier.width(2.dp))
        }
    }
}
