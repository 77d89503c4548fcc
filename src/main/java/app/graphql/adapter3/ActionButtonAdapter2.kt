/*
 * Converts an ExternalSiteInfo5 to and from a JSON object with five optional fields: one int and
 * four strings. read takes names from the reader in any order, keeps each value in a local, and
 * builds the result once no listed name is left. write emits all five names in a fixed order.
 * Neither method opens or closes the object, so the caller must place the reader or writer inside
 * it first.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ExternalSiteInfo5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionButtonAdapter2 : Adapter<ExternalSiteInfo5> {
    /**
     * Order matters: read matches each index returned by selectName to the when branch with the
     * same number, so moving a name here sends its value to a different field.
     */
    val RESPONSE_FIELDS = listOf("method", "url", "button_label", "dialog_title", "dialog_message")

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ExternalSiteInfo5 {
        var method: Int? = null
        var url: String? = null
        var buttonLabel: String? = null
        var dialogTitle: String? = null
        var dialogMessage: String? = null
        // A repeated name overwrites the earlier value, and a name that never appears leaves its
        // field null. None of the five fields is required.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> method = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> buttonLabel = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> dialogTitle = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> dialogMessage = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return ExternalSiteInfo5(method, url, buttonLabel, dialogTitle, dialogMessage)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExternalSiteInfo5,
    ) {
        writer.name("method")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.method)
        writer.name("url")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.url)
        writer.name("button_label")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.button_label)
        writer.name("dialog_title")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialog_title)
        writer.name("dialog_message")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialog_message)
    }
}
