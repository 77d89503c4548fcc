/*
 * Turns a TrafficDetail response into the FacilityDetail that the spot screen model uses. The
 * toSpotResult extension is the entry point: it copies the optional facility info into a Facility,
 * wraps savedCount in MyGroupSaveInfo, and rebuilds every section with its content items, tickets
 * and categories. Rich-text ticket fields pass through the private toReplaceInfo helper. Flags
 * equal to "1" become true, and many missing ids and names become empty strings rather than null.
 * Sections left with no content items and no tickets are dropped at the end.
 */
@file:JvmName("SpotResponseMapper")

package app.mapper

import app.banner.LinkTarget
import app.banner.SectionManageInfoList
import app.category.CategoryParser
import app.facility.ui.ListMode
import app.model3.ReplaceInfo2
import app.spot.FacilityDetail
import app.spot.SpotCategoryInfo
import app.traffic.TrafficDetail
import group.save.MyGroupSaveInfo
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import myroute.data.DestinationInfo
import ticket.Company2
import ticket.PurchaseButton
import ticket.ReplaceItem2
import ticket.TicketAmount2
import ticket.TicketDetailAmount
import ticket.UseType2

/**
 * Copies a ReplaceInfo2 into the entity ReplaceInfo, keeping the text and copying each replace
 * item field by field. A null item stays null at the same index, so three items with a null in the
 * middle map to three entries with a null in the middle.
 */
private fun toReplaceInfo(replaceInfo: ReplaceInfo2): ReplaceInfo {
    return ReplaceInfo(
        text = replaceInfo.text,
        replaceList = replaceInfo.replaceList.map { item ->
            item?.let {
                ReplaceItem2(
                    link = it.link,
                    url = it.url,
                    dialog = it.dialog,
                    bold = it.bold,
                    textColor = it.textColor,
                    backgroundColor = it.backgroundColor
                )
            }
        } as ArrayList<ReplaceItem2?>
    )
}

/**
 * favoriteFlg counts as favorite only when it is exactly "1"; "0", any other value or null gives
 * false. The facility is null whenever facilityInfo is null, while the section list is always
 * built and then filtered.
 */
