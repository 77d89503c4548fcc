/*
 * Holds the navigation arguments for a reservation map screen and rebuilds them from a Bundle.
 * fromBundle requires type and mobility and throws IllegalArgumentException when either key is
 * absent or its value is null. lendingDateTime, returnDateTime and facilityId are optional and
 * become null when their key is absent.
 */
package app.reservation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.common.Mobility

data class ShareReserveMapFragmentArgs(
    val type: String,
    val mobility: Mobility,
    val lendingDateTime: String?,
    val returnDateTime: String?,
    val facilityId: String?
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareReserveMapFragmentArgs {
            // The class loader is set before any read so that the Mobility value can be restored
            // with this class's loader.
            bundle.classLoader = ShareReserveMapFragmentArgs::class.java.classLoader
            val __type: String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __mobility: Mobility?
            if (bundle.containsKey("mobility")) {
                // Mobility must be Parcelable or Serializable. Otherwise
                // UnsupportedOperationException is thrown, even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(Mobility::class.java) ||
                    Serializable::class.java.isAssignableFrom(Mobility::class.java)) {
                    __mobility = bundle.get("mobility") as Mobility?
                    if (__mobility == null) {
                        throw IllegalArgumentException("Argument \"mobility\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    val name = Mobility::class.java.name
                    throw UnsupportedOperationException(name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobility\" is missing and does not have an android:defaultValue")
            }
            val __lendingDateTime: String?
            __lendingDateTime = if (bundle.containsKey("lendingDateTime")) {
                bundle.getString("lendingDateTime")
            } else {
                null
            }
            val __returnDateTime: String?
            __returnDateTime = if (bundle.containsKey("returnDateTime")) {
                bundle.getString("returnDateTime")
            } else {
                null
            }
            val __facilityId: String?
            __facilityId = if (bundle.containsKey("facilityId")) {
                bundle.getString("facilityId")
            } else {
                null
            }
            // The arguments are passed in declaration order, and only the last three may be null.
            return ShareReserveMapFragmentArgs(__type, __mobility,__lendingDateTime, __returnDateTime, __facilityId)
        }
    }
}
