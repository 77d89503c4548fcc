/*
 * Maps UseType6 to and from a JSON object with the keys cd and name, both optional, so a null or
 * absent value is not an error in either direction.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.UseType6

object CdNameAdapter2 : Adapter<UseType6> {
  val responseKeys = listOf(
    "cd",
    "name",
  )

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType6) {
    // The JSON key is cd while the property is code; read and write must keep this pairing
    // together if either name changes.
    writer.name("cd")
    Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.code)
    writer.name("name")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseType6 {
    var code: Int? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> code = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object holding neither key yields a UseType6 with code and name both null.
    return UseType6(
      code = code,
      name = name,
    )
  }
}
