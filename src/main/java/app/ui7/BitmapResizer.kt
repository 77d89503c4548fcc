/*
 * Writes a bitmap to a file as a JPEG at quality 90. When either side is over 1000 pixels, it
 * first scales the bitmap so the longer side becomes 1000. The object also holds an extension that
 * merges one MultiValueMap into another.
 */
package app.ui7

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Size
import java.io.File
import java.io.FileOutputStream
import storage.params.MultiValueMap

object BitmapResizer {

    /**
     * Passes each key of builder, with its values, to the receiver's addAll.
     */
    fun MultiValueMap.mergeEntries(builder: MultiValueMap) {
        builder.entries().forEach { (key, values) -> this.addAll(key, values) }
    }

    fun saveResizedJpeg(
        bitmap: Bitmap,
        dest: File,
    ) {
        val size = Size(bitmap.width, bitmap.height)
        if (size.height <= 1000 && size.width <= 1000) {
            FileOutputStream(dest).apply {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, this)
                close()
            }
        } else {
            val newSize = if (size.width <= 1000 && size.height <= 1000) {
                size
            } else {
                // For 3000x2000 the ratio is 1.5, so the target is 1000x666; for a 2000x4000
                // portrait image the ratio is 0.5, giving 500x1000.
                val ratio = size.width.toFloat() / size.height
                if (ratio < 1) {
                    Size((1000 * ratio).toInt(), 1000)
                } else {
                    Size(1000, (1000 / ratio).toInt())
                }
            }
            val matrix = Matrix()
            matrix.postScale(
                (newSize.width.toFloat() / size.width),
                (newSize.height.toFloat() / size.height)
            )
            // The matrix scales the whole source rectangle without filtering. The caller's bitmap
            // is recycled once the scaled copy exists, so it cannot be drawn afterwards.
            Bitmap.createBitmap(bitmap, 0, 0, size.width, size.height, matrix, false).apply {
                bitmap.recycle()
            }.apply scaled@{
                FileOutputStream(dest).apply {
                    this@scaled.compress(Bitmap.CompressFormat.JPEG, 90, this)
                    close()
                }
            }
        }
    }
}
