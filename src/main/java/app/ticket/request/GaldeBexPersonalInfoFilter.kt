/*
 * Filter holding only a required, non-null commuter_pass_cd string, with nothing optional.
 */
package app.ticket.request

data class GaldeBexPersonalInfoFilter(
    val commuter_pass_cd: String
)
