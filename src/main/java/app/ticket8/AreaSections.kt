/*
 * Turns the BFF's pick into AreaSections. Null sections are dropped, and each layoutPattern string
 * is parsed to an Int, so "2" gives 2 while "A" gives null. Each ticket summary passes through the
 * private mapper below. A missing section list stays null, while a missing ticket list becomes
 * empty.
 */
package app.ticket8

import app.banner.SectionManageInfoList
import app.ticket2.BffReasonablePick
import app.ticket2.TicketListSummary
import ticket.Company
import ticket.TicketAmount
import ticket.UseType2
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

/** An area's ticket sections (RouteRepository.getSectionList): the area's name and its sections. */
data class AreaSections(val sectionAreaName: String?, val sectionManageInfoList: List<SectionManageInfoList>?)

/** The BFF's pick of an area's tickets; it names no area, so the area name is null. */
fun BffReasonablePick.toAreaSections() = AreaSections(
    sectionAreaName = null,
    sectionManageInfoList = sectionManageInfoList?.filterNotNull()?.map { section ->
        SectionManageInfoList(
            sectionName = section.sectionName,
            layoutPattern = section.layoutPattern?.toIntOrNull(),
            ticketList = section.ticketList.orEmpty().map { it.toTicketSectionItem() },
        )
    },
)

/**
 * Fills only what a summary carries. Category codes that fail to parse are skipped, so "3" and "x"
 * give [3]. Null use types, amounts and benefit texts are dropped, and the benefit texts get no
 * replace items. The company's nickname fills both its name and its nickname, and every detail
 * field is left empty or null.
 */
private fun TicketListSummary.toTicketSectionItem() = TicketSectionItem(
    cd = cd,
    name = name,
    category = category.cd.mapNotNull { it.toIntOrNull() },
    purchaseButton = null,
    company = company?.let { Company(nickname = it.nickname, name = it.nickname) },
    useType = useType.orEmpty().filterNotNull().map { UseType2(it.codeId, it.name) },
    amount = amount.orEmpty().filterNotNull().map { TicketAmount(ticketKindCd = it.ticketKindCd, price = it.price) },
    imageUrl = imageUrl?.thumbnail,
    benefitsText = benefitsText.orEmpty().filterNotNull().map { ReplaceInfo(it.text, emptyList()) },
    overview = emptyList(),
    benefitsDetail = emptyList(),
    ticketPrice = emptyList(),
    expireDate = null,
    benefits = emptyList(),
    availableArea = null,
    serviceDetail = null,
    type = null,
    typeDetail = null,
)
