/*
 * Wraps one integer, cd, which forms the ticket part of TicketDetailInput.
 */
package zallato.`15`

data class TicketDetailFilter(
    val cd: Int
)
