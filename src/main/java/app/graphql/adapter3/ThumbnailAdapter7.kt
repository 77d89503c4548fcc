/*
 * Maps ImageData to and from a JSON object with a single optional thumbnail string.
 * ThumbnailWrapperAdapter reads the same key but produces ImageUrl2, so the two are not
 * interchangeable.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ImageData

object ThumbnailAdapter7 : Adapter<ImageData> {
  val responseKeys = listOf(
    "thumbnail",
  )

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageData) {
    writer.name("thumbnail")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageData {
    var thumbnail: String? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> thumbnail = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent or null thumbnail yields an ImageData with a null thumbnail, and a missing key is
    // not an error here.
    return ImageData(
      thumbnail = thumbnail,
    )
  }
}
