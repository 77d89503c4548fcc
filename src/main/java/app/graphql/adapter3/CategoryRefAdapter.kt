/*
 * Converts between a JSON object with keys "cd" and "name" and a UseTypeSimple, reading the keys
 * in any order and writing them back in a fixed order. Neither method opens or closes the object,
 * so the caller must already be inside it.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UseTypeSimple
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryRefAdapter : Adapter<UseTypeSimple> {
  val FIELD_NAMES = listOf("cd", "name")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseTypeSimple {
    var _code:Int? = null
    var _name:String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The JSON key "cd" fills the code property, and write maps it back the same way.
        0 -> _code = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        1 -> _name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    return UseTypeSimple(_code, _name)
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseTypeSimple) {
    writer.name("cd")
    Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.code)

    writer.name("name")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)

  }
}
