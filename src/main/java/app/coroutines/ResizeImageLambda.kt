/*
 * Copies the image at uri into a new file under filesDir through ImageUtils.saveUriAsJpeg and
 * returns that file; mode picks only the name and the folder.
 */
package app.coroutines

import android.content.Context
import android.net.Uri
import app.content.ImageUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ResizeImageLambda(val context: Context, val uri: Uri, val mode: Int) {

    suspend operator fun invoke(): File {
        val resizedFile = when (mode) {
            0 -> {
                // Names have second precision (memo_, eight date digits, an underscore, six time
                // digits), so calls within the same second get the same file.
                val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                val cacheDir = File(context.filesDir, "memo_images")
                val resizedFile = File(cacheDir, "memo_${timestamp}_resized_1000.jpg")
                resizedFile
            }
            else -> {
                val filesDir = File(context.filesDir, "")
                // Any other mode names the file by epoch milliseconds, directly under filesDir.
                val resizedFile = File(filesDir, Date().toInstant().toEpochMilli().toString() + "_resized_1000.png")
                resizedFile
            }
        }

        ImageUtils.saveUriAsJpeg(context.contentResolver, uri, resizedFile)
        return resizedFile
    }
}
