/*
 * Handles the same two keys as ThemeColorsAdapter, textColor and backgroundColor, but builds
 * ReplaceList rather than ReplaceList2. The two adapters are therefore not interchangeable even
 * though their JSON shape is identical. Both strings are optional, and this adapter checks no
 * colour format.
 */
package app.velratia.adapter

import app.velratia.ReplaceList
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThemeColorsVariantAdapter : Adapter<ReplaceList> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceList) {
        writer.name("textColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
        writer.name("backgroundColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList {
        var _textColor: String? = null
        var _backgroundColor: String? = null
        while (true) {
            // The when branches depend on the responseFields order. An object with neither key
            // yields ReplaceList(null, null) instead of an error.
            when (reader.selectName(responseFields)) {
                0 -> _textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ReplaceList(
            textColor = _textColor,
            backgroundColor = _backgroundColor
        )
    }

    val responseFields = listOf(
        "textColor",
        "backgroundColor"
    )
}
