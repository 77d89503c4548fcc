/*
 * Converts a SectionManageInfo response section into the SectionManageInfoList display model in
 * one pass: the section's own fields are copied first, then each nested list of content items,
 * mobility providers, tickets and spot categories is mapped into its own display type. Nullable
 * strings become empty strings, a missing or non-numeric layout pattern becomes 0, and any missing
 * list becomes an empty list. The three parameters are copied straight into the result.
 */
package app.mapper

import banner.DescriptionInfo2
import app.banner.RegionLookup
import app.banner.SectionManageInfoList
import app.category.CategoryParser
import app.facility.ui.ListMode
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.common.Mobility
import app.model3.SectionManageInfo
import spot.SpotCategoryInfo
import ticket.TicketSectionItem

/**
 * The defaults describe a section that is not last and not special; isFirstDaySpecialSection ends
 * up in the result's isFirstOrLastDay field.
 */
fun SectionManageInfo.toRoutePlan(
    rightButtonTextType: ListMode = ListMode.NOT_DATA,
    isLast: Boolean = false,
    isFirstDaySpecialSection: Boolean = false

): SectionManageInfoList {

    // toIntOrNull means "3" gives 3, while "A" or null both give 0.
    return SectionManageInfoList(
        sectionId = this.sectionId ?: "",
        sectionName = this.sectionName ?: "",
        sectionType = this.sectionType ?: "",
        layoutPattern = this.layoutPattern?.toIntOrNull() ?: 0,
        displayStartDate = this.displayStartDate ?: "",
        displayEndDate = this.displayEndDate ?: "",
        velraTiaContentInfo = this.velraTiaContentInfo?.map {
            // Each content item takes the section's layoutPattern rather than one of its own, so
            // every item in a section shares one layout. isFavorite is true only for the exact
            // string "1", and categories stay null when myRouteTag is null. For start "A" and end
            // "B", eventPeriod is "A ~ B". eventPeriodTextNoNewline is always taken from
            // eventPeriodText, even when eventPeriod used the dates.
            VelraTiaContentInfo(
                layoutPattern = this.layoutPattern?.toIntOrNull() ?: 0,
                sourceName = it.sourceName,
                eventEndDate = it.eventEndDate,
                eventStartDate = it.eventStartDate,
                sourceImageUrl = it.sourceImageUrl,
                contentsProviderId = it.contentsProviderId,
                contentId = it.contentId,
                categories = it.myRouteTag?.let { tag -> CategoryParser.parseCategories(tag) },
                title = it.title,
                facilityName = it.facilityName,
                lat = it.lat,
                lng = it.lng,
                address = it.address,
                imageUrl = it.picUrl1,
                isFavorite = it.favoriteFlg == "1",
                distanceMeters = it.distance,
                // Start–end range when both dates are set, otherwise the period text without literal "\n"
                eventPeriod = if ((it.eventStartDate ?: "").isNotEmpty() &&
                    (it.eventEndDate ?: "").isNotEmpty()
                ) "${it.eventStartDate} ~ ${it.eventEndDate}"
                else if ((it.eventPeriodText ?: "").isNotEmpty()) it.eventPeriodText!!.replace("\\n","")
                else null,
                placeId = it.placeId,
                body = it.bodyText,
                eventPeriodTextNoNewline = it.eventPeriodText?.replace("\\n","")
            )
        } ?: emptyList(),
        isLast = isLast,
        rightButtonTextType = rightButtonTextType,
        mobilities = this.mobilities?.map {
            // displayStatus comes from looking up reserveDisplayCd through RegionLookup. Null
            // descriptionInfos entries are dropped by mapNotNull, while the two Android URL fields
            // keep their nulls.
            Mobility(
                areaCode = it.areaCode ?: "",
                bizCompanyCd = it.bizCompanyCd ?: "",
                bizName = it.bizName ?: "",
                bizGroupName = it.bizGroupName ?: "",
                thumbnailImgUrl = it.thumbnailImgUrl ?: "",
                description = it.description ?: "",
                displayStatus = RegionLookup.findRegionByCode(it.reserveDisplayCd),
                reserveText = it.reserveBtnText ?: "",
                reserveUrl = it.reserveUrl ?: "",
                mobilityGuideText = it.mobilityGuideText ?: "",
                mobilityGuideUrl = it.mobilityGuideUrl ?: "",
                trsType = it.trsType ?: "",
                notes = it.notes ?: "",
                urlSchemeAndroid = it.urlSchemeAndroid,
                storeUrlAndroid = it.storeUrlAndroid,
                descriptionInfos = it.descriptionInfos?.mapNotNull { info ->
                    info?.let { descriptionInfo ->
                        DescriptionInfo2(
                            fee = descriptionInfo.fee ?: "",
                            description = descriptionInfo.description ?: "",
                            unit = descriptionInfo.unit ?: ""
                        )
                    }
                } ?: emptyList()
            )
        } ?: emptyList(),
        ticketList = this.ticketList?.map {
            // Every ticket is converted with the same fixed false second argument.
            TicketSectionItem.toTicketSectionItem(it, false)

        } ?: emptyList(),
        categories = this.spotCategoryInfoList?.map {
            // A missing id or name becomes an empty string, so a category entry is kept even when
            // both are null.
            SpotCategoryInfo(
                categoryId = it.categoryId ?: "",
                categoryName = it.categoryName ?: ""
            )
        } ?: emptyList(),
        isFirstOrLastDay = isFirstDaySpecialSection
    )
}
