/*
 * Rebuilds the complete screen's argument from a Bundle. encryptedUserId must be present and
 * non-null under the key that the navigation action writes.
 */
package app.di2

import android.os.Bundle
import androidx.navigation.NavArgs

data class StampRallyCompletedFragmentArgs(
    val encryptedUserId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StampRallyCompletedFragmentArgs {
            // This is set before any read so that values unparcel with this app's class loader.
            bundle.classLoader = StampRallyCompletedFragmentArgs::class.java.classLoader
            val __encryptedUserId : String?
            if (bundle.containsKey("encryptedUserId")) {
                __encryptedUserId = bundle.getString("encryptedUserId")
                // A key that is present but holds null also fails, with a different message from
                // the missing-key case.
                if (__encryptedUserId == null) {
                    throw IllegalArgumentException("Argument \"encryptedUserId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"encryptedUserId\" is missing and does not have an android:defaultValue")
            }
            return StampRallyCompletedFragmentArgs(__encryptedUserId)
        }
    }
}
