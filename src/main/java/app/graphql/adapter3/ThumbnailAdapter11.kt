package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import app.bff.param.CustomScalarAdapters
import app.json.JsonReader3
import app.json.JsonWriter
import app.ticket2.ImageInfo

/**
 * Has a single optional field. An object without "thumbnail", or with a null value for it, yields
 * ImageInfo(null), because no missing-key check is made.
 */
object ThumbnailAdapter11: Adapter<ImageInfo> {
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageInfo) {
    writer.name("thumbnail")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.thumbnail)
  }

  override fun read(reader: JsonReader3, customScalarAdapters: CustomScalarAdapters): ImageInfo {
    var thumbnail: String? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> thumbnail = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        else -> break
      }
    }
    return ImageInfo(thumbnail)
  }

  private val KEYS: List<String> = listOf(
    "thumbnail"
  )
}
