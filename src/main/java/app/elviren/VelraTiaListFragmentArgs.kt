/*
 * Reads the single optional areaCode navigation argument from a Bundle or from a SavedStateHandle.
 */
package app.elviren

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VelraTiaListFragmentArgs(
    val areaCode: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VelraTiaListFragmentArgs {
            bundle.setClassLoader(VelraTiaListFragmentArgs::class.java.classLoader)
            // Optional, so a missing key yields null instead of throwing; the SavedStateHandle
            // variant also returns null for an absent key.
            var areaCode: String? = null
            if (bundle.containsKey("areaCode")) {
                areaCode = bundle.getString("areaCode")
            }
            return VelraTiaListFragmentArgs(areaCode)
        }

        /** The same optional argument, from the view model's saved state. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VelraTiaListFragmentArgs =
            VelraTiaListFragmentArgs(savedStateHandle.get<String>("areaCode"))
    }
}
