/*
 * Converts a PurchaseDetailButton, which holds a single required "text" string, to and from JSON.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.PurchaseDetailButton
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextAdapter4 : Adapter<PurchaseDetailButton> {
    val RESPONSE_FIELDS = listOf("text")

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PurchaseDetailButton {
        var text: String? = null
        while (true) {
            // Only index 0 exists, so any other result ends the loop, and a repeated "text" keeps
            // the last value.
            if (reader.selectName(RESPONSE_FIELDS) != 0) {
                break
            } else {
                text = Adapters.stringAdapter.read(reader, customScalarAdapters)
            }
        }
        // missingField throws, so an object without "text" fails here rather than building a
        // button.
        if (text == null) {
            missingField(reader, "text")
        }
        return PurchaseDetailButton(text)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PurchaseDetailButton,
    ) {
        // write uses the non-nullable stringAdapter, matching the required field on read.
        writer.name("text")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)
    }
}
