/*
 * Turns the ticket detail query's answer into the Ticket entity, and a Ticket into the benefit
 * lists' section item. toTicket builds the use types and amounts once and derives the price
 * options from them. The polymorphic text lists keep only entries of the expected fragment type,
 * so other entries are skipped rather than failing. mapToSectionItem passes the thumbnail, not the
 * normal image, as the item's image.
 */
package mapper

import app.ticket9.AvailableArea3
import app.ticket9.Benefit3
import app.ticket9.BenefitsDetail2
import app.ticket9.BenefitsTextAlt
import app.ticket9.Notice3
import app.ticket9.Overview
import app.ticket9.TicketDetail
import app.ticket9.UseType2
import mapping.toReplaceInfo
import ticket.Company
import ticket.PurchaseButton
import ticket.TicketAmount
import ticket.TicketDetailAmount
import ticket.TicketNum2
import ticket.UseType
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketAdditionalOption
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

/**
 * The ticket of the ticket detail query as the screens hold it; null when the answer holds none. Its price options are
 * one for each amount of a use type, as the ticket lists give them (app.ui7.RouteMapper), a null price shown as 0.
 */
fun TicketDetail.toTicket(): Ticket? = ticket?.let { t ->
    val useTypes = t.useType.orEmpty().filterIsInstance<UseType2>().map { UseType(it.cd, it.name.orEmpty()) }
    // Amounts with a null id stay in this list. Only the price options below leave them out, which
    // keeps the id!! there from throwing.
    val amounts = t.amount.orEmpty().filterNotNull().map { TicketAmount(it.id, it.ticketKindCd, it.price) }
    // Example: for use type cd 1, amounts (id 5, kind 1, price null) and (id null, kind 1, price
    // 200) give one price option, id 5 at price 0. availableArea is cast to AvailableArea3?, so a
    // null stays null but another type throws ClassCastException.
    Ticket(
        cd = t.cd,
        name = t.name,
        type = t.type,
        typeDetail = t.typeDetail,
        category = t.category.cd.filterNotNull(),
        purchaseButton = PurchaseButton(t.purchaseButton.text, t.purchaseButton.enable),
        company = t.company?.companyFields?.let { Company(it.cd, it.name, it.nickname) },
        useType = useTypes,
        amount = amounts,
        hold = t.hold.orEmpty().filterNotNull().map { TicketNum2(it.ticketKindCd, it.num) },
        imageUrl = t.imageUrl?.normal,
        thumbnailUrl = t.imageUrl?.thumbnail,
        overview = t.overview.orEmpty().filterIsInstance<Overview>().map { it.replaceInfoFields.toReplaceInfo() },
        notice = t.notice.orEmpty().filterIsInstance<Notice3>().map { it.replaceInfoFields.toReplaceInfo() },
        benefits = t.benefits.orEmpty().filterIsInstance<Benefit3>().map { it.replaceInfoFields.toReplaceInfo() },
        benefitsDetail = t.benefitsDetail.orEmpty().filterIsInstance<BenefitsDetail2>().map { it.replaceInfoFields.toReplaceInfo() },
        benefitsText = t.benefitsText.orEmpty().filterIsInstance<BenefitsTextAlt>().map { it.replaceInfoFields.toReplaceInfo() },
        expireDate = t.expireDate,
        availableArea = (t.availableArea as AvailableArea3?)?.replaceInfoFields?.toReplaceInfo(),
        serviceDetail = t.serviceDetail?.replaceInfoFields?.toReplaceInfo(),
        purchaseCompletedMessage = t.purchaseCompletedMessage,
        optionList = t.optionList.orEmpty().filterNotNull().map { TicketAdditionalOption(it.cd, it.kind, it.text, it.usageGuideUrl) },
        ticketPrice = useTypes.flatMap { useType ->
            amounts.filter { it.ticketKindCd == useType.cd && it.id != null }
                .map { TicketDetailAmount(useType.cd, useType.name, it.price ?: 0, ticketPriceId = it.id!!) }
        },
    )
}

/** The ticket as the benefit lists' items hold it (the detail screen's section item). */
fun Ticket.mapToSectionItem() = TicketSectionItem(
    cd, name, category, purchaseButton, company, useType, amount, thumbnailUrl, benefitsText, overview, benefitsDetail,
    ticketPrice, expireDate, benefits, availableArea, serviceDetail, type, typeDetail, notice,
)
