/*
 * Encodes and decodes a PurchaseButton3 as a JSON object holding a mandatory string "text" and a
 * mandatory boolean "enable". It uses the same key order and checks as TextEnableAdapter5 but
 * produces the other button type.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.PurchaseButton3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TextEnableV2Adapter : Adapter<PurchaseButton3> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseButton3) {
        writer.name("text")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("enable")
        Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.enable)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButton3 {
        var text: String? = null
        var enable: Boolean? = null
        // Locals stay null until their key is matched. The loop exits through else on any result
        // without a branch, and the null checks below then decide whether the read succeeds.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> text = Adapters.StringAdapter.read(reader, customScalarAdapters)
                1 -> enable = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty object fails at this first check, on "text".
        if (text == null) missingField(reader, "text")
        if (enable == null) missingField(reader, "enable")
        return PurchaseButton3(
            text = text,
            enable = enable,
        )
    }

    val RESPONSE_KEYS = listOf(
        "text",
        "enable",
    )
}
