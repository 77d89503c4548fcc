/*
 * Converts a PurchaseDetailButton1 between JSON and Kotlin through a single required key, "text",
 * which is read and written with c_2.a.
 */
package app.graphql.adapter3

import app.ticket2.PurchaseDetailButton1
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextOnlyAdapter : a_2<PurchaseDetailButton1> {
    val FIELD_NAMES = listOf("text")
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseDetailButton1 {
        var text: String? = null
        loop@do {
            when(reader.G0(FIELD_NAMES)) {
                0 -> text = c_2.a.w(reader, customScalarAdapters)
                else -> break@loop
            }
        } while(true)
        // missingField throws if text was never set, so an empty object fails here instead of
        // producing a null text. Because it returns Nothing, text is non-null for the constructor.
        if (text == null) missingField(reader, "text")
        return PurchaseDetailButton1(text)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseDetailButton1) {
        writer.P0("text")
        c_2.a.H(writer, customScalarAdapters, value.text)
    }
}
