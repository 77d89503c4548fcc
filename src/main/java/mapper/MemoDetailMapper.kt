/*
 * Turns the BFF memo detail answer into the app's Memo, and its event sections into the section
 * list's items. toMemo parses both timestamps through DateTimeUtil and builds the place from the
 * memo's own facility fields. toSection maps each section's content, tickets and spot categories,
 * and hands each ticket to toTicketSectionItem. That function derives the price options by pairing
 * use types with amounts of the same ticket kind.
 */
package mapper

import app.banner.SectionManageInfoList
import app.category.CategoryParser
import app.spot.SpotCategoryInfo
import app.ticket2.Benefit4
import app.ticket2.BenefitsDetail5
import app.ticket2.BenefitsText7
import app.ticket2.EventSection
import app.ticket2.MemoDetail
import app.ticket2.OverviewDetail
import app.ticket2.TicketList2
import mapping.toReplaceInfo
import ticket.Company
import ticket.PurchaseButton
import ticket.TicketAmount
import ticket.TicketDetailAmount
import ticket.UseType2
import util.DateTimeUtil
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * The BFF memo detail (RouteRepository.fetchNotice) as the app's Memo, read as the outing top's
 * memos are; the place is there only when the memo has a place id.
 */
fun MemoDetail.toMemo() = Memo(
    id = collectionId.orEmpty(),
    title = title,
    url = url,
    imageLinks = imageUrlList?.filterNotNull(),
    spotId = placeId,
    notes = note,
    createdTime = DateTimeUtil.parseDateTime(createDatetime).toInstant(),
    updatedTime = DateTimeUtil.parseDateTime(updateDatetime).toInstant(),
    place = placeId?.let {
        // The place reuses the memo's facility fields. favoriteFlg is true only for the string
        // "1", so null or any other value gives false.
        PlaceInfo(
            placeId = it,
            name = facilityName,
            lat = lat,
            lng = lng,
            address = address,
            tel = tel,
            businessHour = businessHour,
            facilityUrl = facilityUrl,
            distance = distance,
            favoriteFlg = favoriteFlg == "1",
        )
    },
    facilityName = facilityName,
)

/** A section around the memo's place, as the app's section list reads it; absent lists become empty. */
fun EventSection.toSection() = SectionManageInfoList(
    sectionId = sectionId.orEmpty(),
    sectionName = sectionName,
    sectionType = sectionType,
    layoutPattern = layoutPattern?.toIntOrNull(),
    dispStartDate = dispStartDate,
    dispEndDate = dispEndDate,
    velraTiaContentInfo = velraTiaContentInfo.orEmpty().map {
        // Only myRouteTag is transformed: CategoryParser parses it when present, and it stays null
        // otherwise. Every other field is copied as it is.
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
    ticketList = ticket_list.orEmpty().map { it.toTicketSectionItem() },
    spotCategoryInfoList = spotCategoryInfoList.orEmpty().map { SpotCategoryInfo(it.categoryId.orEmpty(), it.categoryName.orEmpty()) },
)

/** The section's ticket, one price option per amount of each use type. */
private fun TicketList2.toTicketSectionItem(): TicketSectionItem {
    // Null use types and amounts are dropped once here, because both the plain lists and the price
    // options below read these values.
    val useTypes = useType.orEmpty().filterNotNull()
    val amounts = amount.orEmpty().filterNotNull()
    // Each price option pairs a use type with every amount whose ticket_kind_cd equals its cd, in
    // use-type order. An amount that matches no listed use type stays in the amounts list but
    // gives no option. Example: use types 1 and 2 with amounts (kind 1, 500), (kind 2, null price)
    // and (kind 3, 300) give options (1, 500) and (2, 0). A null price or id becomes 0. The text
    // lists cast each entry, so an entry of another type throws ClassCastException.
    return TicketSectionItem(
        cd,
        name.orEmpty(),
        category.cd.filterNotNull(),
        PurchaseButton(purchaseButton.text, purchaseButton.enable),
        company?.let { Company(it.companyCode, it.companyName, it.nickname) },
        useTypes.map { UseType2(it.cd, it.name.orEmpty()) },
        amounts.map { TicketAmount(it.id, it.ticket_kind_cd, it.price) },
        imageUrl?.url,
        benefitsText.orEmpty().filterNotNull().map { (it as BenefitsText7).replaceInfoFields.toReplaceInfo() },
        overview.orEmpty().filterNotNull().map { (it as OverviewDetail).replaceInfoFields.toReplaceInfo() },
        benefitsDetail.orEmpty().filterNotNull().map { (it as BenefitsDetail5).replaceInfoFields.toReplaceInfo() },
        useTypes.flatMap { use ->
            amounts.filter { it.ticket_kind_cd == use.cd }
                .map { TicketDetailAmount(use.cd, use.name, it.price ?: 0, ticketPriceId = it.id ?: 0) }
        },
        expireDate,
        benefits.orEmpty().filterNotNull().map { (it as Benefit4).replaceInfoFields.toReplaceInfo() },
        availableArea?.replaceInfoFields?.toReplaceInfo(),
        serviceDetail?.replaceInfoFields?.toReplaceInfo(),
        type,
        typeDetail,
    )
}
