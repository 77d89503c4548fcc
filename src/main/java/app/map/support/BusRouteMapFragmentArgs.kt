/*
 * Typed holder for the bus route map screen's one required argument, a BusRouteMapOptions read
 * from a Bundle. Equality, hash and text form all come from options alone.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions
import java.io.Serializable

class BusRouteMapFragmentArgs(
   val options: BusRouteMapOptions
) : NavArgs {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BusRouteMapFragmentArgs {
            bundle.classLoader = BusRouteMapFragmentArgs::class.java.classLoader
            val __options : BusRouteMapOptions?
            if (bundle.containsKey("options")) {
                // The type check runs before the cast, so an unsupported options class fails with
                // UnsupportedOperationException. A stored object of another type fails at the cast
                // instead.
                if (Parcelable::class.java.isAssignableFrom(BusRouteMapOptions::class.java) || Serializable::class.java.isAssignableFrom(BusRouteMapOptions::class.java)) {
                    __options = bundle.get("options") as BusRouteMapOptions?
                } else {
                    throw UnsupportedOperationException(BusRouteMapOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An explicit null and a missing key are both rejected, so the constructor only
                // ever receives non-null options.
                if (__options == null) {
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            return BusRouteMapFragmentArgs(__options)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusRouteMapFragmentArgs) return false
        if (this.options != other.options) return false
        return true
    }

    override fun hashCode(): Int {
        var result = options.hashCode()
        return result
    }

    override fun toString(): String {
        return "BusRouteMapFragmentArgs(options=" + options + ")"
    }
}
