/*
 * Converts an object of six optional string fields into ReplaceList4 and back. fromJson fills one
 * local per key and builds the value once the reader gives no more listed names. toJson writes
 * every key in list order, so the output always carries all six names.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ReplaceList4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkStyleAdapter : Adapter<ReplaceList4> {

    /**
     * The order of this list fixes the when branches, from link at 0 to backgroundColor at 5.
     */
    val RESPONSE_KEYS = listOf(
        "link",
        "url",
        "dialog",
        "bold",
        "textColor",
        "backgroundColor",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList4 {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        // bold is held as String? and read with the string adapter, not booleanAdapter, so any
        // interpretation of its value happens outside this adapter.
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null

        // A repeated key overwrites the earlier value, and a missing key leaves null; no field of
        // the result is required.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> link = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> dialog = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> bold = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> textColor = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> backgroundColor = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ReplaceList4(
            link = link,
            url = url,
            dialog = dialog,
            bold = bold,
            textColor = textColor,
            backgroundColor = backgroundColor,
        )
    }

    /**
     * Names are written even when their values are null, in the same order as RESPONSE_KEYS.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceList4) {
        writer.name("link")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.link)

        writer.name("url")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

        writer.name("dialog")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.dialog)

        writer.name("bold")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.bold)

        writer.name("textColor")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)

        writer.name("backgroundColor")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }
}
