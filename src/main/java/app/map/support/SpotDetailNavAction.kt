/*
 * Navigation directions to the spot detail destination. They carry the spot, an optional title and
 * an optional tag in a Bundle that is built anew each time arguments is read.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.PlaceInfo
import androidx.navigation.NavDirections

data class SpotDetailNavAction(
     val spot: PlaceInfo,
     val karteViewTitle: String?,
     val myRouteTag: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_mapFragment_to_SpotDetail

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The check runs on the class at runtime. Parcelable is tried first, so a type
                // implementing both interfaces is stored as Parcelable, and a type implementing
                // neither makes reading arguments throw.
                Parcelable::class.java.isAssignableFrom(PlaceInfo::class.java) -> {
                    putParcelable("spot", spot as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(PlaceInfo::class.java) -> {
                    putSerializable("spot", spot as Serializable)
                }

                else -> {
                    throw UnsupportedOperationException(PlaceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // A null title or tag is still put, so the key is present with a null value.
            putString("karte_view_title", karteViewTitle)
            putString("myRouteTag", myRouteTag)
        }

    /**
     * The text names ActionMapFragmentToSpotDetail rather than this class, replacing the data
     * class default.
     */
    override fun toString(): String =
        "ActionMapFragmentToSpotDetail(spot=$spot, karteViewTitle=$karteViewTitle, myRouteTag=$myRouteTag)"
}
