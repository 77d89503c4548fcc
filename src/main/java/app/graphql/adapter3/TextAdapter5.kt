/*
 * Reads and writes PurchaseDetailButton2 as a JSON object whose only field, text, is a required
 * string. The same stringAdapter is used in both directions, so a written value reads back
 * unchanged.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.PurchaseDetailButton2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextAdapter5 : Adapter<PurchaseDetailButton2> {

    val RESPONSE_FIELDS = listOf("text")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseDetailButton2) {

        writer.name("text")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseDetailButton2 {
        var text: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> text = Adapters.stringAdapter.read(reader, customScalarAdapters)

                else -> break
            }
        }
        // An object without text, such as {}, leaves text null, and missingField then throws
        // instead of returning a PurchaseDetailButton2.
        if (text == null) {
            missingField(reader, "text")
        }
        return PurchaseDetailButton2(text)
    }
}
