/*
 * Converts ReplaceList7, which has six string properties, to and from a JSON object keyed link,
 * url, dialog, bold, textColor and backgroundColor. w reads every field through c_2.f in a loop on
 * reader.G0(fieldNames) and never calls missingField, so a missing key yields null for that
 * property. H calls P0 for all six keys in list order, including keys whose value is null.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ReplaceList7

object LinkTextAdapter2: a_2<ReplaceList7> {
    /**
     * textColor and backgroundColor are camelCase, while the other adapters here use snake_case
     * keys. H repeats each literal, so renaming a key means changing it in both places.
     */
    val fieldNames = listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList7 {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> link = c_2.f.w(reader, customScalarAdapters)
                1 -> url = c_2.f.w(reader, customScalarAdapters)
                2 -> dialog = c_2.f.w(reader, customScalarAdapters)
                // bold is held as a String?, not a Boolean, in both directions.
                3 -> bold = c_2.f.w(reader, customScalarAdapters)
                4 -> textColor = c_2.f.w(reader, customScalarAdapters)
                5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }

        return ReplaceList7(
            link = link,
            url = url,
            dialog = dialog,
            bold = bold,
            textColor = textColor,
            backgroundColor = backgroundColor
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceList7) {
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
