/*
 * Filter selecting one application detail by a required, non-null application_id.
 */
package app.ticket.request

data class GaldeBexApplicationDetailFilter(
    val application_id: String
)
