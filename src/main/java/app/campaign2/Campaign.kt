/*
 * One campaign entry whose fields match the campaigns selection in the campaignList query, so any
 * of them may be null.
 */
package app.campaign2

data class Campaign(
    val cd: Int?,
    val name: String?,
    val expireLimitAt: String?,
    val description: String?,
    val descriptionValue: Int?,
    val discountAmount: Int?,
    val ticketCd: Int?,
    val ticketKindCd: Int?,
    val ticketAmount: Int?,
    val ticketNumber: Int?,
    val ticketTotalAmount: Int?
)
