package zallato.`fun`.myroute.data.client.rest.dto

import androidx.annotation.Keep

/** One owned ticket's key in a ticket request: its sale-and-usage link and detail number. */
@Keep
data class TicketOwnKeyDto(
    val saleAndUsageLink: String,
    val detailNo: String
)
