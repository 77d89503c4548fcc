/*
 * Converts a PurchaseButton between JSON and Kotlin. Both of its keys, "text" through c_2.a and
 * "enable" through c_2.d, must be present, and H writes them in that order.
 */
package app.graphql.adapter3

import app.ticket2.PurchaseButton
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextToggleAdapter2 : a_2<PurchaseButton> {
    val FIELD_NAMES = listOf("text", "enable")
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButton {
        var text: String? = null
        var enable: Boolean? = null
        loop@do {
            when(reader.G0(FIELD_NAMES)) {
                0 -> text = c_2.a.w(reader, customScalarAdapters)
                1 -> enable = c_2.d.w(reader, customScalarAdapters)
                else -> break@loop
            }
        } while(true)
        // text is checked before enable, so when both are absent the thrown error names "text".
        // After both checks the two locals are non-null for the constructor.
        if (text == null) missingField(reader, "text")
        if (enable == null) missingField(reader, "enable")
        return PurchaseButton(text, enable)
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseButton) {
        writer.P0("text")
        c_2.a.H(writer, customScalarAdapters, value.text)
        writer.P0("enable")
        c_2.d.H(writer, customScalarAdapters, value.enable)
    }
}
