package api.routing

import com.apollographql.apollo3.api.Optional
import app.velratia.VelraTiaAround
import app.velratia.VelraTiaAroundData
import app.velratia.VelraTiaBasedOnPlace
import app.velratia.VelraTiaBasedOnPlaceData
import app.velratia.VelraTiaCalendar
import app.velratia.VelraTiaCalendarQuery
import app.velratia.VelraTiaAroundQuery
import app.velratia.VelraTiaBasedOnPlaceQuery
import app.velratia.VelraTiaFreeSectionConditionsQuery
import app.velratia.GetFavoriteRentaTixQuery
import app.velratia.VelraTiaCalendarData
import app.velratia.VelraTiaFreeSectionConditions
import app.velratia.VelraTiaFreeSectionConditionsData
import app.velratia.FavoriteRentaTixData
import app.velratia.GetFavoriteRentaTix
import velratia.VelraTiaAroundRequest
import velratia.VelraTiaBasedOnPlaceRequest
import velratia.VelraTiaCalendarRequest
import velratia.VelraTiaFreeSectionConditionsRequest
import velratia.GetFavoriteRentaTixRequest
import velratia.LatLng2
import network.HttpClient

/**
 * Repository for route map API calls.
 *
 * Each method builds a request, runs it with [client] through [GraphQlClient],
 * hands the result's code and message to the executor's check, and returns
 * the typed result.
 */
