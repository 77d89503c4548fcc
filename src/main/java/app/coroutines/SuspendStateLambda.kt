/*
 * Extension helpers on FlowCollector, each computing one value from nullable inputs and emitting
 * it. The helpers share no state, so they can be called in any order. Most emit exactly once per
 * call, but emitUsingTicketPair may emit nothing. The two camera checks apply the same zoom and
 * distance thresholds to different position providers.
 */
package app.coroutines

import app.core2.distanceMeters
import app.facility.ui.DropDownItem
import app.route.Polyline
import app.route.RouteDetail
import app.route.RoutePoint
import app.route.search.CameraPositionReader
import app.route.search.CameraPositionSource
import app.ticket.state.Time
import app.ticket.state.UsingTicketUiState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector

/**
 * A non-null error takes priority; otherwise an ErrorState2 ogp is unwrapped to its inner error,
 * and any other ogp, including null, emits null.
 */
suspend inline fun FlowCollector<ErrorState?>.emitErrorOrOgp(error: ErrorState?, ogp: OgpState?) {
    if (error != null) {
        emit(error)
    } else {
        if (ogp is ErrorState2) {
            emit(ogp.error)
        } else {
            emit(null)
        }
    }
}

suspend inline fun FlowCollector<Pair<Time, UsingTicketDetail>?>.emitUsingTicketPair(
    ticketState: UsingTicketUiState,
    usingTicketDetail: UsingTicketDetail?
) {
    // Emits nothing, not null, when either timeRestrictedInfo or usingTicketDetail is null.
    ticketState.timeRestrictedInfo
        ?.let { timeRestricted ->
            if (usingTicketDetail != null) {
                emit(Pair(timeRestricted, usingTicketDetail))
            }
        }
}

suspend inline fun FlowCollector<String?>.emitAreaText(
    areaCode: String,
    areaDropDownList: List<DropDownItem>
) {
    // With duplicate area codes the first matching item wins; emits null when no item matches.
    emit(areaDropDownList.firstOrNull { it.areaCode == areaCode }?.text)
}

// The camera counts as moved when the zoom differs by more than 2 or the target by more than 500 m.
suspend inline fun FlowCollector<Boolean>.emitSourceCameraMoved(
    source: CameraPositionSource?,
    lastCameraPosition: CameraPosition?
) {
    // A missing source or last position reports false, meaning not moved.
    if (source != null && lastCameraPosition != null) {
        val sourceCameraPosition: CameraPosition = source.getCameraPosition()

        // Zoom 12 against 14.5 differs by 2.5, so it counts as moved; against 14 the gap is
        // exactly 2, so only the distance decides.
        val isMoved = abs(sourceCameraPosition.zoom - lastCameraPosition.zoom) > 2F
                || distanceMeters(
            sourceCameraPosition.target,
            lastCameraPosition.target
        ) > 500.0
        emit(isMoved)
    } else
        emit(false)
}

suspend inline fun FlowCollector<Pair<Map<Int, RoutePoint>, List<LatLng>>?>.emitRoutePoints(
    routeDetail: RouteDetail?,
    polyline: Polyline?
) {
    // Emits null unless both point lists exist; associateBy keeps the last point for a repeated
    // pointNo.
    emit(
        routeDetail?.pointList
            ?.let { pointList ->
                polyline?.pointList
                    ?.let { polylineList ->
                        Pair(pointList.associateBy { p -> p.pointNo }, polylineList)
                    }
            }
    )
}

suspend inline fun FlowCollector<Map<Int, RoutePoint>>.emitRouteMap(
    routeDetail: RouteDetail?,
    routePoints: Map<String, Map<Int, RoutePoint>>
) {
    // Emits an empty map when routeDetail is null or its routeNo has no entry.
    emit(routeDetail?.let { routePoints[it.routeNo] } ?: emptyMap())
}

/**
 * Same test as emitSourceCameraMoved, but it reads the position from a CameraPositionReader and is
 * not inline.
 */
suspend fun FlowCollector<Boolean>.emitReaderCameraMoved(
    reader: CameraPositionReader?,
    lastCameraPosition: CameraPosition?
) {
    if (reader != null && lastCameraPosition != null) {
        val sourceCameraPosition: CameraPosition = reader.getCameraPosition()

        val isMoved = abs(sourceCameraPosition.zoom - lastCameraPosition.zoom) > 2F
                || distanceMeters(
            sourceCameraPosition.target,
            lastCameraPosition.target
        ) > 500.0

        emit(isMoved)
    } else
        emit(false)
}
