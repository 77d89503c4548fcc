/*
 * Converts a UseType2 to and from JSON as two keys, "cd" as a nullable Int and "name" as a
 * nullable String, handing each value to the shared nullable adapters.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UseType2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CdNameAdapter : Adapter<Any> {
  /**
   * Emits only the two name/value pairs in key order, without opening or closing an object; a
   * value that is not a UseType2 fails at the cast before anything is written.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    value as UseType2
    writer.name("cd")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.cd)
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  val RESPONSE_KEYS = listOf("cd", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Any {
    var cd: Int? = null
var name: String? = null

    // Fields whose keys never appear stay null, a repeated key keeps its last value, and the loop
    // ends at the first name selectName does not map to 0 or 1.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> cd = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

    return UseType2(
      cd = cd,
      name = name
    )
  }
}
