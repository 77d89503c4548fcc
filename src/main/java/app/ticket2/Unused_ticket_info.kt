/*
 * Unused ticket record in which every field is nullable and limit_at stays a string.
 */
package app.ticket2

data class Unused_ticket_info(
    val status: Int?,
    val ticket_cd: Int?,
    val ticket_name: String?,
    val ticket_kind_cd: Int?,
    val limit_at: String?
)
