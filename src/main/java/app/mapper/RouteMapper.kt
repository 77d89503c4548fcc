package app.mapper

import android.graphics.Color
import android.text.TextUtils
import app.content.DateTimeFormats
import app.route.CouponBanner
import app.route.Direction
import app.route.ExternalTransitionData
import app.route.FacilityTicketIdentified
import app.route.GeoFence
import app.route.LatLng2
import app.route.Mob
import app.route.MultiPass
import app.route.Valtafen
import app.route.PolyPoint
import app.route.Polyline
import app.route.PriorityType
import app.route.RailSvcInfo
import app.route.ReservationStatus
import app.route.Route
import app.route.RouteDetail
import app.route.RoutePoint
import app.route.RouteType
import app.route.SettlementStatus
import app.route.StopPosition
import app.route.StopType
import app.route.AvailableTaxiList
import app.route.AvailableTaxi
import app.route.CycleShare
import app.route.Destination
import app.route.Ticket2
import app.route.TicketIdentified
import app.route.TicketIdentity
import app.route.TicketTypeFinder
import app.route.Trs
import app.route.UsageStatus
import app.banner.TransportTypeLookup
import app.ui7.NavTypeResolver
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.time.ZonedDateTime
import zallato.`fun`.myroute.data.client.rest.response.GetBusOperationStatusResponse
import zallato.`fun`.myroute.data.client.rest.response.GetPolylineResponse
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteDetailResponse
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteListResponse
import kotlin.text.toIntOrNull
import kotlin.time.Duration.Companion.minutes
import app.bus.BusOperationInfo
import app.bus.BusOperationStatus
import app.bus.BusStatusCode
import app.bus.BusStatusKind

/**
 * 路线搜索 & 路线信息
 * 转换规则：SearchRouteListResponse / SearchRouteDetailResponse -> RouteList / RouteDetail
 */
fun SearchRouteListResponse.toRouteList(): List<Route>? {
    // A null routeList yields null rather than an empty list, and an empty routeList yields an
    // empty list. Timestamps are parsed with the java.time parse(text, query) call. Unlike the
    // numeric fields, which become null when unreadable, a timestamp that does not fit the format
    // throws instead of producing null.
    return this.routeList?.map {
        // Flags compare against "1" exactly, so "0", "true" or a missing value all give false.
        // Count and time strings that do not parse become null; for example traCnt "2" gives 2,
        // traCnt "two" gives null, and totalTime "45" gives a Duration of 45 minutes. routeType
        // falls back to RouteType.NORMAL when the code is absent or getState returns null.
        Route(
            routeNo = it.routeNo,
            depDt = it.depDt?.let { s -> DateTimeFormats.dateSecondFormat.parse(s, ZonedDateTime::from).toOffsetDateTime() },
            desDt = it.desDt?.let { s -> DateTimeFormats.dateSecondFormat.parse(s, ZonedDateTime::from).toOffsetDateTime() },
            totalMoney = it.totalFare?.fare,
            extraDetailsText = it.totalFare?.extraDetails?.text,
            traCnt = it.traCnt?.toIntOrNull(),
            totalDistance = it.totalDistance?.toDoubleOrNull(),
            totalTime = it.totalTime?.toIntOrNull()?.minutes,
            routeTitle = it.routeTitle,
            isSorted = it.isSorted == "1",
            routeType = it.routeType?.let { s -> RouteType.Companion.getState(s) } ?: RouteType.NORMAL,
            priorityTypeList = it.priorityTypeList?.map { priorityType ->
                PriorityType(
                    priorityTypeId = priorityType.priorityTypeId,
                    priorityTypeName = priorityType.priorityTypeName,
                    priorityTypeIconNm = priorityType.priorityTypeIconNm
                )
            },
            mobList = it.mobList?.map { mob ->
                Mob(
                    mobType = mob.mobType?.let { s -> TransportTypeLookup.findByCode(s) },
                    mobBizId = mob.mobBizId
                )
            },
            trsList = it.trsList?.map { trs ->
                Trs(
                    pointNo = trs.pointNo,
                    trsColor = trs.trsColor?.parseColor(),
                    trsIconNm = trs.trsIconNm,
                    trsType = trs.trsType?.let { s -> TransportTypeLookup.findByCode(s) },
                    stopStationCount = trs.stopStationCount?.toIntOrNull()
                )
            },
            usageTicketList = it.usageTicketList?.map { usageTicket ->
                Ticket2(
                    ticketType = usageTicket.ticketType?.let { s -> TicketTypeFinder.fromCode(s) },
                    ticketId = usageTicket.ticketId ?: "",
                    ticketName = usageTicket.ticketName ?: ""
                )
            },
            routeSupplementIconUrl = it.routeSupplementIconUrl,
            routeSupplementIconUrlDark = it.routeSupplementIconUrlDark,
            isParkAndRide = it.isParkAndRide == "1",
            isFringeParking = it.isFringeParking == "1",
            aboutParkAndRide = it.aboutParkAndRide,
            depLineClr = it.depLineClr?.parseColor(),
            depLineNm = it.depLineNm,
            depStaNm = it.depStaNm,
            depStaTime = it.depStaTime?.let { s -> DateTimeFormats.dateSecondFormat.parse(s, ZonedDateTime::from).toOffsetDateTime() },
            routeTypeDtl = it.routeTypeDtl?.let { s -> TransportTypeLookup.findByCode(s) },
            walkStep = it.walkStep?.toIntOrNull()
        )
    }
}

