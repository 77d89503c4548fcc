package converter

import app.ticket9.TicketSalesConditions
import ticket.PrePurchaseNotes
import ticket.PurchaseButton
import ticket.PurchaseLimitDialogInfo
import ticket.Company3
import ticket.ReplaceItem2
import ticket.TicketAdditionalPurchase
import ticket.TicketNum2
import ticket.TicketSalesConditionsData
import ticket.TicketSalesConditionsInsurance
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

/**
 * The conditions of the ticket sales conditions query as the ticket select sheet applies them to its ticket: the
 * purchase limits, the insurance sold with it, the sheet's purchase button, the additional purchase dialog, the cautions
 * and the pre-purchase notes; null when the answer holds no ticket.
 */
fun TicketSalesConditions.toDomain(): TicketSalesConditionsData? = ticket?.let { t ->
    TicketSalesConditionsData(
        totalLimitCount = t.purchaseLimit.total,
        setLimitCount = t.purchaseLimit.set,
        individualLimitCounts = t.purchaseLimit.individual.map { TicketNum2(it.ticketKindCd, it.num) },
        dialogTitle = t.purchaseLimit.dialog.title,
        dialogMessage = t.purchaseLimit.dialog.message,
        insurance = t.insurance?.let { i ->
            TicketSalesConditionsInsurance(
                i.optionCd,
                ReplaceInfo(i.name.text, i.name.replaceList.orEmpty().filterNotNull().map { ReplaceItem2(it.link, it.url, it.dialog, it.bold) }),
                Company3(i.agency.cd, i.agency.name, i.agency.nickname),
                i.supplement.map { s -> ReplaceInfo(s.text, s.replaceList.orEmpty().filterNotNull().map { ReplaceItem2(it.link, it.url, it.dialog, it.bold) }) },
            )
        },
        bottomSheetPurchaseButton = PurchaseButton(t.purchaseButton.text, t.purchaseButton.enable),
        additionalPurchase = TicketAdditionalPurchase(PurchaseLimitDialogInfo(t.additionalPurchase.dialog.title, t.additionalPurchase.dialog.message)),
        paymentDetailMessage = t.paymentDetailMessage,
        incidentals = t.incidentals,
        prePurchaseNotes = t.prePurchaseNotes?.let { PrePurchaseNotes(it.title, it.message) },
    )
}
