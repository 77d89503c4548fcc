/*
 * Converts an AvailableNumber to and from a JSON object with integer keys "cd" and "num" and a
 * string key "name", all three required. write emits them in that order inside an object the
 * caller has opened. read gathers them in any order and checks each one before construction.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.AvailableNumber
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object NamedNumberAdapter : Adapter<AvailableNumber> {
      public val FIELD_NAMES: List<String> = listOf("cd", "name", "num")

      override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AvailableNumber,
  ) {
        writer.name("cd")
        // The JSON key "cd" maps to the property code, so renaming either side means updating this
        // write, FIELD_NAMES and the name passed to missingField together.
        Adapters.intAdapter.write(writer, customScalarAdapters, value.code)
        writer.name("name")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("num")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.num)
      }

      override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AvailableNumber {
        var code_: Int? = null
        var name_: String? = null
        var num_: Int? = null


        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> code_ = Adapters.intAdapter.read(reader, customScalarAdapters)
            1 -> name_ = Adapters.stringAdapter.read(reader, customScalarAdapters)
            2 -> num_ = Adapters.intAdapter.read(reader, customScalarAdapters)
            else -> break
          }
        }
        val code = code_
        // Checks run in the order cd, name, num, so an object holding only "num" fails on "cd"
        // first; missingField throws, so nothing after it runs.
        if (code == null) {
          missingField(reader, "cd")
        }


        val name = name_
        if (name == null) {
          missingField(reader, "name")
        }


        val num = num_
        if (num == null) {
          missingField(reader, "num")
        }


        return AvailableNumber(
          code = code,
          name = name,
          num = num
        )
      }
}
