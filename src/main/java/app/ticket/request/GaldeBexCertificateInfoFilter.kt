/*
 * Filter keyed by a single required, non-null commuter_pass_cd string.
 */
package app.ticket.request

data class GaldeBexCertificateInfoFilter(
    val commuter_pass_cd: String
)
