/*
 * Converts a text object with text and replaceList to and from BenefitsText, reading replaceList
 * entries through ThemeColorsVariantAdapter; ThemeColorsVariant is an alias for ReplaceList. Both
 * keys are optional: missing ones stay null, and an empty object gives BenefitsText(null, null).
 * It has the same key shape as TextReplaceAdapter but produces different types, so edits to one do
 * not carry over to the other.
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.velratia.BenefitsText
import app.velratia.ReplaceList as ThemeColorsVariant
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextReplaceGroupAdapter : Adapter<BenefitsText> {
    val RESPONSE_NAMES: List<String> = listOf("text", "replaceList")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BenefitsText {
        var text: String? = null
        var replaceList: List<ThemeColorsVariant?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // Accepts both a null list and null entries, matching List<ThemeColorsVariant?>?.
                1 -> replaceList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters[ThemeColorsVariantAdapter]))).read(reader, customScalarAdapters)
                else -> return BenefitsText(text, replaceList)
            }
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BenefitsText) {
        writer.name("text")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters[ThemeColorsVariantAdapter]))).write(writer, customScalarAdapters, value.replaceList)
    }
}
