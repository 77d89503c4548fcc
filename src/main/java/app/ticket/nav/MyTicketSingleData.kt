/*
 * Display data for one ticket card; callbacks default to no-ops, and four values are read from the
 * ticket when built.
 */
package app.ticket.nav

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import ticket.TicketCategory3

data class MyTicketSingleData(
    val isOffline: Boolean = false,
    val ticketType: TicketCategory3,
    val myTicketInfo: MyTicketInfo,
    val validationDate: String,
    val remainingTime: String = "",
    val formattedAvailableTimeText: String = "",
    val onClickUsingTicket : (MyTicketInfo) -> Unit = { _ ->
    },
    val onClickStartUsingButton : (MyTicketInfo) -> Unit = { _ ->
    },
    val onClickTicketDetailButton : (MyTicketInfo) -> Unit = { _ ->
    },
    val onClickPurchaseDetailButton : (MyTicketInfo) -> Unit = { _ ->
    },
    val onClickDeviceChangingTicket : () -> Unit = {
    },
) {
    // Set once at construction and left out of equals and hashCode.
    val imageUrl: String? = myTicketInfo.imageUrl
    val isMultipleUseTicket = myTicketInfo.isMultipleUseTicket()
    // Null when benefitsText is empty or its first text is null.
    val benefitText = myTicketInfo.benefitsText.getOrNull(0)?.text
    val ticketName = myTicketInfo.name ?: ""
}
