/*
 * Converts a TicketSalesConditionsData into a TicketSalesConditions through one extension function
 * that copies the plain fields across and rebuilds each nested part as its domain type. Insurance
 * and pre-purchase notes stay null when the source has none, while the purchase button and the
 * additional-purchase dialog are built on every call.
 */
package app.ui7

import common.toReplaceInfo
import common.toUiModel
import ticket.PrePurchaseNotes
import ticket.PurchaseButton
import ticket.PurchaseLimitDialogInfo
import ticket.TicketAdditionalPurchase
import ticket.TicketSalesConditions
import ticket.TicketSalesConditionsInsurance
import app.ticket4.TicketSalesConditionsData

object ApplicationMapper {

    const val DEFAULT_VALUE = 0

    fun TicketSalesConditionsData.toDomain(): TicketSalesConditions =
        TicketSalesConditions(
            totalLimitCount = totalLimitCount,
            setLimitCount = setLimitCount,
            individualLimitCounts = individualLimitCounts.map { it.toSimpleItem() },
            dialogTitle = dialogTitle,
            dialogMessage = dialogMessage,
            insurance = insurance?.let {
                // The name and every supplement entry go through toReplaceInfo, so supplement
                // keeps the order and size of the source list.
                TicketSalesConditionsInsurance(
                    optionCd = it.optionCd,
                    name = it.name.toReplaceInfo(),
                    agency = it.agency.toUiModel(),
                    supplement = it.supplement.map { it.toReplaceInfo() }
                )
            },
            purchaseButton = bottomSheetPurchaseButton.let {
                // let only renames the receiver here; the source button's text becomes the domain
                // title.
                PurchaseButton(
                    title = it.text,
                    enable = it.enable
                )
            },
            ticketAdditionalPurchase = TicketAdditionalPurchase(
                dialog = additionalPurchase.dialog.let {
                    PurchaseLimitDialogInfo(
                        title = it.title,
                        message = it.message
                    )
                }
            ),
            paymentDetailMessage = paymentDetailMessage,
            incidentals = incidentals,
            prePurchaseNotes = prePurchaseNotes?.let {
                // A null prePurchaseNotes gives a null field, not an empty notes object.
                PrePurchaseNotes(
                    title = it.title,
                    message = it.message
                )
            }
        )
}
