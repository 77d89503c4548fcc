/*
 * Converts a RefundButton to and from a JSON object with a required string "text" and a required
 * boolean "enable". write emits both in that order, and read takes them in any order. read fails
 * through missingField when either is absent and checks text first, so an object lacking both
 * reports "text".
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.RefundButton
import com.apollographql.apollo3.api.missingField

internal object ToggleTextAdapter3 : Adapter<RefundButton> {
    private val RESPONSE_NAMES = listOf(
        "text",
        "enable",
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefundButton) {
        writer.name("text")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)

        writer.name("enable")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, value.enable)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundButton {
        var text: String? = null
        var enable: Boolean? = null

        // Index 0 feeds text and index 1 feeds enable, following RESPONSE_NAMES, and any other
        // result ends the loop. A repeated key overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> enable = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return RefundButton(
            checkNotNull(text) { missingField(reader, "text") },
            checkNotNull(enable) { missingField(reader, "enable") },
        )
    }
}
