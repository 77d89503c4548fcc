/*
 * Converts a text object with text and replaceList to and from BenefitsText1, reading each
 * replaceList entry through ColorPairAdapter; ColorPair is an alias for ReplaceList1. Both keys
 * are optional, so an empty object reads as BenefitsText1(null, null), and write always emits both
 * keys. ProductItemAdapter uses it for benefits_text.
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.velratia.BenefitsText1
import app.velratia.ReplaceList1 as ColorPair
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextReplaceAdapter : Adapter<BenefitsText1> {
    val RESPONSE_NAMES: List<String> = listOf("text", "replaceList")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BenefitsText1 {
        var text: String? = null
        var replaceList: List<ColorPair?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // Both the list and each entry may be null, so [null] reads as a one-element list
                // that holds null.
                1 -> replaceList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters[ColorPairAdapter]))).read(reader, customScalarAdapters)
                else -> return BenefitsText1(text, replaceList)
            }
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BenefitsText1) {
        writer.name("text")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters[ColorPairAdapter]))).write(writer, customScalarAdapters, value.replaceList)
    }
}
