/*
 * Builds the navigation action from the route detail screen to the bus route map, carrying one
 * options value. The arguments bundle is rebuilt on each read. The options go in under the key
 * "options" as a Parcelable when the options type implements it, otherwise as a Serializable. Any
 * other type throws instead of producing a bundle.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions

/**
 * A class implementing the NavDirections interface.
 */
public data class ActionRouteDetailToBusRouteMap(
  public val options: BusRouteMapOptions.CheckLocationOptions
) : NavDirections {
  /**
   * The target destination is picked by this resource id, and it must read the "options" key
   * written below.
   */
  public override val actionId: Int = R.id.action_routeDetailFragment_to_BusRouteMapFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BusRouteMapOptions::class.java)) {
        result.putParcelable("options", this.options as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BusRouteMapOptions::class.java)) {
        result.putSerializable("options", this.options as Serializable)
      } else {
        throw UnsupportedOperationException(BusRouteMapOptions::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
    "ActionRouteDetailFragmentToBusRouteMapFragment(options=$options)"
}
