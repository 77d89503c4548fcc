/*
 * Converts ExternalSiteInfo to and from a JSON object with the keys method, url, button_label,
 * dialog_title and dialog_message. w fills five local nullables in a loop on reader.G0(fieldNames)
 * and builds the object once that loop breaks, and H writes the same keys in the same order. No
 * field is checked after the loop, so a key absent from the input leaves its property null.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ExternalSiteInfo

object ButtonActionAdapter: a_2<ExternalSiteInfo> {
    /**
     * These positions are the case numbers in w, so reordering this list without renumbering the
     * cases would store values in the wrong properties.
     */
    val fieldNames = listOf("method", "url", "button_label", "dialog_title", "dialog_message")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalSiteInfo {
        var method: Int? = null
        var url: String? = null
        var buttonLabel: String? = null
        var dialogTitle: String? = null
        var dialogMessage: String? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                // method is the only field read and written through c_2.h; the four string fields
                // use c_2.f on both sides.
                0 -> method = c_2.h.w(reader, customScalarAdapters)
                1 -> url = c_2.f.w(reader, customScalarAdapters)
                2 -> buttonLabel = c_2.f.w(reader, customScalarAdapters)
                3 -> dialogTitle = c_2.f.w(reader, customScalarAdapters)
                4 -> dialogMessage = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }

        return ExternalSiteInfo(
            method = method,
            url = url,
            buttonLabel = buttonLabel,
            dialogTitle = dialogTitle,
            dialogMessage = dialogMessage
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalSiteInfo) {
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
