/*
 * Reads and writes a one-key object whose required text string becomes CancelButton2. w calls
 * missingField when text never appears, and the String cast throws if the read value is null. H
 * casts its argument to CancelButton2 and handles the single key.
 */
package app.graphql.adapter

import app.ticket9.CancelButton2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * テキスト型のアダプタ
 */
object TextBlockAdapter : a_2<Any> {
    val RESPONSE_FIELDS: List<String> = listOf("text")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var text: String? = null
        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> text = c_2.a.w(reader, customScalarAdapters).let { it as String }
                else -> break
            }
        }
        if (text == null) {
            missingField(reader, "text")
        }
        // text is smart-cast to String here, because missingField does not return.
        return CancelButton2(text)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        val castValue = value as CancelButton2
        writer.P0("text")
        c_2.a.H(writer, customScalarAdapters, castValue.text)
    }
}
