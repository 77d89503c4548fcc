/*
 * Immutable holder for ticket sales conditions: purchase limits, dialog text, optional insurance,
 * the bottom-sheet purchase button, the additional-purchase dialog and optional notes.
 */
package app.ticket4

import app.model3.Button2

/**
 * Null counts or strings mean the value is absent; individualLimitCounts is star-projected, so
 * callers must cast its elements.
 */
data class TicketSalesConditionsData(
    val totalLimitCount: Int?,
    val setLimitCount: Int?,
    val individualLimitCounts: ArrayList<*>,
    val dialogTitle: String,
    val dialogMessage: String,
    val insurance: TicketSalesConditionsInsurance?,
    val bottomSheetPurchaseButton: Button2,
    val additionalPurchase: TicketSalesConditionsAdditionalPurchase,
    val paymentDetailMessage: String?,
    val incidentals: String?,
    val prePurchaseNotes: PrePurchaseNotes?,
)
