/*
 * Copies the BFF's outing-top model into BffOutingInfoTopResponse without side effects. The public
 * toResponse converts the top level and hands each section to toSection, each personal memo to
 * toMemo and each notice ticket entry to ticketInfo. toSection in turn hands each section ticket
 * to toTicketSectionItem. No state is shared between these helpers, so they can run in any order.
 * Numeric strings such as nextPageNo and layoutPattern go through toIntOrNull, so text that is not
 * a whole number becomes null rather than throwing.
 */
package app.ticket8

import app.banner.BffOutingInfoTopResponse
import app.banner.Campaign
import app.banner.Channel
import app.banner.Content
import app.banner.DescriptionInfo2
import app.banner.NearMissAndShelterInfo
import app.banner.Notice
import app.banner.PersonalInfoList
import app.banner.PersonalizeWebViewInfo
import app.banner.SectionManageInfoList
import app.banner.SelectedFeature
import app.banner.SelectedFeatureInfo
import app.category.CategoryParser
import app.data.mapper.findContentsType
import app.select.ContentsDetail
import app.ticket2.Benefit7
import app.ticket2.BenefitsDetail
import app.ticket2.BenefitsText
import app.ticket2.BffOutingInfoTop
import app.ticket2.Facility2
import app.ticket2.Overview5
import app.ticket2.SectionManageInfoList8
import app.ticket2.TicketList3
import app.ticket3.BarcodeTypeCompanion
import mapping.toReplaceInfo
import ticket.Company
import ticket.PurchaseButton
import ticket.TicketAmount
import ticket.TicketDetailAmount
import ticket.TicketInfo
import ticket.TicketNotice
import ticket.UseType2
import util.DateTimeUtil
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * The BFF's outing top (its page of sections, the personal memos, contents, notices and the ticket
 * notice) as the app's BffOutingInfoTopResponse, read field for field. Flags are true only for the
 * string "1"; absent lists become empty.
 */
fun BffOutingInfoTop.toResponse() = BffOutingInfoTopResponse(
    nextPageNo = nextPageNo?.toIntOrNull(),
    ticketNotice = ticketNotice?.let { notice ->
        TicketNotice(
            notice.unusedTicketInfo?.mapNotNull { it?.let { ticketInfo(it.status, it.ticketCd, it.ticketKindCd, it.ticketName, it.limitAt) } },
            notice.imminentInvalidityTicketSize,
            notice.usedTicketInfo.orEmpty().mapNotNull { it?.let { ticketInfo(it.status, it.ticketCd, it.ticketKindCd, it.ticketName, it.limitAt) } },
            notice.expiringSoonTicketSize,
            notice.ticketKey?.mapNotNull { it?.let { MyTicketInfoTicketKey(it.saleAndUsageLink, it.detailNo) } },
            notice.type,
            notice.typeDetail,
            notice.qrFlg,
            BarcodeTypeCompanion.findByValue(notice.qrType),
        )
    },
    sectionManageInfoList = sectionManageInfoList.orEmpty().map { it.toSection() },
    contentList = contentsList.orEmpty().filterNotNull().map { content ->
        ContentsList(
            contentsCode = content.contentsCode.orEmpty(),
            contentsName = content.contentsName.orEmpty(),
            multipleFlg = content.multipleFlg == "1",
            contentsDetail = content.contentsDetail.orEmpty().filterNotNull()
                .map { ContentsDetail(it.code.orEmpty(), it.name.orEmpty(), it.selectedFlg == "1") },
            contentsType = findContentsType(content.contentsCode.orEmpty()),
        )
    },
    personalInfoList = personalInfoList.orEmpty().map { info ->
        PersonalInfoList(
            sectionId = info.sectionId.orEmpty(),
            sectionName = info.sectionName,
            sectionType = info.sectionType,
            layoutPattern = info.layoutPattern?.toIntOrNull(),
            dispStartDate = info.dispStartDate,
            dispEndDate = info.dispEndDate,
            velraTiaContentInfo = null,
            memoInfo = info.memoInfo.orEmpty().map { it.toMemo() },
        )
    },
    noticeList = noticeList?.map {
        // A missing noticeId becomes 0. readStatus is compared with the number 1, not the string
        // "1" that the flags use. A null noticeList stays null instead of becoming an empty list.
        Notice(it.noticeId ?: 0, it.language, it.title, it.contents, it.noticeUrl, it.registDate, it.noticeType, readStatus = it.readStatus == 1)
    },
    noticeDisplayFlag = noticeBadge?.displayFlg == "1",
)

