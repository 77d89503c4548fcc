/*
 * Converts an external-site button payload between JSON and ExternalSiteInfo3. w reads the keys
 * into nullable locals and builds the object, and H writes the same five keys back in
 * RESPONSE_NAMES order. Every field is optional, so a missing key leaves its property null instead
 * of failing.
 */
package app.graphql.adapter3

import app.ticket2.ExternalSiteInfo3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonActionAdapter: a_2<ExternalSiteInfo3> {
    /**
     * Order matters here. The index the reader loop switches on is the key's position in this
     * list, so 0 is method and 4 is dialog_message. Reordering entries without changing the when
     * branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf(
        "method",
        "url",
        "button_label",
        "dialog_title",
        "dialog_message"
    )
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalSiteInfo3 {
        var method: Int? = null
        var url: String? = null
        var buttonLabel: String? = null
        var dialogTitle: String? = null
        var dialogMessage: String? = null

        // The loop ends only through the else branch, which builds the result from whatever was
        // set. A key seen twice keeps its last value.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                // method is the only non-string field and is read with c_2.h, the same adapter H
                // uses to write it.
                0 -> method = c_2.h.w(reader, customScalarAdapters)
                1 ->url =  c_2.f.w(reader, customScalarAdapters)
                2 ->buttonLabel =  c_2.f.w(reader, customScalarAdapters)
                3 ->dialogTitle =  c_2.f.w(reader, customScalarAdapters)
                4 ->dialogMessage =  c_2.f.w(reader, customScalarAdapters)
                else -> return ExternalSiteInfo3(
                    method = method, url = url,  buttonLabel = buttonLabel, dialogTitle = dialogTitle, dialogMessage = dialogMessage
                )
            }
        }
    }

    /**
     * Writes all five keys every time, including those whose value is null, in the same order as
     * RESPONSE_NAMES.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalSiteInfo3) {
        writer.P0("method")
        c_2.h.H(writer, customScalarAdapters, value.method)
        writer.P0("url")
        c_2.f.H(writer, customScalarAdapters, value.url)
        writer.P0("button_label")
        c_2.f.H(writer, customScalarAdapters, value.buttonLabel)
        writer.P0("dialog_title")
        c_2.f.H(writer, customScalarAdapters, value.dialogTitle)
        writer.P0("dialog_message")
        c_2.f.H(writer, customScalarAdapters, value.dialogMessage)

    }
}
