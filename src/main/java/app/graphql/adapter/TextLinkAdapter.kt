/*
 * Converts an object of six optional string keys (link, url, dialog, bold, textColor and
 * backgroundColor) to ReplaceList3 and back. w has no casts and no missingField checks, so any key
 * missing from the input stays null and a partly filled object is accepted. H casts its argument
 * to ReplaceList3 and takes the keys in RESPONSE_FIELDS order, each through c_2.f as w does.
 */
package app.graphql.adapter

import app.ticket9.ReplaceList3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * rich text型のアダプタ
 */
object TextLinkAdapter : a_2<Any> {
    /** レスポンスのフィールド名 */
    val RESPONSE_FIELDS = listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")

    /**
     * Branch 0 is link and branch 5 is backgroundColor, matching their list positions. Example: an
     * object holding only url and bold yields a ReplaceList3 with those two set and link, dialog,
     * textColor and backgroundColor null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null

        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> link = c_2.f.w(reader, customScalarAdapters)
                1 -> url = c_2.f.w(reader, customScalarAdapters)
                2 -> dialog = c_2.f.w(reader, customScalarAdapters)
                3 -> bold = c_2.f.w(reader, customScalarAdapters)
                4 -> textColor = c_2.f.w(reader, customScalarAdapters)
                5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }

        return ReplaceList3(
            link = link,
            url = url,
            dialog = dialog,
            bold = bold,
            textColor = textColor,
            backgroundColor = backgroundColor,
        )
    }

    /**
     * The literals here must keep the spelling used in RESPONSE_FIELDS, such as the camelCase
     * textColor and backgroundColor, or written output would no longer read back into the same
     * fields.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val castValue = value as ReplaceList3
        writer.P0("link")
        c_2.f.H(writer, customScalarAdapters, castValue.link)
        writer.P0("url")
        c_2.f.H(writer, customScalarAdapters, castValue.url)
        writer.P0("dialog")
        c_2.f.H(writer, customScalarAdapters, castValue.dialog)
        writer.P0("bold")
        c_2.f.H(writer, customScalarAdapters, castValue.bold)
        writer.P0("textColor")
        c_2.f.H(writer, customScalarAdapters, castValue.textColor)
        writer.P0("backgroundColor")
        c_2.f.H(writer, customScalarAdapters, castValue.backgroundColor)
    }
}
