/*
 * Maps Description2 to and from a JSON object whose only key, description, holds an optional
 * string.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.Description2

object DescriptionAdapter6 : Adapter<Description2> {
  val responseKeys = listOf(
    "description",
  )

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description2) {
    // The key is emitted even when description is null, and the nullable adapter handles the
    // value.
    writer.name("description")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.description)
  }

  /**
   * When description never appears, the loop exits and the result carries a null description
   * rather than failing.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description2 {
    var description: String? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> description = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    return Description2(
      description = description,
    )
  }
}
