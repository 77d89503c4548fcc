/*
 * Converts a JSON object whose only key is text to and from a PurchaseDetailButton.
 */
package app.graphql.adapter

import app.ticket9.PurchaseDetailButton
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TextAdapter4 : a_2<PurchaseDetailButton> {
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseDetailButton {
        var text: String? = null
        // The loop runs while G0 returns 0, the index of text; a later text key overwrites an
        // earlier one.
        while (reader.G0(RESPONSE_NAMES) == 0) {
            text = c_2.a.w(reader, customScalarAdapters)
        }
        // If no non-null text was read, missingField throws, so every PurchaseDetailButton built
        // here has a text.
        return if (text != null) {
            PurchaseDetailButton(text)
        } else {
            missingField(reader, "text")
        }
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseDetailButton) {
        writer.P0("text")
        c_2.a.H(writer, customScalarAdapters, value.text)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "text",
    )
}
