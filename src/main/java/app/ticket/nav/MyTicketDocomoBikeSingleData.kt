/*
 * Display data for one usage entry and its tap callback.
 */
package app.ticket.nav

import ticket.TicketCategory3
import ticket.UsageInfo

data class MyTicketDocomoBikeSingleData(
    val isOffline: Boolean = false,
    val ticketType: TicketCategory3,
    val docomoBikeData: UsageInfo,
    val onClickDocomoTicket: (UsageInfo) -> Unit,
    val bikeValidationDate: String = "",
) {
    /**
     * Set once at construction and left out of equals; a null port or name gives an empty string.
     */
    val startPortName: String = docomoBikeData.startPortInfo?.name ?: ""
    val thumbnailImgUrl: String? = docomoBikeData.thumbnailImgUrl
}
