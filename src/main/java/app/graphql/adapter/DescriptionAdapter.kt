/*
 * Maps Description4 to and from a JSON object with a single optional "description" string. write
 * always emits the key, even when the value is null, and read leaves it null when the key is
 * absent.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Description4

object DescriptionAdapter : Adapter<Description4> {
  val RESPONSE_NAMES = listOf("description")

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Description4
  ) {
    writer.name("description")
    (Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.description)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Description4 {
    var description_: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description_ = (Adapters.nullableStringAdapter).read(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no missingField check here, so an absent key and a JSON null both give a
    // Description4 whose description is null.
    return Description4(
      description = description_,
    )
  }
}
