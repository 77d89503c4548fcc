/*
 * Pairs a ticket kind's integer code and name with an integer num; no field is nullable.
 */
package app.ticket2

data class Hold(
    val ticketKindCd: Int,
    val ticketKindName: String,
    val num: Int
)
