/*
 * Converts a QrScanButton2 to and from a JSON object whose only key is text, written and read
 * through stringAdapter.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.QrScanButton2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Maps QrScanButton2 through one required "text" key. An object lacking it, or holding null there,
 * is reported through missingField.
 */
object MessageTextAdapter : Adapter<QrScanButton2> {
    private val fieldNames: List<String> =
            listOf(
                    "text",
            )

    /**
     * Emits only the text pair; the caller must open and close the enclosing object.
     */
    override fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: QrScanButton2
    ) {
        writer.name("text")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)
    }

    override fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): QrScanButton2 {
        var text: String? = null
        // Loops until selectName returns anything but 0. If text appears twice, the last value
        // wins, and {"text":"OK"} yields a QrScanButton2 with text "OK".
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> text = Adapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        if (text == null) {
            missingField(reader, "text")
        }
        return QrScanButton2(
                text = text,
        )
    }
}
