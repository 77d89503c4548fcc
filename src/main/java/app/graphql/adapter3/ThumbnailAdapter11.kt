/*
 * Converts an ImageInfo to and from JSON as one optional string under "thumbnail". write emits it
 * even when null, and read accepts its absence.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ImageInfo

object ThumbnailAdapter11: Adapter<ImageInfo> {
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageInfo) {
    writer.name("thumbnail")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.thumbnail)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageInfo {
    var thumbnail: String? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> thumbnail = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // With no required field, both {} and {"thumbnail":null} give ImageInfo(null). A repeated key
    // keeps the last value.
    return ImageInfo(thumbnail)
  }

  private val KEYS: List<String> = listOf(
    "thumbnail"
  )
}
