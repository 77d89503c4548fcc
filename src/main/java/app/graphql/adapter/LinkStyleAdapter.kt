/*
 * Converts ReplaceList5 to and from JSON with six optional string fields: link, url, dialog, bold,
 * textColor and backgroundColor. H writes every field name through the nullable string adapter,
 * whether or not the value is null. The w method reads the keys in any order, using each key's
 * index in RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ReplaceList5

object LinkStyleAdapter : Adapter<ReplaceList5> {

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReplaceList5
    ) {
        writer.name("link")
        Adapters.NullableStringAdapter.H(writer, customScalarAdapters, value.link)
        writer.name("url")
        Adapters.NullableStringAdapter.H(writer, customScalarAdapters, value.url)
        writer.name("dialog")
        Adapters.NullableStringAdapter.H(writer, customScalarAdapters, value.dialog)
        writer.name("bold")
        Adapters.NullableStringAdapter.H(writer, customScalarAdapters, value.bold)
        writer.name("textColor")
        Adapters.NullableStringAdapter.H(writer, customScalarAdapters, value.textColor)
        writer.name("backgroundColor")
        Adapters.NullableStringAdapter.H(writer, customScalarAdapters, value.backgroundColor)
    }

    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReplaceList5 {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        // Each index from selectName fills one variable, and any index outside 0..5 ends the loop.
        // A key seen twice keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> link = Adapters.NullableStringAdapter.w(reader, customScalarAdapters)
                1 -> url = Adapters.NullableStringAdapter.w(reader, customScalarAdapters)
                2 -> dialog = Adapters.NullableStringAdapter.w(reader, customScalarAdapters)
                3 -> bold = Adapters.NullableStringAdapter.w(reader, customScalarAdapters)
                4 -> textColor = Adapters.NullableStringAdapter.w(reader, customScalarAdapters)
                5 -> backgroundColor =
                    Adapters.NullableStringAdapter.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here because every field may be null. An object lacking
        // some or all of the six keys still decodes, with null in those fields.
        return ReplaceList5(
            link = link,
            url = url,
            dialog = dialog,
            bold = bold,
            textColor = textColor,
            backgroundColor = backgroundColor
        )
    }

    /**
     * The positions must match the when branches in w. Reordering this list without changing those
     * branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES =
        listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")
}
