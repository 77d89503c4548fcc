/*
 * Converts ReplaceList22, four optional strings named link, url, dialog and bold, between JSON and
 * Kotlin. Reading collects whichever keys appear, and writing emits all four in list order.
 */
package app.graphql.adapter

import app.ticket9.ReplaceList22
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RichTextLinkAdapter : Adapter<ReplaceList22> {

    /**
     * Indexes 0 to 3 here are the branch numbers in fromJson, so reordering this list without
     * changing the branches would, for example, store url into link.
     */
    val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList22 {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> dialog = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> bold = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> {
                // No field is checked for absence, so an object carrying only bold returns link,
                // url and dialog as null.
                return ReplaceList22(
                    link = link,
                    url = url,
                    dialog = dialog,
                    bold = bold
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReplaceList22
    ) {
        // Every key is written, null or not, in the same order as RESPONSE_NAMES.
        writer.name("link")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("dialog")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dialog)
        writer.name("bold")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bold)
    }
}
