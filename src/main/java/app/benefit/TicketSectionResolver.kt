/*
 * Resolves a ticket section code by finding an area for matchList, fetching ticket sections at
 * that area's typical coordinates, then checking areaCode, area membership, category and section
 * in turn. Each failed check returns null; otherwise the result is the cd of the first ticket
 * whose cd equals the parsed sectionCd.
 */
package app.benefit

import app.region.containsAreaCode
import app.region.findAreaByNullableCode
import ticket.AreaValidator
import app.ticket8.ProductType
import app.ticket8.RegionAreaManager
import app.ticket8.TicketRepository

class TicketSectionResolver(
    private val ticketRepository: TicketRepository,
    private val areaRepository: RegionAreaManager,
) {
    suspend fun resolveTicketSectionCode(
        areaCode: String?,
        categoryCd: String?,
        sectionCd: String?,
        matchList: List<String>?,
    ): Int? {
        val area = areaRepository.awaitAreaList().findAreaByNullableCode(matchList) ?: return null
        val response =
            ticketRepository.fetchTicketSections(ProductType.TICKET.value, area.typicalLat, area.typicalLng)
        // Any procCode other than "000" ends resolution with null.
        if (response.procCode != "000") return null

        // The section with layout pattern 25 holds the ticket items.
        val ticketList =
            response.sectionManageInfoList
                .firstOrNull { it.layoutPattern == 25 }
                ?.ticketList
                ?.toMutableList()

        if (!AreaValidator.isValid(areaCode)) return null

        // The area list is fetched again before checking the requested areas.
        val areas = areaRepository.awaitAreaList()
        val matched = if (areas.containsAreaCode(matchList)) matchList else null
        if (matched == null || categoryCd == null) return null

        val categoryCode = categoryCd.toIntOrNull() ?: return null
        // The category only has to be present in childCategories; its cd is used just for the null
        // check.
        val category = response.childCategories.firstOrNull { it.cd == categoryCode }?.cd
        if (category == null || sectionCd == null) return null

        val sectionCode = sectionCd.toIntOrNull() ?: return null
        // For example, sectionCd "7" yields 7 only if the layout-25 ticket list holds a ticket
        // with cd 7; a missing list yields null.
        return ticketList?.firstOrNull { it?.cd == sectionCode }?.cd
    }
}
