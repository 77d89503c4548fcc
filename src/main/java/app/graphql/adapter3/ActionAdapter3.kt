/*
 * Converts an ExternalSiteInfo2 to and from five flat JSON fields, each handled by Apollo's
 * nullable scalar adapters. toJson writes every key in a fixed order and writes null where a
 * property is null. fromJson collects values in whatever order the keys arrive and builds the
 * object once the reader has no more names.
 */
package app.graphql.adapter3

import app.ticket2.ExternalSiteInfo2
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionAdapter3 : Adapter<ExternalSiteInfo2> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalSiteInfo2) {
        writer.name("method")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.method)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("button_label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonLabel)
        writer.name("dialog_title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dialogTitle)
        writer.name("dialog_message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dialogMessage)
    }

    /**
     * No field is required, so an empty object yields an ExternalSiteInfo2 with all five
     * properties null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalSiteInfo2 {
        var method: Int? = null
        var url: String? = null
        var buttonLabel: String? = null
        var dialogTitle: String? = null
        var dialogMessage: String? = null

        while (true) {
            // selectName returns the key's position in FIELD_NAMES, skips keys not in the list,
            // and returns -1 after the last name, which falls into else. For
            // {"url":"x","method":2} it returns 1, then 0, then -1.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> method = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> buttonLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> dialogTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> dialogMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ExternalSiteInfo2(
            method = method,
            url = url,
            buttonLabel = buttonLabel,
            dialogTitle = dialogTitle,
            dialogMessage = dialogMessage
        )
    }

    /**
     * Each name's position must match its branch number in fromJson, so inserting a name shifts
     * every later index.
     */
    val FIELD_NAMES = listOf(
        "method",
        "url",
        "button_label",
        "dialog_title",
        "dialog_message"
    )
}
