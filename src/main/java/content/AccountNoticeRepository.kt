package content

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.content.ImageUtils
import java.io.File
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem

/**
 * The memo's image picker: takes a picture with the camera or picks one from the album, copies it into the app's
 * cache and hands it on under its content URI, with its file.
 */
class AccountNoticeRepository(
    private val activity: Activity,
    private val context: Context,
    private val registry: ActivityResultRegistry,
    private val onPicked: (List<Pair<String, File>>) -> Unit,
) : DefaultLifecycleObserver {
    private lateinit var camera: ActivityResultLauncher<Uri>
    private lateinit var album: ActivityResultLauncher<String>
    private var pendingFile: File? = null

    override fun onCreate(owner: LifecycleOwner) {
        camera = registry.register("memo_camera", owner, ActivityResultContracts.TakePicture()) { taken ->
            val file = pendingFile
            if (taken && file != null) deliver(file)
        }
        album = registry.register("memo_album", owner, ActivityResultContracts.GetContent()) { uri ->
            uri ?: return@register
            val file = newFile()
            activity.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            deliver(file)
        }
    }

    /** The item chosen from the camera / album choice: the camera's takes a picture, any other picks one. */
    fun select(item: BottomSheetItem) {
        if (item.icon == R.drawable.ic_common_camera) {
            val file = newFile().also { pendingFile = it }
            camera.launch(ImageUtils.getFileUri(context, file))
        } else {
            album.launch("image/*")
        }
    }

    private fun newFile(): File =
        File.createTempFile("memo_image_", ".jpg", File(context.cacheDir, "memo_images").apply { mkdirs() })

    private fun deliver(file: File) = onPicked(listOf(ImageUtils.getFileUri(context, file).toString() to file))
}
