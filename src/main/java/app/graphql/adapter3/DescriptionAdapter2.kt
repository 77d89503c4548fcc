/*
 * Reads and writes a one-key JSON object, description, as a Description5; a missing or null key
 * gives a null description, and write always emits the key even when its value is null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Description5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter2 : Adapter<Description5> {
  val fieldNames: List<String> = listOf(
    "description",
  )

  override fun read(reader:JsonReader,
                    customScalarAdapters: CustomScalarAdapters): Description5{var description: String? = null

    // The loop ends once selectName stops returning 0, the only index this one-entry list can
    // produce.
    loop@while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> description = Adapters.nullableString.read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Description5(description)}

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: Description5) {
    writer.name("description")
    Adapters.nullableString.write(writer, customScalarAdapters, value.description)
  }
}
