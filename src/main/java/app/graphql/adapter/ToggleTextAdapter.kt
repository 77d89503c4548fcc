/*
 * Converts a UsageButtonEnabled to and from a JSON object with a required string "text" and a
 * required boolean "enable". write emits both keys in that order. read accepts them in either
 * order and refuses to build the result unless both arrived.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UsageButtonEnabled
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object ToggleTextAdapter : Adapter<UsageButtonEnabled> {
      public val FIELD_NAMES: List<String> = listOf("text", "enable")

      override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UsageButtonEnabled,
  ) {
        writer.name("text")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("enable")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, value.enable)
      }

      override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UsageButtonEnabled {
        var text_: String? = null
        var enable_: Boolean? = null


        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> text_ = Adapters.stringAdapter.read(reader, customScalarAdapters)
            1 -> enable_ = Adapters.booleanAdapter.read(reader, customScalarAdapters)
            else -> break
          }
        }
        val text = text_
        // Checks run text first and then enable, so {"enable": true} alone fails naming "text";
        // missingField throws, so both values are non-null at the constructor.
        if (text == null) {
          missingField(reader, "text")
        }


        val enable = enable_
        if (enable == null) {
          missingField(reader, "enable")
        }


        return UsageButtonEnabled(
          text = text,
          enable = enable
        )
      }
}
