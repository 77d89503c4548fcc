/*
 * Typed navigation arguments for the web view screen, built from a Bundle in which both keys are
 * required and non-null.
 */
package threeds

import android.os.Bundle
import androidx.navigation.NavArgs

public data class Ticket3dsWebViewFragmentArgs(
    public val startUrl: String,
    public val orderNo: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): Ticket3dsWebViewFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this module's classes.
            bundle.setClassLoader(Ticket3dsWebViewFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("startUrl")) {
                throw IllegalArgumentException("Required argument \"startUrl\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle with startUrl but without orderNo passes this read and then fails
            // at the orderNo key check.
            val startUrl = bundle.getString("startUrl")
                ?: throw IllegalArgumentException("Argument \"startUrl\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("orderNo")) {
                throw IllegalArgumentException("Required argument \"orderNo\" is missing and does not have an android:defaultValue")
            }
            val orderNo = bundle.getString("orderNo")
                ?: throw IllegalArgumentException("Argument \"orderNo\" is marked as non-null but was passed a null value.")
            return Ticket3dsWebViewFragmentArgs(startUrl, orderNo)
        }
    }
}
