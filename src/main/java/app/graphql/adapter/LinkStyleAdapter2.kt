/*
 * Converts a ReplaceItem2 to and from a flat JSON object of six nullable strings. toJson writes
 * "link", "url", "dialog", "bold", "textColor" and "backgroundColor" in that fixed order. fromJson
 * reads them in any order by matching against RESPONSE_NAMES. None is required, so an empty object
 * yields a ReplaceItem2 with all six fields null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ReplaceItem2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkStyleAdapter2 : Adapter<ReplaceItem2> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceItem2) {
        // Every key is written even when its value is null, because writer.name runs
        // unconditionally. Neither method opens or closes the JSON object itself.
        writer.name("link")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("dialog")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.dialog)
        // "bold" is carried as a string, not a boolean, in both directions.
        writer.name("bold")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.bold)
        writer.name("textColor")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
        writer.name("backgroundColor")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceItem2 {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null

        // A key seen twice keeps the later value. The loop ends when selectName reports no further
        // matching key.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> link = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> dialog = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> bold = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> textColor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> backgroundColor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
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

    /**
     * Matching is by exact string, so these camel-case spellings must match the JSON keys. Index i
     * is branch i in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")
}