/**
 * 路线搜索 & 路线信息
 * 转换规则：SearchRouteListResponse / SearchRouteDetailResponse -> RouteList / RouteDetail
 */
fun SearchRouteDetailResponse.toRouteDetail(): RouteDetail {
    // mobList keeps the response order. It also feeds mobMap below, which holds the mobs whose
    // type resolves.
    val mobList = this.mobList?.map {
        // mobType is null whenever the response omits it. Otherwise it is whatever findByCode
        // returns for that code.
        Mob(
            mobType = it.mobType?.let { TransportTypeLookup.findByCode(it) },
            mobBizId = it.mobBizId
        )
    }
    // Each mob becomes a map entry keyed by its resolved type. A mob with a null mobType stays in
    // mobList but gets no map entry. When two mobs share a type,
    // associateBy keeps the last one.
    val mobMap = mobList?.filter { it.mobType != null }?.associateBy { it.mobType!! }

    // routeNo and each point's pointNo become "" when missing, while most other text fields keep
    // their null. A point's pointType defaults to StopType.TRANSFER when absent or when fromValue
    // returns null. Its direction is the Direction entry whose value equals the string, or null
    // when none matches. ticketIdList is split on commas and each piece goes through toInt, so
    // "3,7" gives [3, 7], while a blank or non-numeric piece such as in "3,,7" throws
    // NumberFormatException. The raw field holds the full response serialized with a new Gson
    // instance.
    return RouteDetail(
        routeNo = this.routeNo ?: "",
        isParkAndRide = this.isParkAndRide == "1",
        isFringeParking = this.isFringeParking == "1",
        parkAndRideURL = this.parkAndRideURL,
        isSched = this.isSched == "1",
        isPrevNext = this.isPrevNext == "1",
        isRndTrip = this.isRndTrip == "1",
        isRndTripSearchBan = this.isRndTripSearchBan == "1",
        tollRoad = this.tollRoad == "1",
        schType = this.schType?.let { StopPosition.Companion.fromValue(it) },
        schDt = this.schDt?.let { DateTimeFormats.dateSecondFormat.parse(it, ZonedDateTime::from).toOffsetDateTime() },
        mobList = mobList,
        couponBannerList = this.couponBannerList?.map {
            // Each coupon banner is copied field for field with no conversion. An absent
            // couponBannerList stays null.
            CouponBanner(
                ticketKind = it.ticketKind,
                couponId = it.couponId,
                titleFormat = it.titleFormat,
                discount = it.discount,
                couponName = it.couponName,
                couponCode = it.couponCode,
                note = it.note
            )
        },
        routeTitle = this.routeTitle,
        routeDesc = this.routeDesc,
        depDt = this.depDt?.let { DateTimeFormats.dateSecondFormat.parse(it, ZonedDateTime::from).toOffsetDateTime() },
        desDt = this.desDt?.let { DateTimeFormats.dateSecondFormat.parse(it, ZonedDateTime::from).toOffsetDateTime() },
        totalMoney = this.totalFare?.fare,
        extraDetailsText = this.totalFare?.extraDetails?.text,
        traCnt = this.traCnt?.toIntOrNull(),
        usageTicketList = this.usageTicketList?.map {
            // Unlike the other text fields, a missing ticketId or ticketName becomes "" here, so
            // Ticket2 always receives non-null strings for both. ticketType is null only when the
            // response omits it, or whatever fromCode returns otherwise.
            Ticket2(
                ticketType = it.ticketType?.let { TicketTypeFinder.fromCode(it) },
                ticketId = it.ticketId ?: "",
                ticketName = it.ticketName ?: ""
            )
        },
        priorityTypeList = this.priorityTypeList?.map {
            // Priority types are copied unchanged, in response order, and keep any null fields.
            PriorityType(
                priorityTypeId = it.priorityTypeId,
                priorityTypeName = it.priorityTypeName,
                priorityTypeIconNm = it.priorityTypeIconNm
            )
        },
        totalDistance = this.totalDistance?.toDoubleOrNull(),
        totalTime = this.totalTime?.toIntOrNull()?.minutes,
        mySpotLat = this.mySpotLat?.toDoubleOrNull(),
        mySpotLng = this.mySpotLng?.toDoubleOrNull(),
        mySpotName = this.mySpotName,
        mySpotAddress = this.mySpotAddress,
        mySpotCatCd = this.mySpotCatCd,
        pointList = this.pointList?.map { point ->
            RoutePoint(
                pointNo = point.pointNo ?: "",
                pointName = point.pointName,
                distance = point.distance,
                desDt = point.desDt?.let { DateTimeFormats.dateSecondFormat.parse(it, ZonedDateTime::from).toOffsetDateTime() },
                desLineNum = point.desLineNum,
                depDt = point.depDt?.let { DateTimeFormats.dateSecondFormat.parse(it, ZonedDateTime::from).toOffsetDateTime() },
                depLineNum = point.depLineNum,
                trsType = point.trsType?.let { TransportTypeLookup.findByCode(it) },
                linkId = point.linkId,
                trsName = point.trsName,
                linkType = point.linkType,
                destination = point.destination,
                trsNum = point.trsNum,
                trsColor = point.trsColor?.parseColor(),
                trsIconNm = point.trsIconNm,
                trsLabel = point.trsLabel,
                couponLabel = point.couponLabel,
                couponTicketKind = point.couponTicketKind,
                couponId = point.couponId,
                stopStationCount = point.stopStationCount?.toIntOrNull(),
                timeReq = point.timeReq,
                shareLine = point.shareLine,
                totalFare = point.totalFare,
                amountTotal = point.amountTotal,
                lat = point.lat?.toDoubleOrNull(),
                lng = point.lng?.toDoubleOrNull(),
                onDemandNote = point.onDemandNote,
                pointType = point.pointType?.let { StopType.Companion.fromValue(it) } ?: StopType.TRANSFER,
                stayTime = point.stayTime,
                canResrv = point.canResrv == "1",
                mobBizId = point.mobBizId,
                canUseValtafen = point.canUseValtafen == "1",
                valtafenLabel = point.valtafenLabel,
                valtafenData = point.valtafenData?.let { valtafenData ->
                    Valtafen(
                        clientName = valtafenData.clientName,
                        destination = valtafenData.destination?.let {
                            // The nested destination is copied only when present. Its latitude and
                            // longitude pass through as they are, with no numeric parsing.
                            Destination(
                                latitude = it.latitude,
                                longitude = it.longitude
                            )
                        }
                    )
                },
                resrvStatus = point.resrvStatus?.let { ReservationStatus.Companion.fromValue(it) },
                resrvUrl = point.resrvUrl,
                resrvPageTitle = point.resrvPageTitle,
                resrvJumpConfMsg = point.resrvJumpConfMsg,
                resrvJumpConfTitle = point.resrvJumpConfTitle,
                resrvDetailInfoList = point.resrvDetailInfoList,
                dispatchType = point.dispatchType,
                isFree = point.isFree == "1",
                isTrainFree = point.isTrainFree == "1",
                isMultipassFree = point.isMultipassFree == "1",
                isMultipass = point.isMultipass == "1",
                multipass = point.multipass?.let {
                    // Of the identified object, only its trsType is carried into TicketIdentity. A
                    // missing identified object leaves identified null, and bannerCaption is
                    // copied as is.
                    MultiPass(
                        identified = it.identified?.let { TicketIdentity(it.trsType) },
                        bannerCaption = it.bannerCaption
                    )
                },
                ticketIdentified = point.ticketIdentified?.let { ti ->
                    TicketIdentified(
                        areaCode = ti.areaCode,
                        trsType = ti.trsType,
                        bizCompanyCd = ti.bizCompanyCd,
                        ticketType = ti.ticketType,
                        individualDispFlag = ti.individualDispFlag,
                        ticketIdList = ti.ticketIdList?.let { list ->
                            list.split(",").map { it.toInt() }
                        }
                    )
                },
                facilityTicketIdentified = point.facilityTicketIdentified?.let {
                    // Facility tickets keep only the area code and id, copied without conversion.
                    FacilityTicketIdentified(
                        areaCode = it.areaCode,
                        id = it.id
                    )
                },
                cycleShare = point.cycleShare?.let {
                    // Both status strings are passed straight to their fromValue lookups, with no
                    // null check of their own in this mapper.
                    CycleShare(
                        reserveId = it.reserveId,
                        resrvStatus = UsageStatus.Companion.fromValue(it.resrvStatus),
                        paymentStatus = SettlementStatus.Companion.fromValue(it.paymentStatus)
                    )
                },
                railSvcInfo = point.railSvcInfo?.map { railSvcInfo ->
                    RailSvcInfo(
                        title = railSvcInfo.title,
                        comment = railSvcInfo.comment,
                        datetime = railSvcInfo.datetime
                    )
                },
                busLocation = point.busLocation == "1",
                operationTrain = point.operationTrain,
                mobPointCd = point.mobPointCd,
                geoFence = point.geoFence?.let {
                    // The geofence radii and threshold are passed through unchanged. No parsing or
                    // range checking happens here.
                    GeoFence(
                        switchRadius = it.switchRadius,
                        noticeRadius = it.noticeRadius,
                        threshold = it.threshold
                    )
                },
                isAndHand = point.isAndHand == "1",
                isGourmet = point.isGourmet == "1",
                frAreaId = point.frAreaId,
                prParkingCode = point.prParkingCode,
                prParkingUrl = point.prParkingUrl,
                prParkingDiscountAmount = point.prParkingDiscountAmount,
                prParkingDiscountIconNm = point.prParkingDiscountIconNm,
                traPosition = point.traPosition,
                exitInfo = point.exitInfo,
                entranceInfo = point.entranceInfo,
                direction = point.direction?.let { value -> Direction.entries.find { it.value == value } },
                comment = point.comment,
                availableTaxi = point.availableTaxi?.let { availableTaxi ->
                    AvailableTaxi(
                        availableTaxiList = availableTaxi.availableTaxiList?.map {
                            // The Android-specific fields urlSchemeAndroid and storeUrlAndroid are
                            // renamed to appScheme and storeUri. The point itself uses the same
                            // renaming a few lines below.
                            AvailableTaxiList(
                                procType = it.procType,
                                bizCompanyCd = it.bizCompanyCd,
                                bizCompanyName = it.bizCompanyName,
                                uri = it.uri,
                                appScheme = it.urlSchemeAndroid,
                                storeUri = it.storeUrlAndroid
                            )
                        },
                        dialogMsg = availableTaxi.dialogMsg
                    )
                },
                warning = point.warning,
                appScheme = point.urlSchemeAndroid,
                storeUri = point.storeUrlAndroid,
                externalTransitionData = point.externalTransitionData?.let {
                    // Both URLs are copied unchanged. The object exists only when the response
                    // carries externalTransitionData.
                    ExternalTransitionData(
                        popupUrl = it.popupUrl,
                        webViewUrl = it.webViewUrl
                    )
                }
            )
        }?.also { pointList ->
            // Link each point to its neighbours
            var prev: RoutePoint? = null
            // The chain is built only after all points have been mapped, because each RoutePoint
            // needs a reference to the next one, which must already exist. For points A, B, C the
            // loop ends with A.prev null, A.next B, B.prev A, B.next C and C.prev B. C.next is
            // never assigned by this loop.
            for (current in pointList) {
                // On the first pass prev is null, so the safe call skips setting a forward link
                // for the first point.
                prev?.nextPoint = current
                // Assigning current.prevPoint from prev also writes null on the first point, which
                // marks it as the start of the chain.
                current.prevPoint = prev
                current.trsType?.let { mobMap?.get(it) }
                // prev must advance only after both links are written, or the next point would
                // point back to itself.
                prev = current
            }
        },
        raw = Gson().toJson(this)
    )
}

