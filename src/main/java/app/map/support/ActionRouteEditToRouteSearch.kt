/*
 * Builds the navigation action from route editing to route search, carrying a start place, an
 * optional waypoint and a destination. Each read of the arguments bundle stores the three places
 * under "start", "waypoint" and "dest", as Parcelable or Serializable according to each declared
 * type. A place whose type is neither is skipped without error. Six fixed search strings are then
 * added.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * A class implementing the NavDirections interface.
 */
public data class ActionRouteEditToRouteSearch(
  public val start: RoutePlace,
  public val waypoint: RoutePlace?,
  public val dest: PlaceInfo
) : NavDirections {
  public override val actionId: Int = R.id.action_routeEdit_to_routeSearch

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
        result.putParcelable("start", this.start as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
        result.putSerializable("start", this.start as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
        // A null waypoint is still written under its key, so the receiver finds the key holding
        // null rather than a missing key.
        result.putParcelable("waypoint", this.waypoint as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
        result.putSerializable("waypoint", this.waypoint as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
        result.putParcelable("dest", this.dest as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
        result.putSerializable("dest", this.dest as Serializable)
      }
      // The search parameters are fixed: empty destination coordinates, null departure coordinates
      // and date, and search type "0". hashCode and toString hard-code the same values, so they
      // must change together.
      result.putString("desLat", "")
      result.putString("desLng", "")
      result.putString("depLat", null)
      result.putString("depLng", null)
      result.putString("schType", "0")
      result.putString("schDt", null)
      return result
    }

  // The five fixed string arguments after dest are folded in: 28629151 is 31^5 and "0".hashCode() is 48.
  public override fun hashCode(): Int =
    (((start.hashCode() * 31 + (waypoint?.hashCode() ?: 0)) * 31 + dest.hashCode()) * 28629151 + 48) * 31

  /**
   * The six fixed arguments appear with their constant values so that two instances with equal
   * places print alike.
   */
  public override fun toString(): String =
    "ActionRouteEditToRouteSearch(start=$start, waypoint=$waypoint, dest=$dest, desLat=, desLng=, depLat=null, depLng=null, schType=0, schDt=null)"
}
