/*
 * Builds the navigation step from the search screen to the route search screen, carrying a
 * PlaceInfo as "dest". Each read of arguments creates a new Bundle. When RoutePlace is Parcelable
 * or Serializable, "start" and "waypoint" are put as null. equals and hashCode depend only on
 * placeInfo.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.entity.PlaceInfo

class ActionAltaRixSearchToRouteSearch(val placeInfo: PlaceInfo) : NavDirections {
    override val actionId: Int
        get() = R.id.action_altaRixSearchFragment_to_RouteSearchFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check chooses putParcelable or putSerializable for this key. If RoutePlace
            // is neither, "start" is left out of the Bundle altogether.
            if (Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                result.putParcelable("start", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                result.putSerializable("start", null as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                result.putParcelable("waypoint", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                result.putSerializable("waypoint", null as Serializable?)
            }
            // Unlike start and waypoint, dest cannot be skipped. If PlaceInfo is neither
            // Parcelable nor Serializable, reading arguments throws instead of leaving the key
            // out.
            if (Parcelable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
                result.putParcelable("dest", this.placeInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
                result.putSerializable("dest", this.placeInfo as Serializable)
            } else {
                throw UnsupportedOperationException(PlaceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAltaRixSearchToRouteSearch) return false
        if (this.placeInfo != other.placeInfo) return false
        return true
    }

    /**
     * With placeInfo hash h, the result is 31 * 31 * h = 961 * h, and Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = placeInfo.hashCode()
        // start and waypoint are always null and add nothing but the multiplier
        result = 31 * result
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "ActionAltaRixSearchFragmentToRouteSearchFragment(dest=" + placeInfo + ", start=null, waypoint=null)"
    }
}
