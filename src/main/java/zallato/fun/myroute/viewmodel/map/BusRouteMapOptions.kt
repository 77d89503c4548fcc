/*
 * Bundles alternative parameter sets for opening a bus route map; being sealed and Parcelable, one
 * value can pass between components and be matched exhaustively.
 */
package zallato.`fun`.myroute.viewmodel.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

sealed class BusRouteMapOptions : Parcelable {

    /**
     * Coordinates here are strings, unlike CheckLocationOptions, which uses doubles.
     */
    @Parcelize
    data class OperationStatusOptions(
        val busStopLat: String,
        val busStopLng: String,
        val depStationCode: String,
        val desStationCode: String,
        val companyCode: String
    ) : BusRouteMapOptions()

    /**
     * nextTime defaults to null, so callers may leave it out.
     */
    @Parcelize
    data class OperationOptions(
        val operationId: String,
        val nodeId: String,
        val startTime: OffsetDateTime,
        val nextTime: OffsetDateTime? = null
    ) : BusRouteMapOptions()

    /**
     * The next position coordinates are nullable, each on its own.
     */
    @Parcelize
    data class CheckLocationOptions(
        val busStopLat: Double,
        val busStopLng: Double,
        val routeNo: String,
        val pointNo: String,
        val nextPosLat: Double?,
        val nextPosLng: Double?
    ) : BusRouteMapOptions()
}
