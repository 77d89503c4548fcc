/*
 * Bundles one route's data with no behaviour: depDt and desDt timestamps, totalMoney kept as a
 * String, traCnt, totalDistance, a Duration totalTime, lists of PriorityType and Trs,
 * park-and-ride flags, and dep-prefixed line details.
 */
package app.route

import app.banner.TransportType
import java.time.OffsetDateTime
import kotlin.time.Duration

/**
 * Only isSorted, routeType, isParkAndRide and isFringeParking are non-null, so every Route must
 * supply them; any other field may be null.
 */
data class Route(
    val routeNo: String?,
    val depDt: OffsetDateTime?,
    val desDt: OffsetDateTime?,
    val totalMoney: String?,
    val extraDetailsText: String?,
    val traCnt: Int?,
    val totalDistance: Double?,
    val totalTime: Duration?,
    val routeTitle: String?,
    val isSorted: Boolean,
    val routeType: RouteType,
    val priorityTypeList: List<PriorityType>?,
    val mobList: List<Any?>?,
    val trsList: List<Trs>?,
    val usageTicketList: List<Any?>?,
    val routeSupplementIconUrl: String?,
    val routeSupplementIconUrlDark: String?,
    val isParkAndRide: Boolean,
    val isFringeParking: Boolean,
    val aboutParkAndRide: String?,
    val depLineClr: Int?,
    val depLineNm: String?,
    val depStaNm: String?,
    val depStaTime: OffsetDateTime?,
    val routeTypeDtl: TransportType?,
    val walkStep: Int?,
)