internal class RouteRepository(
    private val client: HttpClient,
    private val executor: GraphQlClient,
) {

    /**
     * イベントカレンダー取得.
     *
     * @param procCode Code passed to the executor.
     * @param sectionId Area ID.
     * @param lat Latitude.
     * @param lng Longitude.
     * @param categoryCd Category code.
     */
    suspend fun fetchEventCalendar(
        procCode: String,
        sectionId: String?,
        lat: String?,
        lng: String?,
        categoryCd: String?,
        all: String?,
    ): VelraTiaCalendar {
        // Each null argument becomes EmptyValue rather than a Code. An empty string is still
        // wrapped in Code, so it is sent as a value, not as absent.
        val request = VelraTiaCalendarRequest(
            sectionId = sectionId?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            lat = lat?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            lng = lng?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            categoryCd = categoryCd?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            moreFlg = all?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
        )
        // The check takes the code and message carried in the response, not the procCode argument.
        // Because it runs inside also, the result comes back unchanged once the check returns.
        return executor.executeQuery<VelraTiaCalendarData>(
            procCode,
        ) { client.query(VelraTiaCalendarQuery(request)).execute() }.velraTiaCalendar.also { result ->
            ApiExecutor.checkStatusCode(result.procCode, result.msg)
        }
    }

    /**
     * 近くのイベントスポット取得.
     *
     * @param procCode Code passed to the executor.
     * @param sectionId Area ID.
     */
    suspend fun fetchNearbyEvents(
        procCode: String,
        sectionId: String?,
        all: String?,
    ): GetFavoriteRentaTix {
        // A null sectionId or all is sent as EmptyValue.
        val request = GetFavoriteRentaTixRequest(
            sectionId = sectionId?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            moreFlg = all?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
        )
        return executor.executeQuery<FavoriteRentaTixData>(
            procCode,
        ) { client.query(GetFavoriteRentaTixQuery(request)).execute() }.getFavoriteRentaTix.also { result ->
            ApiExecutor.checkStatusCode(result.procCode, result.msg)
        }
    }

    /**
     * 周辺のイベントスポット取得.
     *
     * @param procCode Code passed to the executor.
     * @param sectionId Area ID.
     * @param lat Latitude (single).
     * @param lng Longitude (single).
     * @param currentLatitude Current latitude.
     * @param currentLongitude Current longitude.
     */
    suspend fun fetchSurroundingEvents(
        procCode: String,
        sectionId: String?,
        lat: String?,
        lng: String?,
        currentLatitude: String,
        currentLongitude: String,
    ): VelraTiaAround {
        // The list is sent only when both coordinates are given
        val latLngList = if (lat != null && lng != null) {
            // The list always holds exactly one pair, built from the single lat and lng.
            listOf(
                LatLng2(
                    lat = Optional.Present<String?>(lat),
                    lng = Optional.Present<String?>(lng),
                )
            )
        } else {
            // If only one of lat and lng is given, neither is sent, so a half pair never reaches
            // the request.
            null
        }
        // The current position is always sent. sectionId and the list fall back to EmptyValue when
        // absent.
        val request = VelraTiaAroundRequest(
            sectionId = sectionId?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            lat = Optional.Present<String?>(currentLatitude),
            lng = Optional.Present<String?>(currentLongitude),
            latLngList = latLngList?.let { Optional.Present(it) } ?: Optional.Absent,
        )
        return executor.executeQuery<VelraTiaAroundData>(
            procCode,
        ) { client.query(VelraTiaAroundQuery(request)).execute() }.velraTiaAround.also { result ->
            ApiExecutor.checkStatusCode(result.procCode, result.msg)
        }
    }

    /**
     * 住所から周辺のイベントスポット取得.
     *
     * @param procCode Code passed to the executor.
     * @param lat Latitude (optional).
     * @param lng Longitude (optional).
     * @param sectionId Area ID.
     * @param address Address string.
     */
    suspend fun fetchEventsByAddress(
        procCode: String,
        lat: String?,
        lng: String?,
        sectionId: String,
        address: String,
    ): VelraTiaBasedOnPlace {
        // sectionId and address are required and always wrapped. lat and lng are mapped to
        // EmptyValue independently, so one may be sent without the other.
        val request = VelraTiaBasedOnPlaceRequest(
            lat = Optional.Present<String?>(lat),
            lng = Optional.Present<String?>(lng),
            sectionId = Optional.Present<String?>(sectionId),
            placeId = Optional.Present<String?>(address),
        )
        return executor.executeQuery<VelraTiaBasedOnPlaceData>(
            procCode,
        ) { client.query(VelraTiaBasedOnPlaceQuery(request)).execute() }.velraTiaBasedOnPlace.also { result ->
            ApiExecutor.checkStatusCode(result.procCode, result.msg)
        }
    }

    /**
     * @param procCode Code passed to the executor.
     * @param sectionId Area ID.
     * @param lat Latitude (single).
     * @param lng Longitude (single).
     * @param currentLatitude Current latitude.
     * @param currentLongitude Current longitude.
     */
    suspend fun fetchArrivalTimes(
        procCode: String,
        sectionId: String?,
        lat: String?,
        lng: String?,
        currentLatitude: String,
        currentLongitude: String,
    ): VelraTiaFreeSectionConditions {
        // The list is sent only when both coordinates are given
        val latLngList = if (lat != null && lng != null) {
            listOf(
                LatLng2(
                    lat = Optional.Present<String?>(lat),
                    lng = Optional.Present<String?>(lng),
                )
            )
        } else {
            // Same rule as fetchSurroundingEvents: both coordinates or no list at all.
            null
        }
        // Same request shape as fetchSurroundingEvents, so keep the two in step when either
        // changes.
        val request = VelraTiaFreeSectionConditionsRequest(
            sectionId = sectionId?.let { Optional.Present<String?>(it) } ?: Optional.Absent,
            lat = Optional.Present<String?>(currentLatitude),
            lng = Optional.Present<String?>(currentLongitude),
            latLngList = latLngList?.let { Optional.Present(it) } ?: Optional.Absent,
        )
        // The response's own code and message are checked before the result is returned.
        return executor.executeQuery<VelraTiaFreeSectionConditionsData>(
            procCode,
        ) { client.query(VelraTiaFreeSectionConditionsQuery(request)).execute() }.velraTiaFreeSectionConditions.also { result ->
            ApiExecutor.checkStatusCode(result.procCode, result.msg)
        }
    }
}
