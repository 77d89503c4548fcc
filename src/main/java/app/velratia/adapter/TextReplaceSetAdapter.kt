/*
 * Converts a text object with text and replaceList to and from ConditionText, reading replaceList
 * entries through ThemeColorsAdapter; ThemeColors is an alias for ReplaceList2. ProductItemAdapter
 * uses it for each condition_text element. Both keys are optional, and an empty object reads as
 * ConditionText(null, null).
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.velratia.ConditionText
import app.velratia.ReplaceList2 as ThemeColors
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextReplaceSetAdapter : Adapter<ConditionText> {
    val RESPONSE_NAMES: List<String> = listOf("text", "replaceList")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConditionText {
        var text: String? = null
        var replaceList: List<ThemeColors?>? = null
        while (true) {
            // selectName returns -1 at the object's end and skips unlisted keys, so extra payload
            // fields are dropped rather than failing the read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> replaceList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters[ThemeColorsAdapter]))).read(reader, customScalarAdapters)
                else -> return ConditionText(text, replaceList)
            }
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConditionText) {
        writer.name("text")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters[ThemeColorsAdapter]))).write(writer, customScalarAdapters, value.replaceList)
    }
}
