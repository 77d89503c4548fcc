/*
 * Turns a DetailResult into the TicketDetail used by the UI by rebuilding each nested part of
 * ticketInfo with the ui8 converters and the ticket4 types. Hold and purchase-limit entries with
 * kind code 10 are kept out of the per-kind lists. Per-kind price lines are built by joining
 * ticketKindCode with ticketPriceList and ticketHold.
 */
package app.ui7

import app.ticket4.CatalogPurchaseLimit
import app.ticket4.CatalogTicketKind
import ticket.PurchaseButton
import app.ticket4.TicketAdditionalCoupon
import app.ticket4.TicketCampaigns
import ticket.TicketDetail
import app.ticket4.TicketDetailAmount
import app.ticket4.TicketExternalSiteSalesInfo
import app.ticket4.TicketPurchaseLimit
import app.ticket4.TicketSpot
import app.ticket4.TicketSpotLocation
import app.ticket4.TicketStock
import app.ticketdata.DetailNum
import app.ticket4.DetailResult
import app.ui8.toDocomoModel
import app.ui8.toReplaceInfo
import app.ui8.toTicketCount
import app.ui8.toUiModel
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketAdditionalOption
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo

/**
 * Returns TicketDetail(null) when ticketInfo is null. An unknown catalog ticket-kind value throws
 * instead of returning.
 */
fun DetailResult.toTicket(): TicketDetail {
    val ticket = this.ticketInfo?.run {
        // Takes the num of the first hold entry with kind code 10 as one value, or null if there
        // is none.
        val cashHold = this.hold.find { it.ticketKindCd == 10 }?.num
        // Every later use of the hold list, including the per-kind counts, sees only entries whose
        // kind code is not 10.
        val ticketHold = this.hold.filter { it.ticketKindCd != 10 }
        // Arguments are positional, so their order must keep matching Ticket's parameter order
        // when fields are added or moved.
        Ticket(this.cd, this.name, this.type, this.typeDetail, this.category,
            PurchaseButton(this.purchaseButton.text, this.purchaseButton.enable),
            this.company?.toUiModel(), this.ticketKindCode.map { it.toDocomoModel() }, this.ticketPriceList.map { it.toTicketCount() },
            ticketHold.map { it.toSimpleItem() }, cashHold,
            this.purchaseLimit?.let { purchaseLimit ->
                with(purchaseLimit.individual.filter { it.ticketKindCd != 10 }) {
                    // The individual limits drop kind code 10 in the same way as the hold list,
                    // while total and the dialog texts are copied unchanged.
                    TicketPurchaseLimit(total = purchaseLimit.total,
                        individual = this.map { it.toSimpleItem() },
                        dialogTitle = purchaseLimit.dialogTitle, dialogMessage = purchaseLimit.dialogMessage)
                }
            },
            this.stock?.let {
                TicketStock(it.total.map { simpleItem -> simpleItem.toSimpleItem() }, it.remain.map { simpleItem -> simpleItem.toSimpleItem() })
            },
            this.imageUrl, this.thumbnailUrl, this.isOverseasSmsAuth, this.privacyPolicies.map { it.toReplaceInfo() }, this.availableArea.map { it.toReplaceInfo() },
            this.benefits.map { it.toReplaceInfo() }, this.benefitsDetail.map { it.toReplaceInfo() }, this.benefitsText.map { it.toReplaceInfo() },
            this.expireDate.map { it.toReplaceInfo() },
            this.expireDateText, this.overview.map { it.toReplaceInfo() },
            this.notice?.toReplaceInfo(), this.serviceDetail?.toReplaceInfo(),
            this.spotList.map {
                // A spot without a location keeps a null TicketSpotLocation, not a zeroed one.
                TicketSpot(
                    it.name, it.imageUrl, it.address,
                    it.location?.let { latLng -> TicketSpotLocation(latLng.latitude, latLng.longitude) },
                    it.distance
                )
            },
            this.couponList.map {
                // Each nested list in a coupon is converted element by element, and a missing
                // company stays null.
                TicketAdditionalCoupon(it.cd,
                    it.benefitsText.map { benefitsText -> benefitsText.toReplaceInfo() },
                    it.howToUse.map { howToInfo -> howToInfo.toReplaceInfo() },
                    it.name, it.imageUrl, it.company?.toUiModel(), it.notes.map { notes -> notes.toReplaceInfo() },
                    it.cautions.map { caution -> caution.toReplaceInfo() })
            },
            this.purchaseCompletedMessage, this.optionList.map { TicketAdditionalOption(it.cd, it.price, it.name, it.description) },
            ticketKindCode.flatMap { ticketKind ->
                ticketPriceList.filter { ticketKind.cd == it.ticketKindCd }.mapNotNull { ticketPriceInfo ->
                    // prices without an id are skipped
                    ticketPriceInfo.id?.let { ticketPriceId ->
                        TicketDetailAmount(ticketPriceInfo.ticketKindCd, ticketKind.name, ticketPriceInfo.price ?: 0, ticketTicketNum = ticketHold.find { findHold -> findHold.ticketKindCd == ticketKind.cd && findHold.num?.let { num -> num >= 0 } == true }?.num ?: 0, ticketPriceId = ticketPriceId)
                    }
                }
            },
            this.catalogList.map {
                // Catalog items always get CatalogPurchaseLimit("", false), whatever the source
                // holds.
                TicketCatalogInfo(it.cd, ticketKind = it.ticketKind?.let { ticketKind ->
                    val value = ticketKind.value
                    // The value must match a CatalogTicketKind entry exactly. Otherwise the whole
                    // mapping fails with IllegalArgumentException.
                    CatalogTicketKind.entries.find { kind -> kind.value == value } ?: throw IllegalArgumentException("Invalid value for CatalogTicketKind: $value")
                }, name = it.name, imageUrl = it.imageUrl, info = it.detail.toReplaceInfo(), purchaseLimit = CatalogPurchaseLimit("", false),
                    useType = it.useType.map { useType -> useType.toDocomoModel() }, ticketAmount = it.amount.map { amount -> amount.toTicketCount() },
                    overview = it.overview.map { overview -> overview.toReplaceInfo() },
                    notice = it.notice.map { notice -> notice.toReplaceInfo() },
                    privacyPolicies = it.privacyPolicies.map { privacyPolicies -> privacyPolicies.toReplaceInfo() },
                    availableArea = it.availableArea?.toReplaceInfo(),
                    ticketAmountInfo = it.ticketPrice.map { ticketPrice -> TicketDetailAmount(ticketPrice.ticketCode, ticketPrice.name, ticketPrice.price, null, null, 0, "", "", 0, ticketPrice.ticketPriceId) })
                },
            this.campaigns.map { TicketCampaigns(it.cd, it.type, it.invitationCode, it.mainTitle, it.subTitle, it.campaignUrl, it.imgUrl, it.supplement, it.postingMessage) },
            this.externalSiteSalesInfo?.let {
                // Built only when externalSiteSalesInfo is present. Otherwise that argument is
                // null.
                TicketExternalSiteSalesInfo(it.buttonLabel, it.url, it.method, it.dialogTitle, it.dialogMessage)
            }
        )
    }
    return TicketDetail(ticket)
}

/**
 * Copies kind code and num into a TicketNum. The hold list, the individual purchase limits and
 * both stock lists use it.
 */
fun DetailNum.toSimpleItem() = app.ticket4.TicketNum(this.ticketKindCd, this.num)
