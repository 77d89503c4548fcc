/*
 * Gives each transport type a color int: one color for trains, one for buses, one shared color for
 * the other listed types, and white for any type not listed.
 */
package app.core2

import android.graphics.Color
import app.banner.TransportType

fun TransportType.colorFor(): Int {
    return when (this) {
        TransportType.TRAIN -> {Color.parseColor("#519786")}
        TransportType.BUS -> {Color.parseColor("#9D8F74")}
        TransportType.LTD_EXPRESS, TransportType.HIGHWAY_BUS, TransportType.SHIP, TransportType.AIRPLANE,
        TransportType.SHINKANSEN, TransportType.NEW_EXPRESS, TransportType.TAXI, TransportType.CAR,
        TransportType.CAR_RENTAL, TransportType.CYCLE_SHARE, TransportType.CAR_SHARING, TransportType.BICYCLE,
        TransportType.WALK -> {Color.parseColor("#BABAB8")}
        else -> DEFAULT
    }
}

private const val DEFAULT = Color.WHITE
