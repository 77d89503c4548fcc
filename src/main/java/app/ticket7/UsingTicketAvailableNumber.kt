/*
 * Holds three non-null values: two integers and a name string.
 */
package app.ticket7

data class UsingTicketAvailableNumber(
    val code: Int,
    val name: String,
    val number: Int
)
