/*
 * Catalog entry in which cd, ticketKind and both ReplaceInfo2 fields may be null. ticketPrice must
 * be a concrete ArrayList.
 */
package app.ticket4

import app.model3.ReplaceInfo2

data class TicketCatalogItem(
    val cd: Int?,
    val ticketKind: Kind?,
    val imageUrl: String?,
    val name: String?,
    val detail: ReplaceInfo2?,
    val useType: List<*>,
    val amount: List<*>,
    val overview: List<*>,
    val notice: List<*>,
    val privacyPolicies: List<*>,
    val availableArea: ReplaceInfo2?,
    val ticketPrice: ArrayList<*>
)
