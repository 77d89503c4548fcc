package mapper

import app.banner.SectionManageInfoList
import app.category.CategoryTag
import app.model3.SectionManageInfo
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

/**
 * Converts one section DTO to the domain list. A null sectionId or sectionName becomes an empty
 * string, never null.
 */
fun SectionManageInfo.toDomainSpot(): SectionManageInfoList {
    val sectionId = this.sectionId ?: ""
    // Kept as the raw string because its two uses differ. Each item uses toIntOrNull() ?: 0, but
    // the section uses toIntOrNull() with no default, so "x" gives 0 per item and null for the
    // section.
    val layoutPattern = this.layoutPattern
    val sectionName = this.sectionName ?: ""
    val sectionType = this.sectionType

    // VelraTiaContentInfoListの中身を変換して新しいListを作る
    val items = this.velraTiaContentInfo?.map { dto ->
        VelraTiaContentInfo(
            layoutPatternInt = layoutPattern?.toIntOrNull() ?: 0,
            cityName = dto.sourceName,
            contentsProviderId = dto.contentsProviderId ?: "",
            contentId = dto.contentId ?: "",
            categories = dto.myRouteTag?.let { CategoryTag.parseCategories(it) },
            title = dto.title ?: "",
            eventStartDate = dto.eventStartDate ?: "", eventEndDate = dto.eventEndDate ?: "",
            facilityName = dto.facilityName ?: "",
            address = dto.address, lat = dto.lat ?: "", lng = dto.lng ?: "",
            picUrl1 = dto.picUrl1 ?: "",
            phoneNumber = dto.tel, eventPeriodText = dto.eventPeriodText,
            hoursText = dto.businessHoursText,
            secondaryCityCode = dto.cityCode, cityCode = dto.areaCode,
            createDateTime = dto.createDatetime, updateDateTime = dto.updateDatetime, isFavorite = dto.favoriteFlg == "1",
            distance = dto.distance,
            placeId = dto.placeId, pinLabel = dto.pinLabel, bodyText = dto.bodyText
        )
    } ?: emptyList()

    // A null velraTiaContentInfo gives a section with an empty items list rather than null.
    val sectionItems = SectionManageInfoList(
        sectionId = sectionId, sectionName = sectionName, sectionType = sectionType,
        layoutPattern = layoutPattern?.toIntOrNull(),
        displayStartDate = this.displayStartDate,
        displayEndDate = this.displayEndDate,
        items = items,
    )

    return sectionItems

}
