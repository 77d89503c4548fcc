/*
 * Turns one ticket of the route query into a benefit section item, passing every value by
 * position. Each optional list comes back empty rather than null, with its null entries dropped,
 * and each text section goes through toReplaceInfo.
 */
package app.ui7

import app.ticket9.TicketList4
import mapping.toReplaceInfo
import ticket.Company
import ticket.PurchaseButton
import ticket.TicketAmount
import ticket.TicketDetailAmount
import ticket.UseType2
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

/** The tickets of the route query as the benefit sections hold them. */
object RouteMapper {
    /**
     * A missing name becomes "". Each price option pairs a use type with an amount whose
     * ticketKindCd equals that use type's cd. For example, use types A and B with amounts of kinds
     * A, A and C give two options, both for A; the C amount gets none. A matching amount must
     * carry an id, because a null id throws at the !! operator.
     */
    fun toRouteItem(ticket: TicketList4) = TicketSectionItem(
        ticket.cd,
        ticket.name.orEmpty(),
        ticket.category.cd.filterNotNull(),
        PurchaseButton(ticket.purchaseButton.text, ticket.purchaseButton.enable),
        ticket.company?.let { Company(it.cd, it.name, it.nickname) },
        ticket.useType?.filterNotNull()?.map { UseType2(it.cd, it.name.orEmpty()) }.orEmpty(),
        ticket.amount?.filterNotNull()?.map { TicketAmount(it.id, it.ticketKindCd, it.price) }.orEmpty(),
        ticket.imageUrl?.thumbnail,
        ticket.benefitsText?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }.orEmpty(),
        ticket.overview?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }.orEmpty(),
        ticket.benefitsDetail?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }.orEmpty(),
        // One price option for each amount that belongs to a use type, a null price shown as 0
        ticket.useType?.filterNotNull()?.flatMap { useType ->
            ticket.amount?.filterNotNull()?.filter { useType.cd == it.ticketKindCd }?.map { amount ->
                TicketDetailAmount(useType.cd, useType.name, amount.price ?: 0, ticketPriceId = amount.id!!)
            }.orEmpty()
        }.orEmpty(),
        ticket.expireDate,
        ticket.benefits?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }.orEmpty(),
        ticket.availableArea?.replaceInfoFields?.toReplaceInfo(),
        ticket.serviceDetail?.replaceInfoFields?.toReplaceInfo(),
        ticket.type,
        ticket.typeDetail,
        ticket.notice?.filterNotNull()?.map { it.replaceInfoFields.toReplaceInfo() }.orEmpty(),
    )
}
