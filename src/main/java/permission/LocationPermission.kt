package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether the app holds the location permission: fine location, the one the app's location helper
 * checks.
 */
class LocationPermission private constructor(private val context: Context) {

    fun isGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    companion object {
        @JvmStatic
        fun from(context: Context): LocationPermission = LocationPermission(context)
    }
}
