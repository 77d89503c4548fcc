/*
 * Immutable data class whose fields all have defaults: empty names and destination, white link
 * colour, isTrain true and nulls otherwise.
 */
package app.departures

import android.graphics.Color
import app.banner.TransportType

data class HeaderState(
    val isMyStation: Boolean = false,
    val nodeName: String = "",
    val linkName: String = "",
    val linkDestination: String = "",
    val linkColor: Int = Color.WHITE,
    val isTrain: Boolean = true,
    val trsType: TransportType? = null,
    val iconFileName: String? = null
)
