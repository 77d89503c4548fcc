/*
 * Turns the transport facility answers into the map's Facility entities, their station entries
 * into LinkDetail, and the BFF map top into MapSearchTop. toFacilities builds each station entry
 * through toLinkDetail. Both facility mappers read the same fields and follow the same rules: a
 * null list gives an empty one, missing id, position, type, name, description and source become
 * empty strings, and likeFlg is true only for "1".
 */
package app.mapper

import app.banner.TransportType
import app.spot.MapSearchTop
import app.spot.SpotCategoryInfo
import app.spot.TransportationCategory
import app.ticket2.BffMapSearchTop
import myroute.data.DestinationInfo
import zallato.`fun`.myroute.data.client.rest.response.GetTransportationFacilityDetailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTransportationFacilityResponse
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail

/**
 * One Facility per list entry. A single imgUrl becomes a one-element list, and null messages and
 * stations are dropped. isNaviTimeReservationInfoRequired is true only for 1, so 0 or null gives
 * false.
 */
fun GetTransportationFacilityResponse.toFacilities() = facilityList?.map { facility->
    Facility(
        facilityId = facility.facilityId.orEmpty(),
        lat = facility.lat.orEmpty(),
        lng = facility.lng.orEmpty(),
        type = facility.type.orEmpty(),
        name = facility.name.orEmpty(),
        description = facility.description.orEmpty(),
        avlCycle = facility.avlCycle,
        avlParking = facility.avlParking,
        searchTime = facility.searchTime,
        reserveUrl = facility.reserveUrl,
        msgList = facility.msgList?.filterNotNull(),
        sourceType = facility.sourceType.orEmpty(),
        imgUrl = facility.imgUrl?.let { listOf(it) },
        stationInfoList = facility.stationInfoList?.mapNotNull { it?.toLinkDetail() },
        couponId = facility.couponId,
        pinIcon = facility.pinIcon,
        available = facility.available,
        mobBizId = facility.mobBizId,
        bizName = facility.bizName,
        likeFlg = facility.likeFlg == "1",
        urlScheme = facility.urlScheme,
        storeUrl = facility.storeUrl,
        // reserveDisplayCd and the other version's bizTypeName have no field here: LinkTarget has no codes.
        isNaviTimeReservationInfoRequired = facility.isNaviTimeReservationInfoRequired == 1
    )
}.orEmpty()

/**
 * The detail answer sets no pinIcon, bizName or isNaviTimeReservationInfoRequired, so Facility's
 * defaults stand for those. Null image URLs are dropped, but station entries are mapped without a
 * null filter, unlike toFacilities.
 */
fun GetTransportationFacilityDetailResponse.toFacilityDetails() = getFacilityDetail()?.map {facilityDetail->
    Facility(
        facilityId = facilityDetail.getFacilityId().orEmpty(),
        lat = facilityDetail.getLat().orEmpty(),
        lng = facilityDetail.getLng().orEmpty(),
        type = facilityDetail.getType().orEmpty(),
        name = facilityDetail.getName().orEmpty(),
        description = facilityDetail.getDescription().orEmpty(),
        avlCycle = facilityDetail.getAvlCycle(),
        avlParking = facilityDetail.getAvlParking(),
        searchTime = facilityDetail.getSearchTime(),
        reserveUrl = facilityDetail.getReserveUrl(),
        msgList = facilityDetail.getMsgList()?.toList(),
        sourceType = facilityDetail.getSourceType().orEmpty(),
        imgUrl = facilityDetail.getImgUrlList()?.filterNotNull(),
        stationInfoList = facilityDetail.getStationInfoList()?.map { it.toLinkDetail() },
        couponId = facilityDetail.getCouponId(),
        available = facilityDetail.getAvailable(),
        mobBizId = facilityDetail.getMobBizId(),
        likeFlg = facilityDetail.getLikeFlg() == "1",
        urlScheme = facilityDetail.getUrlScheme(),
        storeUrl = facilityDetail.getStoreUrl(),
        // reserveDisplayCd has no field here: LinkTarget has no codes.
    )
}.orEmpty()

/**
 * trsType goes through toString before the code lookup, so a null type is looked up as "null".
 * busLocation is true only for "1"; null or any other value gives false.
 */
fun GetTransportationFacilityResponse.Detail.toLinkDetail() = LinkDetail(
    linkId = linkId.orEmpty(),
    linkName = linkName.orEmpty(),
    trsType = TransportType.findByCode(trsType.toString()),
    busLocation = (busLocation?.equals("1") == true),
    companyId = companyId.orEmpty(),
    companyName = companyName.orEmpty(),
    destinations = destinationList?.mapNotNull {
        // A null destination entry is skipped by mapNotNull, and a missing destinationList gives
        // an empty list.
        it?.let { DestinationInfo(
            id = it.id,
            name = it.name,
            direction = it.direction
        ) }
    }.orEmpty()
)

/**
 * The map's top as the map's view model holds it: the transport and spot categories, missing names
 * as empty strings. The ticket notice is left null: the map's ticket banner, which reads it, is not
 * in the build.
 */
fun BffMapSearchTop.toRouteInfo() = MapSearchTop(
    transportationCategoryList = transportationCategoryList.orEmpty().map {
        // The arguments are positional (display order, name, type), and each missing one becomes
        // an empty string.
        TransportationCategory(it.displayOrder.orEmpty(), it.name.orEmpty(), it.type.orEmpty())
    },
    spotCategoryInfoList = spotCategoryInfoList.orEmpty().map { SpotCategoryInfo(it.categoryId.orEmpty(), it.categoryName.orEmpty()) },
    sectionManageInfoList = emptyList(),
    myCollectionGroupList = emptyList(),
    ticketNotice = null,
)
