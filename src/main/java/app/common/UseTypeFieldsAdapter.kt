/*
 * Converts UseTypeFields to and from JSON with two optional fields, cd and name, either of which
 * may be absent or null.
 */
package app.common

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("ClassName")
abstract class UseTypeFieldsAdapter : Adapter<UseTypeFields> {
  companion object {

    val responseNames = listOf("cd", "name")

    /**
     * Starts inside an already opened object and stops when no listed name remains; a missing
     * field stays null, so {} gives cd = null and name = null. The local categoryCode is what
     * lands in cd.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseTypeFields {
      var categoryCode: Int? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // Both fields use nullable adapters, so a JSON null for either is accepted and kept.
          0 -> categoryCode = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
          1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }

      return UseTypeFields(
          cd = categoryCode,
          name = name
      )
    }

    /**
     * Writes both names even when their values are null, leaving the object boundaries to the
     * caller.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseTypeFields) {
      writer.apply {
        name("cd")
        Adapters.nullableIntAdapter.write(this, customScalarAdapters, value.cd)
        name("name")
        Adapters.nullableStringAdapter.write(this, customScalarAdapters, value.name)
      }
    }
  }
}
