/*
 * Converts a ReplaceList2, six optional String? properties, between a JSON object and Kotlin. w
 * collects whichever of the six keys it meets, in any order, and H writes every key in list order
 * through the single adapter c_2.f.
 */
package app.graphql.adapter3

import app.ticket2.ReplaceList2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkStyleAdapter4 : a_2<ReplaceList2> {
    /**
     * An entry's position is its branch number in w, so link is 0 and backgroundColor is 5. The
     * same six literals are repeated in H.
     */
    val FIELD_NAMES = listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList2 {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        // The loop stops at the first result outside 0 to 5, and a key seen twice keeps its last
        // value.
        loop@do {
            when(reader.G0(FIELD_NAMES)) {
                0 -> link = c_2.f.w(reader, customScalarAdapters)
                1 -> url = c_2.f.w(reader, customScalarAdapters)
                2 -> dialog = c_2.f.w(reader, customScalarAdapters)
                3 -> bold = c_2.f.w(reader, customScalarAdapters)
                4 -> textColor = c_2.f.w(reader, customScalarAdapters)
                5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
                else -> break@loop
            }
        } while(true)
        
        // No property is required, so missing keys arrive as null instead of raising an error.
        return ReplaceList2(link, url, dialog, bold, textColor, backgroundColor)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceList2) {
        // P0 runs for every key whatever the values are, and null properties are handed to the
        // adapter like any other value.
        val adapter = c_2.f
        writer.P0("link")
        adapter.H(writer, customScalarAdapters, value.link)
        writer.P0("url")
        adapter.H(writer, customScalarAdapters, value.url)
        writer.P0("dialog")
        adapter.H(writer, customScalarAdapters, value.dialog)
        writer.P0("bold")
        adapter.H(writer, customScalarAdapters, value.bold)
        writer.P0("textColor")
        adapter.H(writer, customScalarAdapters, value.textColor)
        writer.P0("backgroundColor")
        adapter.H(writer, customScalarAdapters, value.backgroundColor)
    }
}
