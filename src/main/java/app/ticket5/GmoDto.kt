package app.ticket5

import java.time.YearMonth

data class GmoDto(
    override val seq: Int,
    val title: String?,
    val content: String?,
    val payMeansCode: String,
    val cards: List<CreditCardDto>
) : PaymentItemDto {

    /**
     * Null when cards is empty, which makes expired false.
     */
    val firstCard = cards.firstOrNull()

    // True when the first card's expiry month lies in the past
    val expired = firstCard?.let {
        // A card expiring in the current month is not yet expired; only later months count.
        YearMonth.now().isAfter(it.expire)
    } ?: false
}
