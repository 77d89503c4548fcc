/*
 * Decodes a UsageButtonControl from an object with a required string text and a required boolean
 * enable, and writes both back. Both values use non-nullable adapters. read throws through
 * missingField when either key never appears, checking text first.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.UsageButtonControl
import com.apollographql.apollo3.api.missingField

object TextEnableAdapter2: Adapter<UsageButtonControl> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageButtonControl {
        var text: String? = null
        var enable: Boolean? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> enable = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // For an object carrying only enable, text stays null after the loop and the error names
        // text.
        if(text == null)
            missingField(reader, "text")
        if(enable == null)
            missingField(reader, "enable")

        return UsageButtonControl(
            text = text,
            enable = enable
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageButtonControl) {
        writer.name("text")
        Adapters.stringAdapter.write(writer, customScalarAdapters,value.text)
        writer.name("enable")
        Adapters.booleanAdapter.write(writer, customScalarAdapters,value.enable)
    }

    private val RESPONSE_NAMES = listOf(
        "text",
        "enable"
    )
}
