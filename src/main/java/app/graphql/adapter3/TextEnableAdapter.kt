/*
 * Converts a two-field object, a text label and an enable flag, into PurchaseButton8 and back. It
 * reads until no listed name remains and writes text, then enable.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.PurchaseButton8
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * text and enable are both required. They use non-null adapters, and a missing key goes to
 * missingField.
 */
object TextEnableAdapter : Adapter<PurchaseButton8> {

    val RESPONSE_KEYS = listOf(
        "text",
        "enable"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButton8 {
        // Both start as null only so that absence can be detected; the checks after the loop turn
        // them into non-null constructor arguments.
        var text: String? = null
        var enable: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> text = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // enable is the only field read as a Boolean, and it has no default, so false is
                // never assumed for a missing key.
                1 -> enable = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The missingField check for text runs first, so when both keys are missing the exception
        // names text.
        return PurchaseButton8(
            text = text ?: missingField(reader, "text"),
            enable = enable ?: missingField(reader, "enable")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseButton8) {
        writer.name("text")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.text)

        writer.name("enable")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.enable)
    }
}
