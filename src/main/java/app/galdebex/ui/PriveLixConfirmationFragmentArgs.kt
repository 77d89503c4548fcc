/*
 * Holds two string navigation arguments and rebuilds them from a Bundle. Building fails with
 * IllegalArgumentException if either key is absent or holds null.
 */
package app.galdebex.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import util.ParcelUtils

public data class PriveLixConfirmationFragmentArgs(
    public val applicationId: String,
    public val galdeBexName: String,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PriveLixConfirmationFragmentArgs {
            // The applicationId presence check goes through ParcelUtils.containsArgument, while
            // galdeBexName below uses bundle.containsKey directly.
            if (!ParcelUtils.containsArgument(
                    bundle,
                    "bundle",
                    PriveLixConfirmationFragmentArgs::class.java,
                    "applicationId"
                )
            ) {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            // The key is known to be present here, so a null from getString means a null value was
            // stored, and that is also rejected.
            val applicationId = bundle.getString("applicationId")
                ?: throw IllegalArgumentException("Argument \"applicationId\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("galdeBexName")) {
                throw IllegalArgumentException("Required argument \"galdeBexName\" is missing and does not have an android:defaultValue")
            }
            val galdeBexName = bundle.getString("galdeBexName")
                ?: throw IllegalArgumentException("Argument \"galdeBexName\" is marked as non-null but was passed a null value.")
            // Both values are non-null by this point, so construction cannot fail.
            return PriveLixConfirmationFragmentArgs(applicationId, galdeBexName)
        }
    }
}
