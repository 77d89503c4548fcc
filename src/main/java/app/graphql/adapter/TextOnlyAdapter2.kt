/*
 * Converts a UsageButton to and from a JSON object holding a single required string key, "text".
 * read loops until the reader yields no match for that key and keeps the last "text" value seen.
 * If none arrived it fails through missingField, so an empty object never produces a UsageButton.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.UsageButton
import com.apollographql.apollo3.api.missingField

internal object TextOnlyAdapter2 : Adapter<UsageButton> {
    private val RESPONSE_NAMES = listOf("text")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageButton) {
        writer.name("text")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageButton {
        var text: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UsageButton(checkNotNull(text) { missingField(reader, "text") })
    }
}
