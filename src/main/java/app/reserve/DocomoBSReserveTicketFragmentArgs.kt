/*
 * Builds the navigation arguments for the reservation ticket screen, which hold one required
 * reserve id string. Both factories, one reading a Bundle and one reading a SavedStateHandle,
 * throw IllegalArgumentException when the key is absent or maps to null, so a returned instance
 * always has a non-null id.
 */
package app.reserve

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DocomoBSReserveTicketFragmentArgs(
    val reserveId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocomoBSReserveTicketFragmentArgs {
            // Sets the class loader before any read, so the Bundle unpacks its contents with this
            // class's loader.
            bundle.classLoader = DocomoBSReserveTicketFragmentArgs::class.java.classLoader
            val reserveId: String
            if (bundle.containsKey("reserveId")) {
                reserveId = bundle.getString("reserveId")
                    ?: throw IllegalArgumentException("Argument \"reserveId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"reserveId\" is missing and does not have an android:defaultValue")
            }
            return DocomoBSReserveTicketFragmentArgs(reserveId)
        }

        /** The same rules as fromBundle, read from the saved state. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocomoBSReserveTicketFragmentArgs {
            // Gives a missing key and a key stored with a null value separate error messages,
            // matching the two checks in fromBundle.
            fun <T> required(key: String): T {
                if (!savedStateHandle.contains(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                return savedStateHandle.get<T>(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            return DocomoBSReserveTicketFragmentArgs(required("reserveId"))
        }
    }
}
