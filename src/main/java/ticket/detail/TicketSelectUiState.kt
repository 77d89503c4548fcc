/*
 * Immutable snapshot of the ticket-select screen: the chosen amounts with their totals, the expiry
 * and text fields, and flags for the next step, the purchase button, the notes check and
 * purchasability. Every field has a default, so an empty state can be built with no arguments.
 */
package ticket.detail

import ticket.PrePurchaseNotes
import ticket.TicketDetailAmount

internal data class TicketSelectUiState(
    val items: List<TicketDetailAmount> = emptyList(),
    val totalAmount: Int = 0,
    val totalCount: Int = 0,
    val expireDate: String = "",
    val cautionText: String = "",
    val nextStepText: String = "",
    val nextStepEnabled: Boolean = false,
    val purchaseButtonEnable: Boolean = false,
    val prePurchaseNotes: PrePurchaseNotes? = null,
    val prePurchaseNotesChecked: Boolean = false,
    val isPurchasable: Boolean = false,
)
