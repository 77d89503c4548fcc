/*
 * Route filter pairing a GaldeBexArea cd list with a required company_cd.
 */
package app.ticket.request

data class GaldeBexRouteListFilter(
    val area: GaldeBexArea,
    val company_cd: String
)
