/*
 * Maps the styling options of a text span, ReplaceList2, to and from six optional string keys. w
 * reads every key through the same c_2.f call, and H writes them back in the order of fieldNames.
 * There is no nesting and no required field, so each key is handled the same way.
 */
package app.graphql.adapter

import app.ticket9.ReplaceList2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StyledTextAdapter : a_2<ReplaceList2> {
    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReplaceList2 {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null

        while (true) {
            // Indices 0 to 5 follow fieldNames. A key repeated in the input overwrites the earlier
            // value, and any other result ends the loop.
            when (reader.G0(fieldNames)) {
                0 -> link = c_2.f.w(reader, customScalarAdapters)
                1 -> url = c_2.f.w(reader, customScalarAdapters)
                2 -> dialog = c_2.f.w(reader, customScalarAdapters)
                3 -> bold = c_2.f.w(reader, customScalarAdapters)
                4 -> textColor = c_2.f.w(reader, customScalarAdapters)
                5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // No missingField check is made, so an object with only "bold" gives a ReplaceList2 whose
        // other five fields are null.
        return ReplaceList2(
            link = link,
            url = url,
            dialog = dialog,
            bold = bold,
            textColor = textColor,
            backgroundColor = backgroundColor
        )
    }

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReplaceList2,
    ) {
        writer.P0("link")
        c_2.f.H(writer, customScalarAdapters, value.link)
        writer.P0("url")
        c_2.f.H(writer, customScalarAdapters, value.url)
        writer.P0("dialog")
        c_2.f.H(writer, customScalarAdapters, value.dialog)
        writer.P0("bold")
        c_2.f.H(writer, customScalarAdapters, value.bold)
        // The last two keys are camelCase, "textColor" and "backgroundColor", unlike the
        // snake_case keys in most adapters here. They must be spelled the same way in fieldNames.
        writer.P0("textColor")
        c_2.f.H(writer, customScalarAdapters, value.textColor)
        writer.P0("backgroundColor")
        c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }

    /**
     * The branch numbers in w follow this order, from 0 for link to 5 for backgroundColor.
     */
    val fieldNames = listOf(
        "link",
        "url",
        "dialog",
        "bold",
        "textColor",
        "backgroundColor",
    )
}
