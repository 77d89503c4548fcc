package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import app.bff.param.CustomScalarAdapters
import app.json.JsonReader3
import app.json.JsonWriter
import app.ticket2.ImageData

/**
 * Has the same single "thumbnail" key as ThumbnailWrapperAdapter but produces ImageData. An absent
 * key or a null value leaves thumbnail null.
 */
object ThumbnailAdapter7 : Adapter<ImageData> {
  val responseKeys = listOf(
    "thumbnail",
  )

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageData) {
    writer.name("thumbnail")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
  }

  override fun read(reader: JsonReader3, customScalarAdapters: CustomScalarAdapters): ImageData {
    var thumbnail: String? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> thumbnail = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    return ImageData(
      thumbnail = thumbnail,
    )
  }
}
