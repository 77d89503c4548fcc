/*
 * Holds stateless image helpers. It converts YUV_420_888 camera frames to ARGB bitmaps with
 * integer fixed-point math, and makes a temp PNG in a cache subfolder that getFileUri can expose
 * through FileProvider. It also picks a placeholder drawable from category tags for loading
 * through Coil, and re-encodes a content URI as a JPEG file.
 */
package app.content

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.ImageFormat
import android.media.Image
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.FileProvider
import app.category.CategoryTag
import coil.Coil
import app.image.request.ImageRequestBuilder
import java.io.File
import java.io.FileOutputStream
import jp.co.toyota.myroute.R
import kotlin.ranges.IntRange

object ImageUtils {
    /**
     * Covers 0..262143, which is 18 bits. After a channel value is clamped here and shifted right
     * by 10, it always fits 0..255, and negative sums become 0 instead of wrapping.
     */
    val clampRange: IntRange = 0 until 0x40000

    /**
     * Converts a YUV_420_888 image to a bitmap.
     */
    fun imageToBitmap(image: Image): Bitmap {

        require(image.format == ImageFormat.YUV_420_888) { "Unsupported image format $(image.format)" }

        // Each plane's whole buffer is copied out, padding included, and rewind restores the
        // buffer position so the Image can still be read afterwards.
        val imagePlanes = image.planes
        val planes = imagePlanes.map { plane->
            val buffer = plane.buffer

            ByteArray(buffer.capacity())
                .also { buffer.get(it) }
                .also { buffer.rewind() }
        }

        val yPlane = planes[0]
        val uPlane = planes[1]
        val vPlane = planes[2]

        // Rows may be padded past the width, so pixels are addressed by row stride, not width.
        // uvPixelStride is 1 for planar chroma and 2 for interleaved chroma.
        val yStride   = imagePlanes[0].rowStride
        val uvStride  = imagePlanes[1].rowStride
        val uvPixelStride = imagePlanes[1].pixelStride


        val pixels = IntArray(image.width * image.height)
        var i = 0

        for (row in 0 until image.height) {
            val yIndex = yStride * row
            // Chroma is subsampled 2x2, so halving row and column maps four luma pixels to one U/V
            // sample. For example, col 5 with pixel stride 2 reads uvRow + 4.
            val uvRow  = uvStride * (row shr 1)

            for (col in 0 until image.width) {
                val y = (yPlane[yIndex + col].toInt() and 0xff)
                val uvOffset = uvRow + (col shr 1) * uvPixelStride
                val u = (uPlane[uvOffset].toInt()  and 0xff)
                val v = (vPlane[uvOffset].toInt()  and 0xff)
                // Uses limited-range YUV-to-RGB coefficients scaled by 1024, which the shr 10
                // below undoes. For y=235 and u=v=128, c = 219*1192 = 261048, so each channel
                // becomes 261048 shr 10 = 254, near white.
                val c = (y - 16).coerceAtLeast(0) * 1192
                val d = (u - 128)
                val e = (v - 128)

                pixels[i++] = (0xFF shl 24) or                     // Alpha
                        ((((c + 1634 * e).coerceIn(clampRange) shr 10) and 0xff) shl 16) or  // Red
                        ((((c - 833 * e - 400 * d).coerceIn(clampRange) shr 10) and 0xff) shl 8) or // Green
                        (((c + 2066 * d).coerceIn(clampRange) shr 10) and 0xff)            // Blue
            }
        }


        // The pixel array is tightly packed, so image.width serves as the stride for setPixels.
        return Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            .also { it.setPixels(pixels, 0, image.width, 0, 0, image.width, image.height) }
    }

    /**
     * Creates a temporary PNG file in the commuter pass image cache directory
     */
    fun createTempImageFile(context: Context): File {
        // The subfolder is created under cacheDir when missing. createTempFile then makes a new
        // empty file with a unique name carrying the given prefix and .png suffix.
        val dir = if ("commuter_pass_images".isEmpty()) {
            context.cacheDir
        } else {
            File(context.cacheDir, "commuter_pass_images")
                .apply { if (!exists()) mkdirs() }
        }

        return File.createTempFile("temp_cp_certificate_image_file_", ".png", dir)
    }

    /**
     * Gets the appropriate drawable resource for a spot based on its route tags
     */
    fun getSpotImageResId(myRouteTags: List<CategoryTag>): Int {
        // Branches are checked in order and the first matching tag wins. A list holding both EAT
        // and OTHER gets the OTHER/FEATURE drawable, and an empty list falls through to the else
        // value.
        return when {
            myRouteTags.contains(CategoryTag.OTHER) || myRouteTags.contains(CategoryTag.FEATURE) -> 2131165825
            myRouteTags.contains(CategoryTag.WATCH) -> R.drawable.image_spot_odekake_facility // Using odekake_facility for watching
            myRouteTags.contains(CategoryTag.PLAY) -> R.drawable.image_spot_park
            myRouteTags.contains(CategoryTag.EAT) -> R.drawable.image_spot_food
            myRouteTags.contains(CategoryTag.SHOPPING) -> R.drawable.image_spot_shopping
            myRouteTags.contains(CategoryTag.BEAUTY) -> R.drawable.image_spot_beauty
            else -> 2131165808
        }
    }

    /**
     * Gets a FileProvider URI for a file
     */
    fun getFileUri(context: Context, file: File): Uri {
        // FileProvider.getUriForFile throws IllegalArgumentException when no provider is
        // registered for this authority or the file lies outside its configured paths.
        val authority = "${context.applicationContext.packageName}.provider"
        return FileProvider.getUriForFile(context, authority, file)
    }

    /**
     * Loads an image into the view with a placeholder chosen from the category tags
     */
    fun displayImage(
        view: ImageView,
        imageUrl: String?,
        categoryTags: List<CategoryTag>?,
        useDiskCache: Boolean = true
    ) {
        val imageLoader = Coil.imageLoader(view.context)

        // Null tags become an empty list, so the placeholder falls to the default drawable.
        // enqueue loads asynchronously and returns before the image is shown.
        val request = ImageRequestBuilder(view.context).apply {
            url = imageUrl
            into(view)
            setAnimate(useDiskCache)
            setPlaceholder(getSpotImageResId(categoryTags ?: emptyList()))
        }.build()

        imageLoader.enqueue(request)
    }

    /**
     * Displays an image with the default settings
     */
    fun displayImageWithDefaults(
        view: ImageView,
        imageUrl: String?,
        categoryTags: List<CategoryTag>? = null
    ) {
        displayImage(view, imageUrl, categoryTags)
    }

    fun saveUriAsJpeg(contentResolver: ContentResolver, uri: Uri, dest: File) {
        // ImageDecoder needs API 28 or later. Decoding or I/O failures propagate to the caller,
        // and use closes the stream even if compress throws.
        val contentResolverSource = android.graphics.ImageDecoder.createSource(contentResolver, uri)
        val bitmap = android.graphics.ImageDecoder.decodeBitmap(contentResolverSource, HeaderDecodedListener())

        val stream = FileOutputStream(dest)
        stream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
