/*
 * Carries one card row with a selection flag and a year-month expiry.
 */
package app.ticket5

import java.time.YearMonth

data class CreditCardDto(
    val selected: Boolean,
    val seq: Int,
    val name: String,
    val number: String,
    val expire: YearMonth,
    val holder: String
)
