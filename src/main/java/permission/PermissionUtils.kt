package permission

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionUtils {
    /** Whether the platform would explain the location request before asking again. */
    fun shouldShowRationale(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
}
