/*
 * Tracks whether the camera permission is granted and starts the request through a launcher
 * assigned from outside; the permission state is computed once at construction and read back
 * through getState.
 */
package camera.permission

import activity.result.InputDispatcher
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import compat.ColorStateListCache
import runtime.snapshot.ComposeUtils

class CameraPermissionRequester(
    val context: Context,
    val activity: Activity
) : PermissionHandler {

    /**
     * Filled from computeState once, so it shows the permission as it stood when this object was
     * built.
     */
    private val state = ComposeUtils.createState(computeState())

    @JvmField
    var launcher: InputDispatcher? = null

    private fun computeState(): PermissionState {
        val permission = ColorStateListCache.checkPermission(context, Manifest.permission.CAMERA)
        if (permission == PackageManager.PERMISSION_GRANTED) return GrantedState
        val shouldShowRequestPermissionRationale =
            activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        return DeniedState(shouldShowRequestPermissionRationale)
    }

    override fun requestPermission() {
        // The launcher must be assigned before this call; otherwise checkNotNull throws
        // IllegalStateException with this message.
        checkNotNull(launcher) { "ActivityResultLauncher cannot be null" }.launch(Manifest.permission.CAMERA)
    }

    override fun getState(): PermissionState {
        return state.value
    }

}
