/*
 * Carries the arguments of the route search screen: start, waypoint and destination places,
 * destination coordinates as strings, optional departure coordinates, and a schedule type and
 * time. equals, hashCode and toString are written out field by field, which gives value semantics
 * over all nine fields. fromBundle rebuilds the arguments from a navigation Bundle and fills
 * defaults for absent keys, while fromSavedStateHandle copies a saved state handle's entries into
 * a Bundle and reads that the same way.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs as NavigationArgs
import util.ParcelUtils as PlatformCompat
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.entity.PlaceInfo
import java.io.Serializable

/**
 * desLat and desLng are the only non-null strings, and fromBundle gives them an empty default when
 * their keys are absent.
 */
class RouteSearchArgs(
    val start: RoutePlace?,
    val waypoint: RoutePlace?,
    val dest: PlaceInfo?,
    val desLat: String,
    val desLng: String,
    val depLat: String?,
    val depLng: String?,
    val schType: String?,
    val schDt: String?,
) : NavigationArgs {

    /**
     * Fields are compared with ==, so nested places compare by their own equals, and two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RouteSearchArgs) {
            return false
        }
        if (this.start != other.start) {
            return false
        }
        if (this.waypoint != other.waypoint) {
            return false
        }
        if (this.dest != other.dest) {
            return false
        }
        if (this.desLat != other.desLat) {
            return false
        }
        if (this.desLng != other.desLng) {
            return false
        }
        if (this.depLat != other.depLat) {
            return false
        }
        if (this.depLng != other.depLng) {
            return false
        }
        if (this.schType != other.schType) {
            return false
        }
        if (this.schDt != other.schDt) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each step adds the next field's hash, 0 for null, and multiplies by 31, so field order
        // matters: start is multiplied by 31 eight times and schDt not at all. Int overflow wraps
        // silently.
        var result = (start?.hashCode() ?: 0) * 31
        result = (result + (waypoint?.hashCode() ?: 0)) * 31
        result = (result + (dest?.hashCode() ?: 0)) * 31
        result = (result + desLat.hashCode()) * 31
        result = (result + desLng.hashCode()) * 31
        result = (result + (depLat?.hashCode() ?: 0)) * 31
        result = (result + (depLng?.hashCode() ?: 0)) * 31
        result = (result + (schType?.hashCode() ?: 0)) * 31
        return result + (schDt?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The printed text reads RouteSearchFragmentArgs(start=..., ..., schDt=...), with null
        // fields printed as null.
        val objectRef = StringBuilder("RouteSearchFragmentArgs(start=")
        objectRef.append(this.start)
        objectRef.append(", waypoint=")
        objectRef.append(this.waypoint)
        objectRef.append(", dest=")
        objectRef.append(this.dest)
        objectRef.append(", desLat=")
        objectRef.append(this.desLat)
        objectRef.append(", desLng=")
        objectRef.append(this.desLng)
        objectRef.append(", depLat=")
        objectRef.append(this.depLat)
        objectRef.append(", depLng=")
        objectRef.append(this.depLng)
        objectRef.append(", schType=")
        objectRef.append(this.schType)
        objectRef.append(", schDt=")
        objectRef.append(this.schDt)
        objectRef.append(")")
        return objectRef.toString()
    }

    companion object {
        /**
         * Absent keys leave the places and departure coordinates null, the destination coordinates
         * empty, schType "0" and schDt null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouteSearchArgs {
            var start: RoutePlace? = null
            var waypoint: RoutePlace? = null
            var dest: PlaceInfo? = null
            // Whether start is read depends on PlatformCompat.hasKey. The other places use
            // a plain containsKey.
            if (PlatformCompat.hasKey(bundle, "bundle", RouteSearchArgs::class.java, "start")) {
                // The check is on the declared class, not on the stored value. Both supported
                // paths read with bundle.get and a nullable cast, so a stored null gives null and
                // a value of another type throws ClassCastException.
                if (!Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                        start = bundle.get("start") as RoutePlace?
                    } else {
                        // Reached only when the class is neither Parcelable nor Serializable, and
                        // only if the key was found.
                        throw UnsupportedOperationException(RoutePlace::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    start = bundle.get("start") as RoutePlace?
                }
            }
            if (bundle.containsKey("waypoint")) {
                if (!Parcelable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(RoutePlace::class.java)) {
                        waypoint = bundle.get("waypoint") as RoutePlace?
                    } else {
                        throw UnsupportedOperationException(RoutePlace::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    waypoint = bundle.get("waypoint") as RoutePlace?
                }
            }
            if (bundle.containsKey("dest")) {
                if (!Parcelable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
                        dest = bundle.get("dest") as PlaceInfo?
                    } else {
                        throw UnsupportedOperationException(PlaceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    dest = bundle.get("dest") as PlaceInfo?
                }
            }
            var desLat = ""
            if (bundle.containsKey("desLat")) {
                // A present key holding null throws IllegalArgumentException instead of falling
                // back to the empty default.
                val value = bundle.getString("desLat")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"desLat\" is marked as non-null but was passed a null value.")
                }
                desLat = value
            }
            var desLng = ""
            if (bundle.containsKey("desLng")) {
                val value = bundle.getString("desLng")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"desLng\" is marked as non-null but was passed a null value.")
                }
                desLng = value
            }
            // The optional strings use the stored value whenever the key exists, even if that
            // value is null: a present schType holding null gives null, not "0".
            return RouteSearchArgs(start, waypoint, dest, desLat, desLng, if (bundle.containsKey("depLat")) bundle.getString("depLat") else null, if (bundle.containsKey("depLng")) bundle.getString("depLng") else null, if (bundle.containsKey("schType")) bundle.getString("schType") else "0", if (bundle.containsKey("schDt")) bundle.getString("schDt") else null)
        }

        /** The arguments as a view model's saved state holds them, read as [fromBundle] reads them. */
        @JvmStatic
        fun fromSavedStateHandle(handle: androidx.lifecycle.SavedStateHandle): RouteSearchArgs =
            fromBundle(Bundle().apply { handle.keys().forEach { key -> putAll(androidx.core.os.bundleOf(key to handle.get<Any?>(key))) } })
    }
}
