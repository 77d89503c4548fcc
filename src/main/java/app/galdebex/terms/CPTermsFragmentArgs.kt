package app.galdebex.terms

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import util.ParcelUtils

/**
 * Args passed to [CPTermsFragment] when launching the commuter-pass terms
 * confirmation flow.
 *
 *  - [galdeBexCd]: code identifying the commuter pass.
 *  - [companyName]: name of the company issuing the pass.
 *  - [routeName]: route/line name.
 */
internal data class CPTermsFragmentArgs(
    val galdeBexCd: String,
    val companyName: String,
    val routeName: String,
) : NavArgs {
    companion object {
        /**
         * Builds [CPTermsFragmentArgs] from a navigation [bundle]. Throws
         * [IllegalArgumentException] when any of the three required keys is
         * absent or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CPTermsFragmentArgs {
            // Keys are checked in order galdeBexCd, companyName, routeName, so the first
            // absent one is the one reported.
            val galdeBexCd = if (!ParcelUtils.hasArg(bundle, "bundle", CPTermsFragmentArgs::class.java, "galdeBexCd")) {
                throw IllegalArgumentException("Required argument \"galdeBexCd\" is missing and does not have an android:defaultValue")
            } else {
                // A key present with a null value throws its own message, separate from a missing
                // key.
                bundle.getString("galdeBexCd") ?: throw IllegalArgumentException("Argument \"galdeBexCd\" is marked as non-null but was passed a null value.")
            }
            val companyName = if (!bundle.containsKey("companyName")) {
                throw IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue")
            } else {
                bundle.getString("companyName") ?: throw IllegalArgumentException("Argument \"companyName\" is marked as non-null but was passed a null value.")
            }
            val routeName = if (!bundle.containsKey("routeName")) {
                throw IllegalArgumentException("Required argument \"routeName\" is missing and does not have an android:defaultValue")
            } else {
                bundle.getString("routeName") ?: throw IllegalArgumentException("Argument \"routeName\" is marked as non-null but was passed a null value.")
            }
            // Empty strings pass; only absent or null values throw.
            return CPTermsFragmentArgs(galdeBexCd, companyName, routeName)
        }

        /** The same three required arguments, from the view model's saved state. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CPTermsFragmentArgs {
            val bundle = Bundle()
            for (key in listOf("galdeBexCd", "companyName", "routeName")) {
                if (savedStateHandle.contains(key)) bundle.putString(key, savedStateHandle.get<String>(key))
            }
            return fromBundle(bundle)
        }
    }
}
