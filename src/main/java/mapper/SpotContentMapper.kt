/*
 * Converts a SectionManageInfo into a SectionManageInfoList. Missing section ids and names become
 * empty strings, the layout pattern is parsed to an integer, and each content entry maps one to
 * one into a new VelraTiaContentInfo.
 */
package mapper

import app.banner.SectionManageInfoList
import app.category.CategoryParser
import app.velratia.SectionManageInfo
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

/**
 * In each entry, provider id, content id, title, event dates, facility name, coordinates and
 * picture URL fall back to empty strings, while the other fields keep null. Categories are parsed
 * from myRouteTag only when that tag is present.
 */
fun SectionManageInfo.toDomainSpot(): SectionManageInfoList {
    // sectionId and sectionName default to empty strings. sectionType and the display dates pass
    // through unchanged.
    val sectionId = this.sectionId ?: ""
    // Kept as the raw string; the section reads it with toIntOrNull(), so "x" gives null.
    val layoutPattern = this.layoutPattern
    val sectionName = this.sectionName ?: ""
    val sectionType = this.sectionType

    // VelraTiaContentInfoListの中身を変換して新しいListを作る
    val items = this.velraTiaContentInfo?.map { dto ->
        VelraTiaContentInfo(
            sourceName = dto.sourceName,
            contentsProviderId = dto.contentsProviderId ?: "",
            contentId = dto.contentId ?: "",
            categories = dto.myRouteTag?.let { CategoryParser.parseCategories(it) },
            title = dto.title ?: "",
            eventStartDate = dto.eventStartDate ?: "", eventEndDate = dto.eventEndDate ?: "",
            facilityName = dto.facilityName ?: "",
            address = dto.address, lat = dto.lat ?: "", lng = dto.lng ?: "",
            picUrl1 = dto.picUrl1 ?: "",
            tel = dto.tel, eventPeriodText = dto.eventPeriodText,
            businessHoursText = dto.businessHoursText,
            cityCode = dto.cityCode, areaCode = dto.areaCode,
            createDatetime = dto.createDatetime, updateDatetime = dto.updateDatetime, favoriteFlg = dto.favoriteFlg,
            distance = dto.distance,
            placeId = dto.placeId, pinLabel = dto.pinLabel, bodyText = dto.bodyText
        )
    } ?: emptyList()

    // A null velraTiaContentInfo gives a section with an empty items list rather than null.
    val sectionItems = SectionManageInfoList(
        sectionId = sectionId, sectionName = sectionName, sectionType = sectionType,
        layoutPattern = layoutPattern?.toIntOrNull(),
        dispStartDate = this.dispStartDate,
        dispEndDate = this.dispEndDate,
        velraTiaContentInfo = items,
    )

    // The result is built from new objects; the mapper never assigns to the source DTO.
    return sectionItems

}
