/*
 * Describes one port by a required id plus optional location, display and availability details,
 * and is both Parcelable and Favoritable2.
 */
package ticket

import android.os.Parcelable
import app.rank.Favoritable2
import kotlinx.parcelize.Parcelize

/**
 * Coordinates and distance are strings rather than numbers; only availableMsg and basho default to
 * null.
 */
@Parcelize
data class PortInfo(
        val portId: String,
        val name: String?,
        val lat: String?,
        val lng: String?,
        val address: String?,
        val distance: String?,
        val openingHours: String?,
        val imageUrl: String?,
        val available: Boolean?,
        val availableMsg: String? = null,
        val basho: String? = null
) : Parcelable, Favoritable2
