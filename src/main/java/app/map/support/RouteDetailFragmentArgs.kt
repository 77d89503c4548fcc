/*
 * Reads the route detail screen's navigation arguments from a Bundle into a value class. routeNo
 * and searchTrsType are required, and walkSpeed falls back to "1" when its key is absent. For all
 * three, a key that is present but holds null is rejected with IllegalArgumentException.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.route.SearchTrsType

data class RouteDetailFragmentArgs(
    val routeNo: String,
    val searchTrsType: SearchTrsType,
    val walkSpeed: String = "1"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouteDetailFragmentArgs {
            // The class loader is set before any read, so a parcelable searchTrsType can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(RouteDetailFragmentArgs::class.java.classLoader)
            val __routeNo : String?
            if (bundle.containsKey("routeNo")) {
                __routeNo = bundle.getString("routeNo")
                if (__routeNo == null) {
                    throw IllegalArgumentException("Argument \"routeNo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeNo\" is missing and does not have an android:defaultValue")
            }
            val __searchTrsType : SearchTrsType?
            if (bundle.containsKey("searchTrsType")) {
                // searchTrsType is read with the untyped get only when its type is Parcelable or
                // Serializable; otherwise UnsupportedOperationException is thrown before the value
                // is read.
                if (Parcelable::class.java.isAssignableFrom(SearchTrsType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchTrsType::class.java)) {
                    __searchTrsType = bundle.get("searchTrsType") as SearchTrsType?
                    if (__searchTrsType == null) {
                        throw IllegalArgumentException("Argument \"searchTrsType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SearchTrsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchTrsType\" is missing and does not have an android:defaultValue")
            }
            val __walkSpeed : String?
            if (bundle.containsKey("walkSpeed")) {
                __walkSpeed = bundle.getString("walkSpeed")
                if (__walkSpeed == null) {
                    throw IllegalArgumentException("Argument \"walkSpeed\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only a missing key gets the default: a bundle with routeNo and searchTrsType but
                // no walkSpeed yields walkSpeed "1".
                __walkSpeed = "1"
            }
            return RouteDetailFragmentArgs(__routeNo, __searchTrsType, __walkSpeed)
        }
    }
}
