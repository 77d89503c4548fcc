/*
 * Packs a bus-route map option into a navigation action from the station-link detail screen to the
 * bus route screen; the option is put into a Bundle under the key "options" each time arguments is
 * read.
 */
package app.fragment.handler

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections
import java.io.Serializable

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions

data class ActionMyStationLinkDetailFragmentToBusRouteFragment(
    val options: BusRouteMapOptions.OperationStatusOptions
) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_MyStationLinkDetailFragment_to_BusRouteFragment
    }

    @get:Throws(UnsupportedOperationException::class)
    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Parcelable is tried first and Serializable only when the options class is not
        // Parcelable; if it is neither, reading arguments throws instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(BusRouteMapOptions::class.java)) {
            bundle.putParcelable("options", this.options as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(BusRouteMapOptions::class.java)) {
                throw UnsupportedOperationException(BusRouteMapOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("options", this.options as Serializable?)
        }
        return bundle
    }
}
