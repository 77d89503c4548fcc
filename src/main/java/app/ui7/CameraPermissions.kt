/*
 * Reads a Bundle entry only when it is a ParcelFallback, using the typed getter on Android 14 and
 * later and the untyped deprecated getter with an instance check before that, and remembers the
 * camera permission state for composables.
 */
package app.ui7

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.Composable

import activity.result.ParcelFallback
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState

@Suppress("DEPRECATION")
fun getParcelableCompat(key: String, bundle: Bundle): Any? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        return bundle.getParcelable(key, ParcelFallback::class.java)
    }
    // Older releases have no class-checked getter, so any other Parcelable stored under the key
    // falls through to null.
    val parcelable = bundle.getParcelable<Parcelable>(key)
    if (ParcelFallback::class.java.isInstance(parcelable)) {
        return parcelable
    }
    return null
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberCameraPermissionState(): PermissionState =
    rememberPermissionState(Manifest.permission.CAMERA)
