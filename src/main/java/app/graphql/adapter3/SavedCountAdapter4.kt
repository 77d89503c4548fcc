/*
 * Converts between a one-key JSON object {"savedCount": ...} and an ExtraDto, keeping the count as
 * a nullable string rather than a number.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ExtraDto
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SavedCountAdapter4 : Adapter<ExtraDto> {
  val FIELD_NAMES = listOf("savedCount")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraDto {
    // Stays null if the key is absent. The value is never parsed, so no numeric conversion happens
    // here.
    var _savedCount:String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _savedCount =
            Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    return ExtraDto(_savedCount)
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtraDto) {
    writer.name("savedCount")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.savedCount)

  }
}