fun TrafficDetail.toSpotResult(): FacilityDetail {
    return FacilityDetail(
        isFavorite = favoriteFlg == "1",
        facility = facilityInfo?.let {
            // Missing id, latitude, longitude, type, name, description and source type default to
            // empty strings, while the other fields pass through unchanged. The facility id goes
            // both to facilityInfoId with that default and to facilityId as the raw nullable
            // value. rentStationList stays null when stationInfoList is null; inside it, a missing
            // link id or name also becomes an empty string.
            Facility(
                facilityInfoId = it.facilityId ?: "",
                latitude = it.lat ?: "",
                longitude = it.lng ?: "",
                facilityType = it.type ?: "",
                facilityName = it.name ?: "",
                facilityAddress = it.address,
                description = it.description ?: "",
                msgList = it.msgList,
                sourceType = it.sourceType ?: "",
                imgUrlList = it.imgUrlList,
                rentStation = it.avlCycle,
                parkingAvailable = it.avlParking,
                availableTime = it.searchTime,
                bookingUrl = it.reserveUrl,
                rentStationList = it.stationInfoList?.map { station ->
                    LinkDetail(
                        linkId = station.linkId ?: "",
                        linkName = station.linkName ?: "",
                        destinationList = station.destinations.map { dest ->
                            DestinationInfo(
                                destinationId = dest.destinationId,
                                destinationName = dest.destinationName,
                                direction = dest.direction
                            )
                        },
                        linkCompanyId = station.companyId,
                        operatorName = station.companyName
                    )
                } as ArrayList<LinkDetail>?,
                favoriteFlg = it.likeFlg,
                availableFrom = it.couponId,
                availableTimeOpen = it.available,
                pointBizId = it.mobBizId,
                target = LinkTarget.findRegionByCode(it.reserveDisplayCd),
                facilityId = it.facilityId,
                distance = it.distance,
                urlScheme = it.urlScheme,
                storeUrl = it.storeUrl
            )
        },
        groupSaveInfo = MyGroupSaveInfo(savedCount = savedCount),
        sectionManageInfoList = sections.map { section ->
            SectionManageInfoList(
                layoutPattern = section.layoutPattern,
                sectionId = section.sectionId ?: "",
                sectionName = section.sectionName,
                velraTiaContentInfo = section.velraTiaContentList.map { news ->
                    val startDate = news.startDate
                    // The two dates and the period are read into locals once because each feeds
                    // both its own field and the derived periodText below.
                    val endDate = news.endDate
                    // "\\n" in these replace calls is a literal backslash followed by n, not a
                    // line break, so an escaped sequence such as a\nb in the period text becomes
                    // ab while real line breaks are kept.
                    val period = news.period
                    VelraTiaContentInfo(
                        title = news.title,
                        detailItemText = news.detailItemText,
                        placeId = news.placeId,
                        distanceText = news.distanceText,
                        periodInfo = period?.replace("\\n", ""),
                        image = news.image,
                        lat = news.lat,
                        tag = news.tags?.let { CategoryParser.parseCategories(it) },
                        lng = news.lng,
                        sourceName = news.sourceName,
                        sourceIcon = news.sourceIcon,
                        address = news.address,
                        facilityName = news.facilityName,
                        providerId = news.providerId,
                        contentsId = news.contentsId,
                        favoriteFlg = news.favoriteFlg == "1",
                        startDate = startDate,
                        endDate = endDate,
                        // "start ~ end" when both dates are set, otherwise the period text
                        periodText = if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                            "$startDate ~ $endDate"
                        } else if (!period.isNullOrEmpty()) {
                            // Reached when either date is null or empty, so a start date with an
                            // empty end date still falls through here and shows the period,
                            // stripped the same way as periodInfo.
                            period.replace("\\n", "")
                        } else {
                            // With no usable dates and an empty or null period, periodText is null
                            // rather than an empty string.
                            null
                        },
                        listMode = section.layoutPattern
                    )
                },
                isInStation = true,
                listMode = if (section.sectionId == "70030") {
                    // Only the section whose id is exactly "70030" gets MAP_SEARCH; every other
                    // id, null included, gets NOT_DATA, while isInStation is true for all
                    // sections.
                    ListMode.MAP_SEARCH
                } else {
                    ListMode.NOT_DATA
                },
                ticketList = section.ticketList.map { ticket ->
                    TicketSectionItem(
                        ticketPack = ticket.ticketPack,
                        word = ticket.word,
                        category = ticket.category,
                        purchaseButton = ticket.purchaseButton?.let { btn ->
                            PurchaseButton(
                                text = btn.text,
                                isEnable = btn.isEnable
                            )
                        },
                        facility = ticket.facility?.let { fac ->
                            Company2(
                                facilityId = fac.facilityId,
                                name = fac.name,
                                address = fac.address
                            )
                        },
                        useType = ticket.useTypeList.map { useType ->
                            useType?.let {
                                // Null entries in the use type, amount and ticket price lists stay
                                // null in place, so each result list keeps the size and order of
                                // its source.
                                UseType2(
                                    type = it.type,
                                    name = it.name
                                )
                            }
                        } as ArrayList<UseType2?>,
                        amount = ticket.amountList.map { amt ->
                            amt?.let {
                                TicketAmount2(
                                    type = it.type,
                                    word = it.word,
                                    number = it.number
                                )
                            }
                        } as ArrayList<TicketAmount2?>,
                        imageUrl = ticket.imageUrl,
                        benefitsTextList = ticket.benefitsTextList.map { it?.let { info -> toReplaceInfo(info) } } as ArrayList<ReplaceInfo?>,
                        overviewList = ticket.overviewList.map { it?.let { info -> toReplaceInfo(info) } } as ArrayList<ReplaceInfo?>,
                        benefitsDetailList = ticket.benefitsDetailList.map { it?.let { info -> toReplaceInfo(info) } } as ArrayList<ReplaceInfo?>,
                        ticketPriceList = ticket.ticketPriceList.map { price ->
                            price?.let {
                                // The two unnamed null arguments fill the constructor's fourth and
                                // fifth parameters, which the ticket response has no value for;
                                // id, code, name and price are copied.
                                TicketDetailAmount(
                                    ticketPriceId = it.ticketPriceId,
                                    ticketCode = it.ticketCode,
                                    name = it.name,
                                    null,
                                    null,
                                    price = it.price
                                )
                            }
                        } as ArrayList<TicketDetailAmount?>,
                        expireDate = ticket.expireDate,
                        benefitsList = ticket.benefitsList.map { it?.let { info -> toReplaceInfo(info) } } as ArrayList<ReplaceInfo?>,
                        availableArea = ticket.availableArea?.let { toReplaceInfo(it) },
                        serviceDetail = ticket.serviceDetail?.let { toReplaceInfo(it) },
                        type = ticket.type,
                        typeDetail = ticket.typeDetail,
                        noticeList = ticket.noticeList.map { it?.let { info -> toReplaceInfo(info) } } as ArrayList<ReplaceInfo?>,
                        isTopSection = ticket.isTopSection,
                        amountDescription = ticket.amountDescription
                    )
                },
                categoryList = section.categoryList.map { category ->
                    SpotCategoryInfo(category.categoryId ?: "", category.categoryName ?: "")
                }
            )
        }.filter {
            // A section is kept only if it has at least one content item or one ticket; a section
            // holding only categories is dropped, and since the filter runs after mapping, dropped
            // sections are still fully converted first.
            it.velraTiaContentInfo.isNotEmpty() || it.ticketList.isNotEmpty()
        } as ArrayList<SectionManageInfoList>
    )
}
