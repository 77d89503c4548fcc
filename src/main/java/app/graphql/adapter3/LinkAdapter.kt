/*
 * Serializes a ReplaceList3 as a six-key JSON object and reads it back, with every value going
 * through Adapters.f in both directions. Keys are written in fieldNames order. On read no key is
 * required, so any key that never appears leaves its field null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ReplaceList3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAdapter : Adapter<ReplaceList3> {
    /**
     * Branch numbers in read follow this list: "link" is 0 and "backgroundColor" is 5.
     */
    private val fieldNames =
        listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceList3) {
        writer.P0("link")
        Adapters.f.write(writer, customScalarAdapters, value.link)
        writer.P0("url")
        Adapters.f.write(writer, customScalarAdapters, value.url)
        writer.P0("dialog")
        Adapters.f.write(writer, customScalarAdapters, value.dialog)
        writer.P0("bold")
        Adapters.f.write(writer, customScalarAdapters, value.bold)
        writer.P0("textColor")
        Adapters.f.write(writer, customScalarAdapters, value.textColor)
        writer.P0("backgroundColor")
        Adapters.f.write(writer, customScalarAdapters, value.backgroundColor)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList3 {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        // Like the other five keys, "bold" is held as String? and passed on as read, with no
        // conversion.
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        // A key met twice keeps the later value. Any other result from reader.G0 ends the loop.
        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> link = Adapters.f.read(reader, customScalarAdapters)
                1 -> url = Adapters.f.read(reader, customScalarAdapters)
                2 -> dialog = Adapters.f.read(reader, customScalarAdapters)
                3 -> bold = Adapters.f.read(reader, customScalarAdapters)
                4 -> textColor = Adapters.f.read(reader, customScalarAdapters)
                5 -> backgroundColor = Adapters.f.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The constructor takes its six values by position in fieldNames order, with link first
        // and backgroundColor last.
        return ReplaceList3(link, url, dialog, bold, textColor, backgroundColor)
    }
}
