/*
 * Converts a raw ticket response into a BffReasonablePick with one section per group, in group
 * order and with no filtering. Each group's sections become ticket items and its coupon groups
 * become area banners. Unlike mapReplaceInfo, null rich text entries and null replacement items
 * stay as nulls in place, and string fields are copied without "" defaults.
 */
package app.benefit.mapping

import ticket.BffReasonablePick
import benefitmodel.Company2
import benefitmodel.ReplaceItem2
import ticket.TicketAmount2
import benefitmodel.UseType2
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import app.banner.AreaBanner
import app.banner.SectionManageInfoList
import ticketapi.RawTicketResponse

fun RawTicketResponse.toTicketList(): BffReasonablePick {
    // The sort order string is parsed with toIntOrNull, so "3" becomes 3 while "" or "a" becomes
    // null rather than throwing.
    val groups = this.groups.map { g ->
        SectionManageInfoList(
            sectionName = g.name,
            sectionDisplayOrder = g.sortOrder?.toIntOrNull(),
            ticketList = g.sections.map { ts ->
                TicketSectionItem(
                    sectionCd = ts.cd,
                    sectionName = ts.name,
                    category = ts.categoryCodes,
                    company = ts.company?.let {
                        // Only the company code is copied; the other Company2 fields are left to
                        // their defaults.
                        Company2(
                            cd = it.cd
                        )
                    },
                    useType = ts.useTypes.map { u ->
                        UseType2(
                            cd = u.cd,
                            name = u.name
                        )
                    },
                    amount = ts.amounts.map { a ->
                        TicketAmount2(
                            price = a.price,
                            count = a.count
                        )
                    },
                    imageUrl = ts.imageUrl,
                    benefitsText = ts.replaceInfos.map { info ->
                        info?.let {
                            // A null entry in replaceInfos maps to null, so benefitsText keeps the
                            // same length and positions as the input.
                            ReplaceInfo(
                                text = it.text,
                                replaceList = it.replaceList.map { item ->
                                    item?.let {
                                        // A null item yields a null entry rather than being
                                        // dropped.
                                        ReplaceItem2(
                                            link = item.link,
                                            url = item.url,
                                            dialog = item.dialog,
                                            bold = item.bold,
                                            textColor = item.textColor,
                                            backgroundColor = item.backgroundColor
                                        )
                                    }
                                }
                            )
                        }
                    }
                )
            },
            bannerList = g.couponGroups.map { c ->
                AreaBanner(
                    type = c.type,
                    name = c.name,
                    imageUrl = c.imageUrl,
                    linkUrl = c.linkUrl,
                    startDate = c.startDate,
                    endDate = c.endDate
                )
            }
        )
    }
    // Only the section list is set on the result.
    return BffReasonablePick(sectionManageInfoList = groups)
}
