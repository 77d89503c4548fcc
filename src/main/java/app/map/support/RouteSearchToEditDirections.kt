/*
 * Navigation action from route search to route edit, carrying optional start, waypoint and goal
 * places. arguments builds a new Bundle on every read. Each place goes under its own key, as
 * Parcelable or Serializable depending on which interface RoutePlace implements. Equality and hash
 * depend only on the three places, so two actions with equal places compare equal.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.RoutePlace

class RouteSearchToEditDirections(
    val start: RoutePlace?,
    val waypoint: RoutePlace?,
    val goal: RoutePlace?
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionRouteSearchFragmentToRouteEditFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first; if RoutePlace implements neither interface the key is
            // left out. A null place is still stored under its key.
            if(Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                result.putParcelable("start", this.start as Parcelable?)
            } else if(Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                result.putSerializable("start", start as Serializable?)
            }
            // The waypoint and goal follow the same check as start, each under its own key.
            if(Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                result.putParcelable("waypoint", this.waypoint as Parcelable?)
            } else if(Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                result.putSerializable("waypoint", waypoint as Serializable?)
            }
            if(Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                result.putParcelable("goal", this.goal as Parcelable?)
            } else if(Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                result.putSerializable("goal", goal as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is RouteSearchToEditDirections) return false
        // Places are compared with RoutePlace's equals, so nulls match only nulls.
        if(start != other.start) return false
        if(waypoint != other.waypoint) return false
        if(goal != other.goal) return false
        return true
    }

    override fun hashCode(): Int {
        // Null places contribute 0, so an action with all three null hashes to 0; the multiplier
        // 31 makes the order of the places matter.
        var result = start?.hashCode() ?: 0
        result = 31 * result + (waypoint?.hashCode() ?: 0)
        result = 31 * result + (goal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text names the navigation action rather than this class.
        return "ActionRouteSearchFragmentToRouteEditFragment(start=$start, waypoint=$waypoint, goal=$goal)"
    }
}
