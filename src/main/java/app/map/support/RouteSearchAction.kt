/*
 * Navigation directions from the map screen to route search with only a destination; start and
 * waypoint are always stored as null. The Bundle is built fresh each time arguments is read.
 * Equality and hashing depend only on dest.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.co.toyota.myroute.R
import androidx.navigation.NavDirections
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.entity.PlaceInfo

class RouteSearchAction(val dest: PlaceInfo) : NavDirections {
    override val actionId: Int = R.id.action_mapFragment_to_RouteSearch

    override val arguments: Bundle
        get() = Bundle().apply {
            // The Parcelable-or-Serializable check only decides which put method stores the null
            // start. If RoutePlace is neither, no start key is written.
            if (Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                putParcelable("start", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                putSerializable("start", null as Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                putParcelable("waypoint", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                putSerializable("waypoint", null as Serializable?)
            }

            // Unlike start and waypoint, dest is required. A PlaceInfo that is neither Parcelable
            // nor Serializable makes reading arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
                putParcelable("dest", dest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
                putSerializable("dest", dest as Serializable)
            } else {
                throw UnsupportedOperationException(PlaceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteSearchAction) return false

        if (dest != other.dest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dest.hashCode()
        // null.hashCode() is 0 in Kotlin, so these two lines only multiply by 31 each time. A dest
        // hash of h gives 961·h, wrapping on overflow like any Int arithmetic.
        result = 31 * result + null.hashCode()
        result = 31 * result + null.hashCode()
        return result
    }

    override fun toString(): String {
        // The string lists start and waypoint as null, so the log output shows the full argument
        // set.
        return "ActionMapFragmentToRouteSearch(dest=$dest, start=null, waypoint=null)"
    }
}
