/*
 * Converts a ticket key entity into its REST DTO, turning both fields into strings with toString.
 */
package app.benefit.mapping

import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

fun MyTicketInfoTicketKey.toTicketOwnKeyDto(): TicketOwnKeyDto {
    return TicketOwnKeyDto(
        saleAndUsageLink = this.saleAndUsageLink.toString(),
        detailNo = this.detailNo.toString(),
    )
}
