/*
 * Converts a CancelButton to and from a JSON object with the single key text, using stringAdapter
 * both ways.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CancelButton
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Single-field adapter for CancelButton. "text" is required, and an object without it, or with
 * null there, is reported through missingField.
 */
object TextAdapter5 : Adapter<CancelButton> {
    private val fieldNames: List<String> =
            listOf(
                    "text",
            )

    /**
     * Writes only the name and value; the caller opens and closes the enclosing object.
     */
    override fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CancelButton
    ) {
        writer.name("text")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)
    }

    override fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): CancelButton {
        var text: String? = null
        // Any result from selectName other than 0 ends the loop. A repeated text key keeps its
        // last value, and {} reaches missingField with "text".
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> text = Adapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        if (text == null) {
            missingField(reader, "text")
        }
        return CancelButton(
                text = text,
        )
    }
}
