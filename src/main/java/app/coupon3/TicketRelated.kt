/*
 * Holds a related ticket's details, with its description and benefit texts stored as lists of
 * strings.
 */
package app.coupon3

import app.model3.Company as Company2

/**
 * Company2 is app.model3.Company imported under an alias.
 */
data class TicketRelated(
    val cd: Int?,
    val name: String?,
    val imageUrl: String?,
    val description: List<String>?,
    val benefitsText: List<String>?,
    val company: Company2?
)
