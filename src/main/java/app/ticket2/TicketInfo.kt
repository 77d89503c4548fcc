/*
 * Requires cd, name, purchaseDatetime, totalAmountDisplay, totalAmount, message and detailButton;
 * all others are nullable.
 */
package app.ticket2

/**
 * discountAmount is nullable while totalAmount is not, so an absent discount stays null, not zero.
 */
data class TicketInfo(
    val cd: Int,
    val galdeBexCd: String?,
    val applicationId: String?,
    val name: String,
    val useType: List<UseType8?>?,
    val purchase: List<TicketCountData?>?,
    val purchaseDatetime: String,
    val totalAmountDisplay: Boolean,
    val totalAmount: Int,
    val discountAmount: Int?,
    val imageUrl: ImageUrl4?,
    val message: String,
    val benefitsText: List<BenefitsText4?>?,
    val detailButton: DetailButton,
)
