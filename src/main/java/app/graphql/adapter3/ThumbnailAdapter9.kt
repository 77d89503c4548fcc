/*
 * Converts AudioDto to and from a JSON object's single optional "thumbnail" string; only the
 * name/value pair is written, without enclosing braces.
 */
package app.graphql.adapter3

import app.ticket2.AudioDto
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter9 : Adapter<AudioDto> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AudioDto) {
    writer.name("thumbnail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AudioDto {
    var thumbnail: String? = null
    while (true) {
      // selectName skips every key other than "thumbnail" and returns -1 at the object's end; if
      // "thumbnail" never appears, the result's thumbnail stays null.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AudioDto(
        thumbnail = thumbnail
    )
  }

  val RESPONSE_KEYS = listOf(
      "thumbnail"
  )
}
