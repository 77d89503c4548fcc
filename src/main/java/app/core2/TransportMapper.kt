package app.core2

import app.banner.DescriptionInfo2
import zallato.`fun`.myroute.data.client.rest.response.TransportationReservationBizListResponse
import zallato.`fun`.myroute.data.entity.common.Mobility

/** The transport reservation answer's companies as the benefit sections' mobilities. */
object TransportMapper {
    /** Each mobility carries the position the list was asked around, not one of the answer's. */
    fun mapMobilities(response: TransportationReservationBizListResponse, lat: String?, lng: String?): List<Mobility>? =
        response.mobilityList?.map {
            Mobility(
                areaCode = it.areaCode,
                bizCompanyCd = it.bizCompanyCd,
                bizNum = it.bizNum,
                bizName = it.bizName,
                bizGroupName = it.bizGroupName,
                thumbnailImgUrl = it.thumbnailImgUrl,
                description = it.description.orEmpty(),
                // reserveDisplayCd: LinkTarget has no codes yet (RegionLookup), so the class's default
                reserveBtnText = it.reserveBtnText.orEmpty(),
                reserveUrl = it.reserveUrl.orEmpty(),
                mobilityGuideText = it.mobilityGuideText.orEmpty(),
                mobilityGuideUrl = it.mobilityGuideUrl.orEmpty(),
                trsType = it.trsType,
                urlScheme = it.urlScheme.orEmpty(),
                storeUrl = it.storeUrl.orEmpty(),
                notes = it.note.orEmpty(),
                subCategoryCode = it.subCategoryCode,
                descriptionInfos = it.descriptionInfos?.map { info -> DescriptionInfo2(info.fee, info.description, info.unit) },
                lat = lat,
                lng = lng,
            )
        }
}
