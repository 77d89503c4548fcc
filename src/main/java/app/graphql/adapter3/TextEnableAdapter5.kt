/*
 * Maps a PurchaseButton2 to a JSON object with a required string "text" and a required boolean
 * "enable". read collects both keys in any order and then rejects the object through missingField
 * if either was never seen, so a result it returns carries both values.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.PurchaseButton2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TextEnableAdapter5 : Adapter<PurchaseButton2> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseButton2) {
        writer.name("text")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("enable")
        Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.enable)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButton2 {
        var text: String? = null
        var enable: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> text = Adapters.StringAdapter.read(reader, customScalarAdapters)
                1 -> enable = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in this order, so when both keys are absent the failure names "text". A
        // present "enable": false still passes, because only null is rejected.
        if (text == null) missingField(reader, "text")
        if (enable == null) missingField(reader, "enable")
        return PurchaseButton2(
            text = text,
            enable = enable,
        )
    }

    val RESPONSE_KEYS = listOf(
        "text",
        "enable",
    )
}
