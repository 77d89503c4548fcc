/*
 * Maps PurchaseButton2 to and from a JSON object with a required string "text" and a required
 * boolean "enable". w reads them into locals and H writes them back in the same order.
 */
package app.graphql.adapter

import app.ticket9.PurchaseButton2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Both keys are required. A missing "text" or "enable" goes to missingField with that key's name instead
 * of producing null.
 */
object ToggleTextAdapter4 : a_2<PurchaseButton2> {
    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PurchaseButton2 {
        var text: String? = null
        var enable: Boolean? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> text = c_2.a.w(reader, customScalarAdapters)
                // enable goes through c_2.d on both sides, while text uses c_2.a, as the other
                // required strings in these adapters do.
                1 -> enable = c_2.d.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws while the constructor arguments are evaluated. JSON with text but no
        // enable therefore never yields a partly filled PurchaseButton2.
        return PurchaseButton2(
            text = text ?: missingField(reader, "text"),
            enable = enable ?: missingField(reader, "enable")
        )
    }

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PurchaseButton2,
    ) {
        writer.P0("text")
        c_2.a.H(writer, customScalarAdapters, value.text)
        writer.P0("enable")
        c_2.d.H(writer, customScalarAdapters, value.enable)
    }

    /**
     * text is index 0 and enable is index 1 in w.
     */
    val fieldNames = listOf(
        "text",
        "enable",
    )
}
