package app.ticket8

import zallato.myroute.shared.api.exception.ActionRequiredApiException
import ticket.ButtonNoEnableControl
import ticket.Company
import ticket.PurchasedTicketInfo
import ticket.SettlementInfo
import ticket.TicketKindInfo
import ticket.TicketPurchaseButtonDetail
import ticket.TicketPurchaseDetail
import ticket.TicketPurchaseDetailHolders
import ticket.TicketPurchaseDetailRefundInfo
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType

/**
 * A purchase's detail by its receipt number and refund state (the ticket server's purchase detail): the ticket, its
 * settlement (date, validity, payment, each kind's amount, total, fee, refund and discount), benefits, options, refund
 * button and refund information. A server's request for an action goes on to the caller; any other failure is no detail.
 */
suspend fun TicketRepository.getPaymentHistoryDetail(receiptNo: String?, type: RefundStatusType?): TicketPurchaseDetail? {
    val ticket = try {
        api.fetchRecord(tokenProvider.getCachedValue() as String?, receiptNo, type?.type).ticket
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        null
    } ?: return null
    val company = ticket.company?.companyFields?.let { Company(it.cd, it.name, it.nickname) }
    val imageUrl = ticket.imageUrl?.normal
    val settlement = ticket.settlementInfo
    val kinds = settlement.detailList.orEmpty().filterNotNull().map { TicketKindInfo(it.ticketKindCd, "×${it.num}", it.amount) }
    return TicketPurchaseDetail(
        cd = ticket.cd,
        name = ticket.name,
        company = company,
        useTypes = ArrayList(ticket.useType.orEmpty().mapNotNull { it?.name }),
        imageUrl = imageUrl,
        settlementInfo = SettlementInfo(
            settlement.status, settlement.purchaseDatetime, settlement.expireLimitAt, settlement.paymentMeansCode,
            settlement.method, settlement.totalAmountDisplay, settlement.totalAmount, settlement.cancelFee,
            settlement.refundAmount, settlement.discountAmount, settlement.discountType,
            arrayListOf(PurchasedTicketInfo(ticket.cd, ticket.name, imageUrl, emptyList(), emptyList(), emptyList(), kinds, company)),
        ),
        benefitsText = ArrayList(ticket.benefitsText.orEmpty().mapNotNull { it?.replaceInfoFields?.text }),
        optionList = ArrayList(ticket.optionList.mapNotNull { it?.name?.replaceInfoFields?.text }),
        buttonDetail = ticket.refundButton?.let { TicketPurchaseButtonDetail(it.text, it.enable) },
        refundInfo = ticket.refundInfo?.let { info ->
            TicketPurchaseDetailRefundInfo(
                info.title, info.text, info.note, info.type,
                info.holders?.filterNotNull()?.map { TicketPurchaseDetailHolders(it.label, it.ownKey) },
                ButtonNoEnableControl(info.confirmButton.text), ButtonNoEnableControl(info.cancelButton.text),
            )
        },
        isCPRenewable = ticket.isRenewable,
    )
}
