/*
 * Holds one route's detail as an immutable value: routeNo and six Boolean flags are required,
 * while tollRoad and every other field may be null.
 */
package app.route

import java.time.OffsetDateTime
import kotlin.time.Duration

/**
 * depDt, desDt and schDt are OffsetDateTime, so each keeps its own offset, and totalTime is a
 * kotlin.time Duration; usageTicketList and priorityTypeList are List<Any>, so readers must cast
 * elements themselves.
 */
data class RouteDetail(
    val routeNo: String,
    val isParkAndRide: Boolean,
    val isFringeParking: Boolean,
    val parkAndRideURL: String?,
    val isSched: Boolean,
    val isPrevNext: Boolean,
    val isRndTrip: Boolean,
    val isRndTripSearchBan: Boolean,
    val tollRoad: Boolean?,
    val schType: StopPosition?,
    val schDt: OffsetDateTime?,
    val mobList: List<Mob>?,
    val couponBannerList: List<CouponBanner>?,
    val routeTitle: String?,
    val routeDesc: String?,
    val depDt: OffsetDateTime?,
    val desDt: OffsetDateTime?,
    val totalMoney: String?,
    val extraDetailsText: String?,
    val traCnt: Int?,
    val usageTicketList: List<Any>?,
    val priorityTypeList: List<Any>?,
    val totalDistance: Double?,
    val totalTime: Duration?,
    val mySpotLat: Double?,
    val mySpotLng: Double?,
    val mySpotName: String?,
    val mySpotAddress: String?,
    val mySpotCatCd: String?,
    val pointList: List<RoutePoint>?,
    val raw: String?
)