/**
 * Shared by the unused and used ticket lists of the ticket notice, so both build TicketInfo from
 * the same five fields. Null entries are already dropped by the callers' mapNotNull before this
 * runs.
 */
private fun ticketInfo(status: Int?, ticketCd: Int?, ticketKindCd: Int?, ticketName: String?, limitAt: String?) =
    TicketInfo(status = status, ticketCd = ticketCd, ticketKindCd = ticketKindCd, ticketName = ticketName, limitAt = limitAt)

/** A memo of the personal section, read as the collection query's memo is (converter.asMemo). */
private fun Facility2.toMemo() = Memo(
    id = collectionId.orEmpty(),
    title = title,
    url = url,
    imageLinks = listOfNotNull(image1, image2, image3, image4, image5),
    spotId = placeId,
    notes = note,
    createdTime = DateTimeUtil.parseDateTime(createDatetime).toInstant(),
    updatedTime = DateTimeUtil.parseDateTime(updateDatetime).toInstant(),
    place = placeId?.let {
        // The place exists only when placeId is set. Its name reuses facilityName, which the memo
        // also carries on its own field. imageLinks above keeps only non-null images in order, so
        // with image2 and image4 null it holds three links.
        PlaceInfo(
            placeId = it,
            name = facilityName,
            lat = lat,
            lng = lng,
            address = address,
            tel = tel,
            businessHour = businessHour,
            facilityUrl = facilityUrl,
        )
    },
    facilityName = facilityName,
)

/**
 * Converts one page section. Each of its lists (web views, content items, channels, tickets,
 * mobilities, campaigns, near-miss entries) becomes empty when absent. A layoutPattern that is not
 * a whole number becomes null, and an absent selectedFeatureInfo stays null.
 */
private fun SectionManageInfoList8.toSection() = SectionManageInfoList(
    sectionId = sectionId.orEmpty(),
    sectionName = sectionName,
    sectionType = sectionType,
    layoutPattern = layoutPattern?.toIntOrNull(),
    dispStartDate = dispStartDate,
    dispEndDate = dispEndDate,
    personalizeWebViewInfo = personalizeWebViewInfo.orEmpty().map {
        // The arguments are positional, so their order has to follow PersonalizeWebViewInfo's
        // parameter order. Two swapped fields of the same type would still compile.
        PersonalizeWebViewInfo(
            it.webViewId, it.language, it.title, it.facilityName, it.thumbnailImgUrl, it.externalSiteUrl, it.lat, it.lng,
            it.distance, it.displayNo, it.createDatetime, it.updateDatetime, it.hashMyrouteId, it.transitionType,
        )
    },
    velraTiaContentInfo = velraTiaContentInfo.orEmpty().map {
        // myRouteTag is the only field that is transformed: a present tag is parsed into
        // categories by CategoryParser.parseCategories, and a null tag stays null.
        VelraTiaContentInfo(
            sourceName = it.sourceName,
            sourceImageUrl = it.sourceImageUrl,
            contentsProviderId = it.contentsProviderId,
            contentId = it.contentId,
            myRouteTag = it.myRouteTag?.let { tag -> CategoryParser.parseCategories(tag) },
            title = it.title,
            eventStartDate = it.eventStartDate,
            eventEndDate = it.eventEndDate,
            facilityName = it.facilityName,
            lat = it.lat,
            lng = it.lng,
            picUrl1 = it.picUrl1,
            distance = it.distance,
            eventPeriodText = it.eventPeriodText,
            placeId = it.placeId,
            favoriteFlg = it.favoriteFlg,
            address = it.address,
            bodyText = it.bodyText,
        )
    },
    channels = channels.orEmpty().map { channel ->
        Channel(
            channel.channelId.orEmpty(),
            channel.channelName,
            channel.contents.orEmpty().map { Content(it.title.orEmpty(), it.imageUrl, it.media, it.url) },
        )
    },
    ticketList = ticketList.orEmpty().map { it.toTicketSectionItem() },
    mobilities = mobilities.orEmpty().map {
        // Every text field becomes an empty string when null, except the two Android links, which
        // keep null. descriptionInfos stays null when absent. Otherwise it drops null entries and
        // turns their null fee, description and unit into empty strings.
        Mobility(
            areaCode = it.areaCode.orEmpty(),
            bizCompanyCd = it.bizCompanyCd.orEmpty(),
            bizName = it.bizName.orEmpty(),
            bizGroupName = it.bizGroupName.orEmpty(),
            thumbnailImgUrl = it.thumbnailImgUrl.orEmpty(),
            description = it.description.orEmpty(),
            // reserveDisplayCd: LinkTarget has no codes yet, so the class's default
            reserveBtnText = it.reserveBtnText.orEmpty(),
            reserveUrl = it.reserveUrl.orEmpty(),
            mobilityGuideText = it.mobilityGuideText.orEmpty(),
            mobilityGuideUrl = it.mobilityGuideUrl.orEmpty(),
            trsType = it.trsType.orEmpty(),
            notes = it.notes.orEmpty(),
            urlSchemeAndroid = it.urlSchemeAndroid,
            storeUrlAndroid = it.storeUrlAndroid,
            descriptionInfos = it.descriptionInfos?.filterNotNull()
                ?.map { info -> DescriptionInfo2(info.fee.orEmpty(), info.description.orEmpty(), info.unit.orEmpty()) },
        )
    },
    selectedFeatureInfo = selectedFeatureInfo?.let { info ->
        SelectedFeatureInfo(
            title = info.title,
            areaFeature = listOfNotNull(info.areaFeature?.let { SelectedFeature(imageUrl = it.imageUrl, areaCode = it.areaCode) }),
            selectedFeature = info.selectedFeature.orEmpty().map {
                // Null entries stay in the list as null rather than being dropped, so the count
                // and order match the server's list. areaFeature above, by contrast, becomes a
                // list of zero or one item.
                it?.let {
                    // The arguments are positional and must follow SelectedFeature's parameter
                    // order. The areaFeature entry above passes only imageUrl and areaCode, by
                    // name.
                    SelectedFeature(
                        it.imageUrl, it.displayType, it.featureId, it.summaryId, it.contentsId, it.contentsProviderId,
                        it.webUrl, it.title, it.areaCode,
                    )
                }
            },
        )
    },
    campaignList = campaignList.orEmpty().map { Campaign(it.campaignCd, it.languageName, it.mainTitle, it.bannerImgUrl) },
    nearMissAndShelterInfoList = nearMissAndShelterInfoList.orEmpty().map {
        // A missing displayOrder becomes 0, the same value as an explicit 0, so such entries
        // cannot be told apart by order.
        NearMissAndShelterInfo(it.type.orEmpty(), it.subTitle.orEmpty(), it.provider.orEmpty(), it.thumbnailImgUrl.orEmpty(), it.displayOrder ?: 0)
    },
)