// Parse a "rrrgggbbb" string (three 3-digit components) to a Color int; return null unless it has exactly 9 characters.
fun String.parseColor(): Int? {
    // The guard checks length only. A string such as "12a000000" passes it and then throws
    // NumberFormatException at toInt.
    if (this.length != 9) return null

    // The three characters per channel are read as decimal numbers; for example "255000128" gives
    // r 255, g 0 and b 128. Leading zeros are allowed, since toInt reads "000" as 0.
    val r = this.substring(0, 3).toInt()
    val g = this.substring(3, 6).toInt()
    val b = this.substring(6, 9).toInt()

    // Color.rgb packs the three channels into an ARGB int with alpha fixed at 0xFF, so every
    // parsed colour is fully opaque.
    return Color.rgb(r, g, b)
}

/**
 * 路线实时信息
 * 转换规则：GetBusOperationStatusResponse -> BusOperationStatus
 */
fun GetBusOperationStatusResponse.toBusOperationStatus(): BusOperationStatus {
    // location and nextBusLocation are both decoded by the same rule. "XX", "SS" and "EE" map to
    // the matching BusStatusKind, another all-digit string such as "12" becomes
    // BusStatusCode("12"), and anything else such as "A1" falls back to BusStatusKind.XX. A
    // missing location stays null instead of falling back. A null info list gives a null
    // busOperationInfo.
    return BusOperationStatus(
        busOperationInfo = this.info?.map { info ->
            BusOperationInfo(
                startTime = info.startTime,
                name = info.name,
                situation = info.situation?.let { NavTypeResolver.fromCode(it) },
                location = info.location?.let { location ->
                    when (location) {
                        "XX"-> BusStatusKind.XX
                        "SS"-> BusStatusKind.SS
                        "EE"-> BusStatusKind.EE
                        else -> if (TextUtils.isDigitsOnly(location)) BusStatusCode(location) else BusStatusKind.XX
                    }
                },
                nextTime = info.nextTime,
                nextBusName = info.nextBusName,
                nextBusSituation = info.nextBusSituation?.let { NavTypeResolver.fromCode(it) },
                nextBusLocation = info.nextBusLocation?.let { location ->
                    when (location) {
                        "XX"-> BusStatusKind.XX
                        "SS"-> BusStatusKind.SS
                        "EE"-> BusStatusKind.EE
                        else -> if (TextUtils.isDigitsOnly(location)) BusStatusCode(location) else BusStatusKind.XX
                    }
                }
            )
        },
        myStationNode = this.myStationNode?.mapNotNull { node ->
            if (node.lat != null && node.lng != null) {
                LatLng(node.lat!!.toDouble(), node.lng!!.toDouble())
            } else null
        },
        depStationCode = this.depStationCode,
        desStationCode = this.desStationCode,
        companyCode = this.companyCode
    )
}


/**
 * 路线画线
 * 转换规则：GetPolylineResponse -> Polyline
 */
fun GetPolylineResponse.toPolyline(): Polyline =
    Polyline(
        totalDistance = this.totalDistance?.toDoubleOrNull(),
        pointList = this.pointList?.map { point ->
            PolyPoint(
                pointNo = point.pointNo ?: "",
                distance = point.distance?.toDoubleOrNull(),
                polyList = point.polyList?.map { poly ->
                    LatLng2(
                        /* lat = */ poly.lat?.toDoubleOrNull() ?: 0.0,
                        /* lng = */ poly.lng?.toDoubleOrNull() ?: 0.0
                    )
                }
            )
        }
    )
