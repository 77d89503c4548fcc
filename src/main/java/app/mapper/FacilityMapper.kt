/*
 * Converts a RouteResponse into the MapSearchTop model used by the map search screen. Each list in
 * the response is converted item by item, and a missing list becomes an empty one, so the result
 * never holds null lists. The ticket notice is the one nested object that stays null when the
 * response has none.
 */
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
 * Missing category and point fields are defaulted with orEmpty, so every TransportationCategory
 * and SpotCategoryInfo gets non-null strings. A section is a section layout only when
 * layoutPattern parses as an integer equal to 90; a null or non-numeric pattern gives false.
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
        // Null entries inside usedTicketInfo and ticketKey are dropped by mapNotNull, and a
        // missing list becomes empty, so a notice can carry fewer tickets than the raw list. The
        // other scalar fields are copied as they are, and qrType is resolved through
        // BarcodeType.findByValue.
        TicketNotice(
            usedTicketInfo = it.usedTicketInfo?.mapNotNull {
                it?.let {
                    TicketInfo(
                        ticketCd = it.ticketCd,
                        ticketName = it.ticketName,
                    )
                }
            }.orEmpty(),
            ticketKey = it.ticketKey?.mapNotNull {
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
