package app.mapper

import app.banner.LinkTarget
import app.banner.TransportType
import app.collection.MyCollectionGroup
import app.spot.MapSearchTop
import app.spot.SpotCategoryInfo
import app.spot.TransportationCategory
import app.ticket3.BarcodeType
import zallato.`fun`.myroute.data.client.rest.response.GetTransportationFacilityDetailResponse
import zallato.`fun`.myroute.data.client.rest.response.GetTransportationFacilityResponse
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import mapsearch.RouteResponse
import myroute.data.DestinationInfo
import ticket.TicketInfo
import ticket.TicketNotice

/**
 * A null facilityList maps to an empty list. Missing ids, coordinates, type, name, description and
 * source type become empty strings. likeFlg counts as liked only when it is exactly "1", so null
 * or "0" give false. A single imgUrl becomes a one-element list, or null when absent.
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
        msgList = facility.msgList?.toList(),
        sourceType = facility.sourceType.orEmpty(),
        imgUrlList = facility.imgUrl?.let { listOf(it) },
        stationInfoList = facility.stationInfoList?.map { it.toLinkDetail() },
        couponId = facility.couponId,
        pinIcon = facility.pinIcon,
        available = facility.available,
        mobBizId = facility.mobBizId,
        bizName = facility.bizName,
        isLiked = facility.likeFlg == "1",
        urlScheme = facility.urlScheme,
        storeUrl = facility.storeUrl,
        reserveDisplayCode = LinkTarget.findRegionByCode(facility.reserveDisplayCd),
        bizTypeName = facility.facilityId,
        IsNaviTimeReservationInfoRequired = facility.IsNaviTimeReservationInfoRequired == 1
    )
}.orEmpty()

/**
 * Same mapping as toFacilities, except that the detail response already carries a list of image
 * URLs, which is passed through unchanged. Parameters not passed here, such as pinIcon and
 * bizName, take the Facility constructor's defaults.
 */
fun GetTransportationFacilityDetailResponse.toFacilityDetails() = facilityDetail?.map {facilityDetail->
    Facility(
        facilityId = facilityDetail.facilityId.orEmpty(),
        lat = facilityDetail.lat.orEmpty(),
        lng = facilityDetail.lng.orEmpty(),
        type = facilityDetail.type.orEmpty(),
        name = facilityDetail.name.orEmpty(),
        description = facilityDetail.description.orEmpty(),
        avlCycle = facilityDetail.avlCycle,
        avlParking = facilityDetail.avlParking,
        searchTime = facilityDetail.searchTime,
        reserveUrl = facilityDetail.reserveUrl,
        msgList = facilityDetail.msgList?.toList(),
        sourceType = facilityDetail.sourceType.orEmpty(),
        imgUrlList = facilityDetail.imgUrlList,
        stationInfoList = facilityDetail.stationInfoList?.map { it.toLinkDetail() },
        couponId = facilityDetail.couponId,
        available = facilityDetail.available,
        mobBizId = facilityDetail.mobBizId,
        isLiked = facilityDetail.likeFlg == "1",
        urlScheme = facilityDetail.urlScheme,
        storeUrl = facilityDetail.storeUrl,
        reserveDisplayCode = LinkTarget.findRegionByCode(facilityDetail.reserveDisplayCd)
    )
}.orEmpty()

/**
 * trsType is converted to a string before the lookup, so a null value is looked up as "null".
 * isBusLocation is true only for "1", and a missing destination list becomes empty.
 */
fun GetTransportationFacilityResponse.Detail.toLinkDetail() = LinkDetail(
    linkId = linkId.orEmpty(),
    linkName = linkName.orEmpty(),
    type = TransportType.findByCode(trsType.toString()),
    isBusLocation = (busLocation?.equals("1") == true),
    companyId = companyId.orEmpty(),
    companyName = companyName.orEmpty(),
    destinationList = destinationList?.map {
        DestinationInfo(
            id = it.id,
            name = it.name,
            direction = it.direction
        )
    }.orEmpty()
)

/**
 * Every list here becomes empty rather than null when its source is missing, but ticketNotice
 * stays null when absent. A section counts as section layout only when layoutPattern parses as the
 * integer 90; a null or non-numeric pattern gives false.
 */
fun RouteResponse.toRouteInfo() = MapSearchTop(
    searchTypeList = categories?.map { category ->
        TransportationCategory(
            id = category.displayOrder.orEmpty(),
            category = category.name.orEmpty(),
            type = category.type.orEmpty()
        )
    }.orEmpty(),
    spotCategoryList = points?.map { point ->
        SpotCategoryInfo(
            id = point.categoryId.orEmpty(),
            category = point.categoryName.orEmpty(),
        )
    }.orEmpty(),
    plans = sections?.map {
        // Layout pattern 90 marks a section layout
        it.toRoutePlan(isSectionLayout = it.layoutPattern?.toIntOrNull() == 90)
    }.orEmpty(),
    collectionGroupList = groups?.map {
        MyCollectionGroup(
            it.id,
            it.name
        )
    }.orEmpty(),
    ticketNotice = ticketNotice?.let {
        TicketNotice(
            usedTicketInfo = it.usedTicketInfo?.mapNotNull {
                // Null entries in usedTicketInfo are dropped rather than mapped.
                it?.let {
                    TicketInfo(
                        ticketCd = it.ticketCd,
                        ticketName = it.ticketName,
                    )
                }
            }.orEmpty(),
            ticketKey = it.ticketKey?.mapNotNull {
                // Null ticketKey entries are skipped the same way.
                it?.let {
                    MyTicketInfoTicketKey(
                        saleAndUsageLink = it.saleAndUsageLink,
                        detailNo = it.detailNo,
                    )
                }
            }.orEmpty(),
            type = it.type,
            typeDetail = it.typeDetail,
            qrFlg = it.qrFlg,
            qrType = BarcodeType.findByValue(it.qrType),
            imminentInvalidityTicketSize = it.imminentInvalidityTicketSize,
            expiringSoonTicketSize = it.expiringSoonTicketSize
        )
    }
)
