/*
 * Launches the device camera to write a photo into one fixed file under the app's files directory
 * and reports the outcome through the onResult callback. As a lifecycle observer, it registers
 * three launchers with the given ActivityResultRegistry in onCreate, each wired to a
 * UriResultHandler with its own index. launchCamera therefore works only after onCreate has run.
 * The photo file is resolved once at construction and removed in onDestroy.
 */
package app.content

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.y0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File

class CameraImageLauncher(
    activity: FragmentActivity,
    private val context: Context,
    private val registry: ActivityResultRegistry,
    private val onResult: (Uri?, Boolean) -> Unit
) : DefaultLifecycleObserver {
    private val imageFile: File
    private val activity: Activity = activity
    lateinit var takePicture: ActivityResultLauncher<Uri>
    private var pickImageLauncher: ActivityResultLauncher<String>? = null
    var cameraPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * The file name never changes, so each capture overwrites the previous photo; the result of
     * mkdir is not checked.
     */
    private fun getImageFile(context: Context): File {
        val parentDir = File(context.filesDir, "memo_images")
        if (!parentDir.exists()) {
            parentDir.mkdir()
        }
        return File(parentDir, "camera.jpg")
    }

    init {
        imageFile = getImageFile(context)
    }

    fun launchCamera() {
        try {
            // takePicture is lateinit, so calling this before onCreate throws
            // UninitializedPropertyAccessException rather than reaching the catch below.
            takePicture.launch(getFileUri(this.context, imageFile))
            return
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the capture intent, the caller gets a null Uri and false
            // instead of an exception.
            onResult.invoke(null, false)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        takePicture = registry.register(
            "ImagePicker_takePicture",
            owner,
            y0_2(6),
            UriResultHandler(this, 0)
        )
        pickImageLauncher = registry.register(
            "ImagePicker_GetContent",
            owner,
            y0_2(1),
            UriResultHandler(this, 1)
        )
        cameraPermissionLauncher = registry.register(
            "ImagePicker_CameraPermission",
            owner,
            y0_2(false),
            UriResultHandler(this, 2)
        )
    }

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Removes the shared capture file so a photo does not outlive its owner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (imageFile.exists()) {
            imageFile.delete()
        }
    }

    override fun onStop(owner: LifecycleOwner) {}
}
