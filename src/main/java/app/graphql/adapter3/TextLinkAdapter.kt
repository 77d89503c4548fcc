/*
 * Converts a ReplaceItem2 to and from a JSON object of six nullable string keys: link, url,
 * dialog, bold, textColor and backgroundColor. write always emits all six in that fixed order,
 * while read accepts them in any order by matching each key to its position in RESPONSE_NAMES.
 * Every field, including bold and both colors, is held as text, so this adapter never parses
 * anything into Boolean or color values.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ReplaceItem2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TextLinkAdapter : Adapter<ReplaceItem2> {
    /**
     * Each name's position must line up with its when branch in read, from 0 for link through 5
     * for backgroundColor.
     */
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceItem2) {
        writer.name("link")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.link)
        writer.name("url")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.url)
        writer.name("dialog")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialog)
        writer.name("bold")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.bold)
        writer.name("textColor")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.textColor)
        writer.name("backgroundColor")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.backgroundColor)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceItem2 {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        // For example, input holding only url and bold yields selectName results 1 and 3, leaving
        // the other four fields null. A repeated key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> link = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> dialog = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> bold = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> textColor = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> backgroundColor = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return ReplaceItem2(
            link = link,
            url = url,
            dialog = dialog,
            bold = bold,
            textColor = textColor,
            backgroundColor = backgroundColor
        )
    }
}