/** The section's ticket, as the benefits top's tickets are read (one price option per amount of each use type). */
private fun TicketList3.toTicketSectionItem(): TicketSectionItem {
    // Null use types and amounts are dropped once here. Both filtered lists are reused below, for
    // the plain lists and for the per-use-type price options.
    val useTypes = useType.orEmpty().filterNotNull()
    // Price options pair each use type with the amounts whose ticketKindCd equals its cd. For
    // example, use types A and B with amounts (A, 100), (B, 200) and (C, 300) give A at 100, then
    // B at 200. The C amount matches no use type and is left out. A null price or id becomes 0.
    val amounts = amount.orEmpty().filterNotNull()
    return TicketSectionItem(
        cd,
        name.orEmpty(),
        category.cd.filterNotNull(),
        PurchaseButton(purchaseButton.text, purchaseButton.enable),
        company?.let { Company(it.cd, it.name, it.nickname) },
        useTypes.map { UseType2(it.cd, it.name.orEmpty()) },
        amounts.map { TicketAmount(it.id, it.ticketKindCd, it.price) },
        imageUrl?.thumbnail,
        benefitsText.orEmpty().filterNotNull().map { (it as BenefitsText).replaceInfoFields.toReplaceInfo() },
        overview.orEmpty().filterNotNull().map { (it as Overview5).replaceInfoFields.toReplaceInfo() },
        benefitsDetail.orEmpty().filterNotNull().map { (it as BenefitsDetail).replaceInfoFields.toReplaceInfo() },
        useTypes.flatMap { use ->
            amounts.filter { it.ticketKindCd == use.cd }
                .map { TicketDetailAmount(use.cd, use.name, it.price ?: 0, ticketPriceId = it.id ?: 0) }
        },
        expireDate,
        benefits.orEmpty().filterNotNull().map { (it as Benefit7).replaceInfoFields.toReplaceInfo() },
        availableArea?.replaceInfoFields?.toReplaceInfo(),
        serviceDetail?.replaceInfoFields?.toReplaceInfo(),
        type,
        typeDetail,
    )
}
