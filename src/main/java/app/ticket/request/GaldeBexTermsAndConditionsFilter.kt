/*
 * Filter carrying just a required, non-null commuter_pass_cd string, nothing else.
 */
package app.ticket.request

data class GaldeBexTermsAndConditionsFilter(
    val commuter_pass_cd: String
)
