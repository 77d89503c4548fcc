/*
 * Holds the settings fragment's navigation arguments and rebuilds them from a Bundle or a
 * SavedStateHandle. The handle path copies its values into a Bundle, so both paths go through the
 * same checks.
 */
package app.galdebex.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PriveLixSettingsFragmentArgs(
    val passCd : String,
    val companyName : String?,
    val routeName : String?,
    val applicationId : String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriveLixSettingsFragmentArgs {
            bundle.setClassLoader(PriveLixSettingsFragmentArgs::class.java.classLoader)
            val __passCd : String?
            if (bundle.containsKey("passCd")) {
                __passCd = bundle.getString("passCd")
                if (__passCd == null) {
                    throw IllegalArgumentException("Argument \"passCd\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"passCd\" is missing and does not have an android:defaultValue")
            }
            val __companyName : String?
            if (bundle.containsKey("companyName")) {
                __companyName = bundle.getString("companyName")
            } else {
                __companyName = null
            }
            val __routeName : String?
            if (bundle.containsKey("routeName")) {
                __routeName = bundle.getString("routeName")
            } else {
                __routeName = null
            }
            val __applicationId : String?
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getString("applicationId")
            } else {
                __applicationId = null
            }
            return PriveLixSettingsFragmentArgs(
                __passCd!!, __companyName, __routeName, __applicationId
            )
        }

        /** The same arguments, from the view model's saved state. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PriveLixSettingsFragmentArgs {
            val bundle = Bundle()
            for (key in listOf("passCd", "companyName", "routeName", "applicationId")) {
                // Keys that are present but hold null are still copied, so a null passCd in the
                // handle fails just as it would in a Bundle.
                if (savedStateHandle.contains(key)) bundle.putString(key, savedStateHandle.get<String>(key))
            }
            return fromBundle(bundle)
        }
    }
}
