/*
 * Runs a route search by starting one repository search per parking route type in parallel, then
 * merging their routes and ad unit ids. For multi-mode searches with any result, a second parallel
 * round asks for complicated park-and-ride and ticket routes and appends them. Every call shares
 * the same via list, date string and flag built up front.
 */
package zallato.`fun`.myroute.data.repository

import logging.PerfLogger

import app.route.RouteSearchResponse
import app.ticket8.ParkingRouteType

import zallato.`fun`.myroute.data.client.rest.request.SearchRouteListRequest
import zallato.`fun`.myroute.data.entity.route.SearchTrsType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * If any search throws, awaitAll rethrows it here.
 */
suspend fun CoroutineScope.searchRouteCoroutine(
    origin: RoutePlace?,
    via: RoutePlace?,
    dest: RoutePlace?,
    trsType: SearchTrsType,
    searchDate: RouteSearchDate,
    hcApplyFlag: Boolean,
    languageIso2: String,
    repository: RouteRepository
): RouteSearchResponse {
    PerfLogger.d("$origin $via $dest $trsType $searchDate")
    // Multi-mode sends null for hcApplyFlag, so the caller's flag is dropped; other modes pass it
    // on.
    val isEnableFlag = if (trsType == SearchTrsType.MULTIPLE_MODE) null else hcApplyFlag

    // Coordinates become strings; the mobInfo fields are null when the via has no MobInfo.
    val viaPoint =
        if (via == null) null
        else listOf(
            SearchRouteListRequest.Via(
                via.lat.toString(),
                via.lng.toString(),
                via.mobInfo?.pointCode,
                via.name,
                via.mobInfo?.trsType
            )
        )

    // Example: CAR starts two searches, NORMAL and PARK_RIDE_FRINGE_PARKING; WALKING starts one.
    val parkingTypes = when (trsType) {
        SearchTrsType.TRAIN_AND_BUS -> listOf(ParkingRouteType.NORMAL, ParkingRouteType.TICKET_ROUTE)

        SearchTrsType.CAR -> listOf(ParkingRouteType.NORMAL, ParkingRouteType.PARK_RIDE_FRINGE_PARKING)
        SearchTrsType.WALKING,
        SearchTrsType.BICYCLE,
        SearchTrsType.KICKBOARD -> listOf(ParkingRouteType.NORMAL)

        SearchTrsType.MULTIPLE_MODE -> listOf(ParkingRouteType.NORMAL)

    }.map { parkingRouteType ->
        async {
            repository.searchRoute(
                language = languageIso2,
                origin = origin,
                dest = dest,
                via = viaPoint,
                date = searchDate.dateString(),
                trsType = trsType.transportKinds,
                dateType = searchDate.type.searchTypeName,
                hcApplyFlag = isEnableFlag,
                parkingRouteTypes = parkingRouteType.routeType
            )
        }
    }

    // awaitAll keeps the list order, so routes come grouped by parking type in the order listed
    // above.
    val firstResults = parkingTypes.awaitAll()
    val firstResponses = firstResults.flatMap { item -> item.route }
    val adUnitIds = firstResults.flatMap { item -> item.adUnitIds }.toList()


    val isRouteEmpty = firstResponses.isNullOrEmpty()
    // Non-multi-mode returns here; multi-mode also returns when the first round found nothing,
    // skipping the second round.
    if (trsType != SearchTrsType.MULTIPLE_MODE || isRouteEmpty) {
        PerfLogger.d(firstResponses.toString())
        return RouteSearchResponse(firstResponses, adUnitIds)
    }


    // Multi-mode search also looks up park-and-ride and ticket routes and appends them.
    val responses = listOf(ParkingRouteType.PARK_RIDE_FRINGE_PARKING, ParkingRouteType.TICKET_ROUTE)
        .map { parkingRouteType: ParkingRouteType ->
            async {
                repository.searchComplicatedRoute(
                    language = languageIso2,
                    origin = origin,
                    dest = dest,
                    via = viaPoint,
                    date = searchDate.dateString(),
                    dateType = searchDate.type.searchTypeName,
                    hcApplyFlag = isEnableFlag,
                    parkingRouteType = parkingRouteType.routeType
                )
            }
        }

    val complicatedRoute = responses.awaitAll()
    // First-round routes stay first, then park-and-ride, then ticket routes.
    val finalRoute = firstResponses + complicatedRoute.flatMap { item -> item.route }
    val finalAdUnitIds = adUnitIds + complicatedRoute.flatMap { item -> item.adUnitIds }

    return RouteSearchResponse(finalRoute, finalAdUnitIds)
}
