/*
 * Pairs a nullable areaCode with a nullable id; neither is required or checked.
 */
package app.route

data class FacilityTicketIdentified(
    val areaCode: String?,
    val id: String?
)
