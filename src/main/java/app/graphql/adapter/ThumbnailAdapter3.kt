/*
 * Converts a Thumbnail to and from a JSON object holding a single optional thumbnail string.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Thumbnail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter3 : Adapter<Thumbnail> {
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Thumbnail,
  ) {
    writer.name("thumbnail")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail {
    var thumbnail: String? = null
    // The loop ends on any result other than 0, so an empty object reaches the constructor.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> thumbnail = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // No key is required, so {} yields Thumbnail(null).
    return Thumbnail(thumbnail)
  }

  private val RESPONSE_NAMES: List<String> = listOf("thumbnail")
}
