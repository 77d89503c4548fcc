/*
 * Pairs non-null text with an enable flag, without Parcelable support.
 */
package ticket

data class TicketPurchaseButtonDetail(val text: String, val enable: Boolean)
