/*
 * Maps a UseButton1, a text string with an enable flag, to and from a two-key JSON object. Both
 * keys are required: write uses the non-null string and boolean adapters, and read throws through
 * missingField if either key never appears.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UseButton1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TextEnableAdapter : Adapter<UseButton1> {
    val RESPONSE_NAMES = listOf("text", "enable")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseButton1) {
        writer.name("text")
        Adapters.string.write(writer, customScalarAdapters, value.text)
        writer.name("enable")
        Adapters.boolean.write(writer, customScalarAdapters, value.enable)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseButton1 {
        var text: String? = null
        var enable: Boolean? = null

        // Unknown keys are skipped, and a repeated key keeps its last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.string.read(reader, customScalarAdapters)
                1 -> enable = Adapters.boolean.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // text is checked before enable, so an empty object reports text as the missing field.
        return UseButton1(
            text = text
                ?: missingField(reader, "text"),
            enable = enable
                ?: missingField(reader, "enable")
        )
    }
}
