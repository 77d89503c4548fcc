/*
 * Moves an ExternalSiteInfo between JSON and Kotlin: w gathers five optional values in any key
 * order and builds the object after the loop, while H writes all five keys in a fixed order, nulls
 * included. A missing key leaves that property null, and nothing is rejected.
 */
package app.graphql.adapter3

import app.ticket2.ExternalSiteInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonActionAdapter2 : a_2<ExternalSiteInfo> {
    /**
     * Each entry's position is its branch number in w, so moving or inserting an entry means
     * renumbering the branches as well.
     */
    val FIELD_NAMES = listOf("method", "url", "button_label", "dialog_title", "dialog_message")
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalSiteInfo {
        var method: Int? = null
        var url: String? = null
        var buttonLabel: String? = null
        var dialogTitle: String? = null
        var dialogMessage: String? = null
        // A result outside 0 to 4 ends the loop. A key that arrives twice overwrites the earlier
        // value.
        loop@do {
            when(reader.G0(FIELD_NAMES)) {
                0 -> method = c_2.h.w(reader, customScalarAdapters)
                1 -> url = c_2.f.w(reader, customScalarAdapters)
                2 -> buttonLabel = c_2.f.w(reader, customScalarAdapters)
                3 -> dialogTitle = c_2.f.w(reader, customScalarAdapters)
                4 -> dialogMessage = c_2.f.w(reader, customScalarAdapters)
                else -> break@loop
            }
        } while(true)
        return ExternalSiteInfo(method, url, buttonLabel, dialogTitle, dialogMessage)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalSiteInfo) {
        // Only method goes through c_2.h. The key literals below repeat the FIELD_NAMES entries,
        // so renaming a key means changing both places.
        val adapter = c_2.f
        writer.P0("method")
        c_2.h.H(writer, customScalarAdapters, value.method)
        writer.P0("url")
        adapter.H(writer, customScalarAdapters, value.url)
        writer.P0("button_label")
        adapter.H(writer, customScalarAdapters, value.buttonLabel)
        writer.P0("dialog_title")
        adapter.H(writer, customScalarAdapters, value.dialogTitle)
        writer.P0("dialog_message")
        adapter.H(writer, customScalarAdapters, value.dialogMessage)
    }
}
