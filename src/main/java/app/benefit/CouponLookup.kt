/*
 * Resolves a coupon section code from nullable string inputs. It picks an area from matchList,
 * fetches coupon sections at that area's typical coordinates, then checks areaCode, matchList,
 * categoryCd and sectionCd in turn. Any failed step returns null rather than throwing.
 */
package app.benefit

import app.region.containsAreaCode
import app.region.findAreaByNullableCode
import app.ticket8.ProductType
import app.ticket8.RegionAreaManager
import app.ticket8.TicketRepository
import ticket.AreaValidator

class CouponLookup(
    private val ticketRepository: TicketRepository,
    private val areaRepository: RegionAreaManager,
) {

    suspend fun findCouponSection(
        areaCode: String?,
        categoryCd: String?,
        sectionCd: String?,
        matchList: List<String>?,
    ): Int? {
        val area = areaRepository.awaitAreaList().findAreaByNullableCode(
            matchList = matchList
        ) ?: return null

        val res = ticketRepository.fetchTicketSections(
            displayType = ProductType.COUPON.value,
            areaLat = area.typicalLat,
            areaLng = area.typicalLng,
        )
        // Any procCode other than "000" ends the lookup with null, before any section is read.
        if (res.procCode != "000") return null
        // The section with layout pattern 35 carries the coupons
        val couponList =
            res.sectionManageInfoList.firstOrNull { it.layoutPattern == 35 }?.couponList?.filterNotNull()
        if (!AreaValidator.isValid(areaCode)) return null
        val matched =
            if (areaRepository.awaitAreaList().containsAreaCode(matchList)) matchList else null
        if (matched == null || categoryCd == null) return null
        // A non-numeric categoryCd such as "abc" gives null; "12" passes only if a child category
        // has cd 12.
        val categoryCode = categoryCd.toIntOrNull() ?: return null
        val category = res.childCategories.firstOrNull { it.cd == categoryCode }?.cd
        if (category == null || sectionCd == null) return null
        val sectionCode = sectionCd.toIntOrNull() ?: return null
        // Returns the coupon's own cd, equal to sectionCode when found; null when no pattern-35
        // section exists or it holds no coupon with that cd.
        return couponList?.firstOrNull { it.cd == sectionCode }?.cd
    }
}
