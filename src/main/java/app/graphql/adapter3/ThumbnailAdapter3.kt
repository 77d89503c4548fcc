/*
 * Converts an ImageUrl5 holding one optional thumbnail string to and from JSON. read takes the
 * value under the only listed key, and a missing key leaves it null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ImageUrl5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter3 : Adapter<ImageUrl5> {
  val fieldNames = listOf("thumbnail")

  override fun write(
    jsonWriter: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageUrl5,
  ) {
    jsonWriter.name("thumbnail")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.thumbnail)
  }

  override fun read(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl5 {
    var thumbnail: String? = null
    while (true) {
      // Index 0 is the only possible match; any other result ends the loop.
      when (jsonReader.selectName(fieldNames)) {
        0 -> thumbnail = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    return ImageUrl5(
      thumbnail = thumbnail,
    )
  }
}
