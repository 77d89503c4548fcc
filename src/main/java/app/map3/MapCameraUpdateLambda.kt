/*
 * Holds two stateless helpers for the map screen: one turns two camera positions, a result list
 * and a flag into a Boolean (MapViewModel feeds it its loading flag), and the other builds a
 * HeaderState from a selected Link.
 */
package app.map3

import app.banner.TransportType
import app.banner.TransportTypeLookup
import app.core2.colorFor
import com.google.maps.android.SphericalUtil.computeDistanceBetween as distanceMeters
import app.departures.HeaderState
import app.route.model.Link
import com.google.android.gms.maps.model.CameraPosition
import kotlin.math.abs

class MapCameraUpdateLambda {

    // True when the results are empty and nothing is loading, or when the camera
    // moved more than 2 zoom levels or 50 m away from the last position.
    suspend fun invokeCameraUpdate(
        current: CameraPosition?,
        last: CameraPosition?,
        pending: List<Any?>?,
        lastEmitted: Boolean?
    ): Boolean = when {
        // An empty list, unlike a null one, decides on its own: the camera positions are ignored
        // and the result is just the negated flag.
        pending?.isEmpty() == true -> !lastEmitted!!
        // This case also needs the flag to be false; for example, a zoom change of 2.5 gives true,
        // while a change of 1 level with a 30 m shift gives false.
        current != null && last != null -> {
            !(lastEmitted!! ||
                (!(abs(current.zoom - last.zoom) > 2f) &&
                    !(distanceMeters(current.target, last.target) > 50.0)))
        }
        else -> false
    }

    suspend fun invokeHeaderState(
        selected: Link?,
        title: String?,
        userInitiated: Boolean?,
        lineName: String?
    ): HeaderState {
        com.google.firebase.perf.metrics.h_2.D()
        val transportType = selected?.trsType?.let { TransportTypeLookup.findByCode(it) }
        // An explicit link color wins over the transport type's color.
        val colorInt = if (selected?.color.isNullOrBlank()) {
            // White is the fallback when the link has neither a color string nor a known transport
            // type.
            if (transportType != null) transportType.colorFor() else 0xFFFFFFFF.toInt()
        } else {
            // parseColor throws IllegalArgumentException on a string it cannot parse, which ends
            // this method.
            android.graphics.Color.parseColor(selected?.color)
        }
        return HeaderState(
            isMyStation = userInitiated == true,
            nodeName = title ?: "",
            linkName = selected?.name ?: "",
            linkDestination = lineName.orEmpty(),
            linkColor = colorInt,
            isTrain = transportType == TransportType.TRAIN,
            trsType = transportType,
            iconFileName = selected?.linkIconFileName,
        )
    }
}
