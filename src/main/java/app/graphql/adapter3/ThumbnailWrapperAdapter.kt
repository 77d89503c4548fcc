/*
 * Maps ImageUrl2 to and from a JSON object whose only key, thumbnail, holds an optional string. It
 * has the same shape as ThumbnailAdapter7 but produces a different type.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ImageUrl2

object ThumbnailWrapperAdapter : Adapter<ImageUrl2> {
  val responseKeys = listOf(
    "thumbnail",
  )

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl2) {
    writer.name("thumbnail")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
  }

  /**
   * When no thumbnail key appears, the loop exits at once and the result holds a null thumbnail.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl2 {
    var thumbnail: String? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> thumbnail = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    return ImageUrl2(
      thumbnail = thumbnail,
    )
  }
}
