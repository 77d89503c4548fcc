/*
 * Converts ReplaceItemFields to and from GraphQL JSON as six nullable string keys. fromJson is
 * called with the object already open, as ReplaceListAdapter does inside the obj wrapper, and
 * reads keys until none from FIELD_NAMES remain. toJson writes the six keys in FIELD_NAMES order
 * and leaves opening and closing the object to the caller.
 */
package app.model.fields

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReplaceItemFieldsAdapter : Adapter<ReplaceItemFields> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReplaceItemFields {
        var link: String? = null
        var url: String? = null
        var dialog: String? = null
        var bold: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null

        // Each key is matched by its index, so the order in which keys arrive does not matter. A
        // key absent from the JSON leaves its property null, so a missing bold and an explicit
        // null bold give the same result.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> dialog = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> bold = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                5 -> backgroundColor = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                )

                else -> break
            }
        }

        return ReplaceItemFields(
            link = link,
            url = url,
            dialog = dialog,
            bold = bold,
            textColor = textColor,
            backgroundColor = backgroundColor,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReplaceItemFields,
    ) {
        writer.name("link")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)

        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

        writer.name("dialog")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dialog)

        writer.name("bold")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bold)

        writer.name("textColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)

        writer.name("backgroundColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }

    /**
     * Positions 0 to 5 must stay aligned with the when branches; for example, textColor is at 4
     * and backgroundColor is at 5.
     */
    val FIELD_NAMES =
        listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")
}
