/*
 * Rebuilds the bike reservation arguments from either a navigation Bundle or a view model's
 * SavedStateHandle. Both paths require all three values and throw IllegalArgumentException naming
 * the first one missing.
 */
package navargs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo

/**
 * The bike reservation confirmation's arguments (ticketReserveConfirmFragment: the bike share's mobility, the port and
 * the bike chosen there), as the global action to it puts them; each is required.
 */
data class DocomoBSBicycleInfo(
    val mobility: Mobility,
    val bicyclePortInfo: BicyclePortInfo,
    val bicycleInfo: BicycleInfo,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocomoBSBicycleInfo {
            // The class loader is set before reading so that the bundle can unparcel this app's
            // Parcelable classes.
            bundle.classLoader = DocomoBSBicycleInfo::class.java.classLoader
            // getParcelable(String) is deprecated from API 33 in favour of the typed overload.
            @Suppress("DEPRECATION")
            fun <T> required(key: String): T = requireNotNull(bundle.getParcelable<android.os.Parcelable>(key) as T?) { "Required argument \"$key\" is missing" }
            // The cast to T is unchecked, so a value of the wrong type fails with a
            // ClassCastException at the constructor rather than with the missing-argument message.
            return DocomoBSBicycleInfo(required("mobility"), required("bicyclePortInfo"), required("bicycleInfo"))
        }

        /**
         * Reads the same keys with no class loader step; a stored null counts as missing.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocomoBSBicycleInfo = DocomoBSBicycleInfo(
            requireNotNull(savedStateHandle["mobility"]) { "Required argument \"mobility\" is missing" },
            requireNotNull(savedStateHandle["bicyclePortInfo"]) { "Required argument \"bicyclePortInfo\" is missing" },
            requireNotNull(savedStateHandle["bicycleInfo"]) { "Required argument \"bicycleInfo\" is missing" },
        )
    }
}
