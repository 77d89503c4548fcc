/*
 * Finds one reserve-type mobility for a request. It picks an area from matchList, fetches sections
 * at its typical coordinates and gathers the mobilities of every pattern-44 section. It then
 * requires a valid areaCode, a matchList whose codes are found in the area list, and a numeric
 * categoryCd present in subCategoryList. Any failed check returns null.
 */
package app.benefit

import zallato.`fun`.myroute.data.entity.common.Mobility
import app.region.containsAreaCode
import app.region.findAreaByNullableCode
import app.ticket8.ProductType
import app.ticket8.RegionAreaManager
import app.ticket8.TicketRepository
import ticket.AreaValidator

class MobilityLookup(
    private val ticketRepository: TicketRepository,
    private val areaRepository: RegionAreaManager,
) {
    suspend fun findMobility(
        areaCode: String?,
        matchList: List<String>?,
        categoryCd: String?,
        trsType: String?,
        bizCompanyCd: String?,
        bizNum: String?,
    ): Mobility? {
        val area = areaRepository.awaitAreaList().findAreaByNullableCode(
            matchList = matchList
        ) ?: return null

        val res = ticketRepository.fetchTicketSections(
            displayType = ProductType.RESERVE.value,
            areaLat = area.typicalLat,
            areaLng = area.typicalLng,
        )
        // Any procCode other than "000" ends the lookup with null.
        if (res.procCode != "000") return null
        // Sections with layout pattern 44 carry the mobilities
        val mobilities = res.sectionManageInfoList.filter { it.layoutPattern == 44 }
            .flatMap { it.mobilities }
        if (!AreaValidator.isValid(areaCode)) return null
        val matched =
            if (areaRepository.awaitAreaList().containsAreaCode(matchList)) matchList else null
        if (matched == null || categoryCd == null) return null
        val categoryCode = categoryCd.toIntOrNull() ?: return null
        // This lookup only gates the result and its value is discarded; an unknown category code
        // such as 7 with no sub category of cd 7 returns null.
        res.subCategoryList.firstOrNull { it.cd == categoryCode }?.cd ?: return null
        // All three fields must match exactly, so a null parameter matches only a null field; the
        // first hit across all pattern-44 sections, in section order, wins.
        return mobilities.firstOrNull {
            it.trsType == trsType && it.bizCompanyCd == bizCompanyCd && it.bizNum == bizNum
        }
    }
}
