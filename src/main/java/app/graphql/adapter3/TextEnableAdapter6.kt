/*
 * Converts a PurchaseButton5 to and from a JSON object with two required keys, a string text and a
 * boolean enable, working inside an object the caller has opened.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.missingField
import app.bff.param.Adapter
import app.bff.param.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.StringAdapter
import app.ticket2.PurchaseButton5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextEnableAdapter6 : Adapter<PurchaseButton5> {
    /**
     * text is index 0 and enable is index 1 in read's when, so the branches must stay in step with
     * this order.
     */
    val FIELD_NAMES = listOf(
        "text",
        "enable"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseButton5) {
        writer.name("text")
        StringAdapter.write(writer, customScalarAdapters, value.text)

        writer.name("enable")
        BooleanAdapter.write(writer, customScalarAdapters, value.enable)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButton5 {
        var _text: String? = null
        var _enable: Boolean? = null

        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _text = StringAdapter.read(reader, customScalarAdapters)
                1 -> _enable = BooleanAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }

        }
        // Each key is checked on its own, with text checked first. An object that has text but no
        // enable still throws through missingField for enable.
        return PurchaseButton5(
            text = _text ?: missingField(reader, "text"),
            enable = _enable ?: missingField(reader, "enable")
        )
    }
}
