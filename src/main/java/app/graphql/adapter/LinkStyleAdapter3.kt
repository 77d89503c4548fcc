/*
 * Converts a ReplaceList to and from a JSON object of six optional string keys: link, url, dialog,
 * bold, textColor and backgroundColor. write emits every key through nullableStringAdapter. read
 * collects them with selectName and builds ReplaceList with no checks, so any absent or null key
 * leaves its field null. bold and the two colour keys are plain strings here as well, and
 * textColor and backgroundColor keep their camelCase names in the JSON.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ReplaceList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkStyleAdapter3 : Adapter<ReplaceList> {
    /**
     * Each name's index is the number selectName returns and the branch it lands in within read,
     * so the two must be kept in the same order.
     */
    private val fieldNames: List<String> =
            listOf(
                    "link",
                    "url",
                    "dialog",
                    "bold",
                    "textColor",
                    "backgroundColor",
            )

    /**
     * Writes the six pairs into an object the caller has already opened; a key's name is written
     * even when its value is null.
     */
    override fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ReplaceList
    ) {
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

    override fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): ReplaceList {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        // For an empty object, the first selectName already falls outside 0 to 5, so the loop
        // breaks at once and every field is null. A key given twice keeps its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> link = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> dialog = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> bold = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> textColor = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> backgroundColor = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return ReplaceList(
                link = link,
                url = url,
                dialog = dialog,
                bold = bold,
                textColor = textColor,
                backgroundColor = backgroundColor,
        )
    }
}
