/*
 * Maps a six-string link style record (link, url, dialog, bold, textColor, backgroundColor) to and
 * from ReplaceList5. w fills locals by each key's index in RESPONSE_NAMES, leaves the loop on any
 * other index, and then builds the object. H writes all six keys in list order. Every field is
 * optional, and bold and the two colors are kept as strings without being parsed here.
 */
package app.graphql.adapter3

import app.ticket2.ReplaceList5
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkStyleAdapter3 : a_2<ReplaceList5> {
    /**
     * Positions here must match the when branches 0 to 5 in w. Adding a key means adding a branch
     * with the next index.
     */
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList5 {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> link = c_2.f.w(reader, customScalarAdapters)
                1 -> url = c_2.f.w(reader, customScalarAdapters)
                2 -> dialog = c_2.f.w(reader, customScalarAdapters)
                3 -> bold = c_2.f.w(reader, customScalarAdapters)
                4 -> textColor = c_2.f.w(reader, customScalarAdapters)
                5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Named arguments keep each local bound to its own property, whatever the constructor's
        // parameter order is.
        return ReplaceList5(
            link = link,
            url = url,
            dialog = dialog,
            bold = bold,
            textColor = textColor,
            backgroundColor = backgroundColor
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceList5) {
        writer.P0("link")
        c_2.f.H(writer, customScalarAdapters, value.link)
        writer.P0("url")
        c_2.f.H(writer, customScalarAdapters, value.url)
        writer.P0("dialog")
        c_2.f.H(writer, customScalarAdapters, value.dialog)
        writer.P0("bold")
        c_2.f.H(writer, customScalarAdapters, value.bold)
        writer.P0("textColor")
        c_2.f.H(writer, customScalarAdapters, value.textColor)
        writer.P0("backgroundColor")
        c_2.f.H(writer, customScalarAdapters, value.backgroundColor)

    }
}
