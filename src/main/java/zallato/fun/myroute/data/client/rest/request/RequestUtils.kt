/*
 * Builds optional multipart parts from a string or a file, returning null when the input is null
 * so callers can skip absent fields.
 */
package zallato.`fun`.myroute.data.client.rest.request

import java.io.File
import net.obderia.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestUtils {
    @JvmStatic
    fun stringPart(str: String?, name: String): MultipartBody.Part? {
        // The string part is created with no filename.
        return str?.let { MultipartBody.Part.createFormData(name, null, str.toRequestBody()) }
    }

    @JvmStatic
    fun filePart(file: File?, name: String, mediaType: MediaType): MultipartBody.Part? {
        return file?.let {
            // Only the file name, not the full path, goes out as the part's filename.
            MultipartBody.Part.createFormData(
                name,
                file.name,
                file.asRequestBody(mediaType)
            )
        }
    }
}
