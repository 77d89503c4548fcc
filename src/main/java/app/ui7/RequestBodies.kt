package app.ui7

import com.apollographql.apollo.exception.NullOrMissingField
import com.apollographql.apollo3.api.json.JsonReader
import net.obderia.MediaType
import net.obderia.RequestBody
import net.obderia.toMediaType
import net.util.Util

/**
 * Convert this [String] to a [RequestBody].
 *
 * @param contentType The content type of the request body
 */
fun String.toRequestBody(
    contentType: MediaType?
): RequestBody {
  var mediaType = contentType
  var charset = Charsets.UTF_8
  if (mediaType != null) {
    val resolved = mediaType.charset(null)
    when (resolved) {
      // When the media type names no charset, the text is encoded as UTF-8 and that charset is
      // added to the type, so the declared type matches the bytes sent.
      null -> mediaType = "$mediaType; charset=utf-8".toMediaType()
      else -> charset = resolved
    }
  }
  // A charset named in the media type is used as given, otherwise UTF-8.
  val bytes = toByteArray(charset)
  val length = bytes.size
  Util.checkOffsetAndCount(bytes.size, 0, length)
  return RequestBody(mediaType, length, bytes)
}

/**
 * Throws [NullOrMissingField] for a field that is absent or null at the reader's current path.
 */
fun missingField(jsonReader: JsonReader, name: String) {
  throw NullOrMissingField("Field '$name' is missing or null at path ${jsonReader.path}", null)
}
