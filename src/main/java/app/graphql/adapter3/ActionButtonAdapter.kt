/*
 * Converts between a JSON object and an ExternalSiteInfo4 with five nullable fields: one integer
 * and four strings. read collects each field into a local as the reader hands back keys, then
 * builds the value. write emits the same five keys in a fixed order. Neither method begins or ends
 * the object, so both work on one the caller has already opened.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ExternalSiteInfo4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ActionButtonAdapter: Adapter<ExternalSiteInfo4> {
    /**
     * Order matters here. selectName returns a position in this list, and the when branches in
     * read are keyed by those positions. Reordering or inserting a name without renumbering the
     * branches sends values to the wrong field.
     */
    val fieldNames = listOf("method", "url", "button_label", "dialog_title", "dialog_message")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalSiteInfo4 {
        var method: Int? = null
        var url: String? = null
        var buttonLabel: String? = null
        var dialogTitle: String? = null
        var dialogMessage: String? = null
        // A key seen twice keeps its last value, and a key that never appears stays null.
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> method = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> buttonLabel = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> dialogTitle = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> dialogMessage = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ExternalSiteInfo4(
                method = method,
                url = url,
                buttonLabel = buttonLabel,
                dialogTitle = dialogTitle,
                dialogMessage = dialogMessage
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalSiteInfo4) {
        writer.name("method")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.method)
        writer.name("url")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.url)
        writer.name("button_label")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.buttonLabel)
        writer.name("dialog_title")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialogTitle)
        writer.name("dialog_message")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialogMessage)
    }
}
