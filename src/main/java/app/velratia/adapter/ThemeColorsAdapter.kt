/*
 * Reads and writes a ReplaceList2 holding two optional colour strings, textColor and
 * backgroundColor. fromJson starts both at null and fills only the keys it finds, so
 * {"textColor":"x"} becomes ReplaceList2(textColor = "x", backgroundColor = null). toJson always
 * writes both names.
 */
package app.velratia.adapter

import app.velratia.ReplaceList2
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThemeColorsAdapter : Adapter<ReplaceList2> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceList2) {
        writer.name("textColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
        writer.name("backgroundColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList2 {
        var _textColor: String? = null
        var _backgroundColor: String? = null
        while (true) {
            // Index 0 is textColor and index 1 is backgroundColor, as listed in responseFields.
            // Any other result ends the loop.
            when (reader.selectName(responseFields)) {
                0 -> _textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ReplaceList2(
            textColor = _textColor,
            backgroundColor = _backgroundColor
        )
    }

    val responseFields = listOf(
        "textColor",
        "backgroundColor"
    )
}
