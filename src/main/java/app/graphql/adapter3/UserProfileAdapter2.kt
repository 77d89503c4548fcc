/*
 * Converts a Company11 to and from JSON as three optional strings: cd, name and nickname. write
 * emits all three in KEYS order, and read fills whichever keys arrive before constructing the
 * object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.Company11

object UserProfileAdapter2: Adapter<Company11> {
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Company11) {
    writer.name("cd")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.cd)
    writer.name("name")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.name)
    writer.name("nickname")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.nickname)
  }

  /**
   * Missing keys leave nulls, so {"name":"x"} reads as Company11(null, "x", null). Nothing is
   * required, so no missingField check follows the loop.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Company11 {
    var cd: String? = null
    var name: String? = null
    var nickname: String? = null
    while (true) {
      // Branch numbers are positions in KEYS, so both must change together. A duplicate key
      // overwrites the earlier value.
      when (reader.selectName(KEYS)) {
        0 -> cd = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        1 -> name = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        2 -> nickname = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments follow the KEYS order: cd, name, nickname.
    return Company11(cd, name, nickname)
  }

  private val KEYS: List<String> = listOf(
    "cd", 
    "name", 
    "nickname"
  )
}
