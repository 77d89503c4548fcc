/*
 * Draws the action area of a ticket card with Compose: a main start-using button, an optional
 * availability notice and a row of two detail links. showTicketActions is the entry point. It
 * draws one block for a regular ticket and one for a bike-share ticket, and each block goes
 * through showActionButton. When a message is present, showActionButton overlays a bubble badge
 * drawn by showErrorMessage. Clicks are not handled here but are passed to callbacks on the given
 * data objects, and a small extension maps an Amount to a TicketAmount2.
 */
package app.ui8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model3.Amount
import app.ticket.nav.MyTicketDocomoBikeSingleData
import app.ticket.nav.MyTicketSingleData
import app.ui3.StyledText as AppText
import app.ui3.SubTextButton
import jp.co.toyota.myroute.R
import ticket.TicketAmount2

/**
 * Both ticket parameters default to null; if both are given, the two blocks stack in one Column,
 * and if neither is given the Column stays empty.
 */
@Composable
fun showTicketActions(
    modifier: Modifier = Modifier,
    ticketData: MyTicketSingleData? = null,
    docomoTicketData: MyTicketDocomoBikeSingleData? = null,
) {
    Column(modifier = modifier) {
        // apply makes the ticket the receiver, so validationDate, remainingTime and
        // formattedAvailableTimeText are read from ticketData; remainingTime becomes the badge
        // message, so the badge appears only while it is non-blank.
        ticketData?.apply {
            val usageButton = myTicketInfo.usageButton
            val validationDate = validationDate
            val infoText = remainingTime
            // The same isWithinAvailableTime check gates the notice below, so the notice can show
            // only while the button is disabled.
            val enabled = myTicketInfo.isWithinAvailableTime()
            showActionButton(
                modifier = Modifier,
                text = usageButton,
                subText = validationDate,
                errorMessage = infoText,
                onClick = { onClickStartUsingButton(myTicketInfo) },
                enabled = enabled
            )

            // The notice needs both non-blank text and a time outside the available window; blank
            // text hides it even while the button is disabled.
            if (formattedAvailableTimeText.isNotBlank() && !myTicketInfo.isWithinAvailableTime()) {
                AppText(
                    text = formattedAvailableTimeText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.ticketNoticeText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.ticketNote
                )
            }
            // The detail and purchase-detail links are drawn only for the regular ticket, never
            // for the bike-share ticket.
            showTicketDetailButtons(
                ticketData = this
            )
        }
        // The bike-share block passes an empty message, so no badge is drawn, and it leaves
        // enabled at its default of true.
        docomoTicketData?.apply {
            showActionButton(
                modifier = Modifier,
                text = stringResource(R.string.my_ticket_docomo_bike_share_start_using_button_text),
                subText = stringResource(R.string.my_ticket_expire_date, bikeValidationDate),
                errorMessage = "",
                onClick = { onClickDocomoTicket(docomoBikeData) }
            )
        }
    }
}

/**
 * A Box is used so the badge can sit on top of the button at the top-end corner; the button's 12dp
 * top padding leaves room for the badge above it.
 */
@Composable
fun showActionButton(
    onClick: () -> Unit,
    text: String,
    subText: String,
    errorMessage: String,
    modifier: Modifier,
    enabled: Boolean = true
) {
    Box(modifier = modifier) {
        SubTextButton(
            onClick = onClick,
            text = text,
            subText = subText,
            enabled = enabled,
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        )
        // isNotBlank treats empty and whitespace-only messages alike, so either one hides the
        // badge.
        if (errorMessage.isNotBlank()) {
            showErrorMessage(
                message = errorMessage,
                modifier = modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 8.dp)
            )
        }
    }
}

/*
================================================================================
  詳細ボタン / 購入詳細ボタン
================================================================================
 */
@Composable
fun showTicketDetailButtons(
    modifier: Modifier = Modifier,
    ticketData: MyTicketSingleData,
) {
    val myTicketInfo = ticketData.myTicketInfo
    // IntrinsicSize.Min makes the Row as tall as its tallest label column, which gives the
    // Divider's fillMaxHeight a bounded height to match.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val labelTicketDetailButton = myTicketInfo.ticketDetailButton
        val labelTicketPurchaseDetailButton = myTicketInfo.purchaseDetailButton
        // Both columns use weight(1f), so they split the width left over after the 1dp divider
        // equally, and each whole column, not just its text, is the tap target.
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable { ticketData.onClickTicketDetailButton(myTicketInfo) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = labelTicketDetailButton,
                modifier = Modifier.padding(vertical = 5.dp),
                color = MaterialTheme.colorScheme.ticketActionText,
                style = MaterialTheme.typography.ticketAction
            )
        }

        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = MaterialTheme.colorScheme.ticketDivider
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .clickable { ticketData.onClickPurchaseDetailButton(myTicketInfo) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = labelTicketPurchaseDetailButton,
                modifier = Modifier.padding(vertical = 5.dp),
                color = MaterialTheme.colorScheme.ticketActionText,
                style = MaterialTheme.typography.ticketAction
            )
        }
    }
}

/**
 * Draws a rounded pill with an alert icon and the text, followed by a bubble image underneath;
 * both images pass a null contentDescription, so accessibility services treat them as decorative.
 */
@Composable
fun showErrorMessage(message: String, modifier: Modifier) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.ticketAlertBackground, RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_alert_notification),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
            AppText(
                text = message,
                style = MaterialTheme.typography.ticketNote
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_bubble_my_ticket),
            contentDescription = null
        )
    }
}

/**
 * Copies id, ticketKindCd and price one for one into a new TicketAmount2.
 */
fun Amount.toTicketCount() = TicketAmount2(
    id = this.id,
    ticketKindCd = this.ticketKindCd,
    price = this.price
)
