/*
 * Holds the navigation arguments for the reserve ticket detail screen, read either from a Bundle
 * or from a SavedStateHandle. The key "mobility" must be present but its value may be null.
 * "bizCompany" must be present and non-null. lat and lng are optional and default to null.
 */
package app.reserve

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.common.Mobility

data class ReserveTicketDetailFragmentArgs(
    val mobility: Mobility?,
    val bizCompany: BizCompany,
    val lat: String? = null,
    val lng: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReserveTicketDetailFragmentArgs {
            // The app's class loader is needed so Mobility and BizCompany values can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(ReserveTicketDetailFragmentArgs::class.java.classLoader)
            val mobility: Mobility?
            if (bundle.containsKey("mobility")) {
                // If Mobility is neither Parcelable nor Serializable, this throws even though the
                // key is present.
                if (Parcelable::class.java.isAssignableFrom(Mobility::class.java) ||
                    Serializable::class.java.isAssignableFrom(Mobility::class.java)
                ) {
                    // A present key with a null value gives a null mobility; only an absent key
                    // throws.
                    mobility = bundle.get("mobility") as Mobility?
                } else {
                    throw UnsupportedOperationException(
                        Mobility::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"mobility\" is missing and does not have an android:defaultValue"
                )
            }
            val bizCompany: BizCompany?
            if (bundle.containsKey("bizCompany")) {
                if (Parcelable::class.java.isAssignableFrom(BizCompany::class.java) ||
                    Serializable::class.java.isAssignableFrom(BizCompany::class.java)
                ) {
                    bizCompany = bundle.get("bizCompany") as BizCompany?
                } else {
                    throw UnsupportedOperationException(
                        BizCompany::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike mobility, a present but null bizCompany is rejected.
                if (bizCompany == null) {
                    throw IllegalArgumentException("Argument \"bizCompany\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"bizCompany\" is missing and does not have an android:defaultValue"
                )
            }
            return ReserveTicketDetailFragmentArgs(
                mobility = mobility,
                bizCompany = bizCompany,
                lat = if (bundle.containsKey("lat")) bundle.getString("lat") else null,
                lng = if (bundle.containsKey("lng")) bundle.getString("lng") else null
            )
        }

        /** The same rules as fromBundle, read from the saved state. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReserveTicketDetailFragmentArgs {
            // Throws when the key is missing or its value is null; used for bizCompany.
            fun <T> required(key: String): T {
                if (!savedStateHandle.contains(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                return savedStateHandle.get<T>(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            // Requires the key but accepts a null value, matching how fromBundle treats mobility.
            fun <T> present(key: String): T? {
                if (!savedStateHandle.contains(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                return savedStateHandle.get<T>(key)
            }
            // lat and lng are read without a key check, so an absent key gives null. No Parcelable
            // or Serializable check is made on this path.
            return ReserveTicketDetailFragmentArgs(present("mobility"), required("bizCompany"), savedStateHandle.get("lat"), savedStateHandle.get("lng"))
        }
    }
}
