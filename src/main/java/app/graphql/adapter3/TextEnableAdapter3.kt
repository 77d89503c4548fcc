/*
 * Serializes a PurchaseButton7 as an object with a "text" string and an "enable" boolean. write
 * emits them in RESPONSE_NAMES order, and read collects them by index before building the result.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.PurchaseButton7
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both "text" and "enable" are required. read throws through missingField if
 * either is still null after the loop.
 */
object TextEnableAdapter3 : Adapter<PurchaseButton7> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseButton7) {
        writer.name("text")
        // Non-nullable adapters are used on both sides, so write never emits null for either
        // field.
        Adapters.string.write(writer, customScalarAdapters, value.text)
        writer.name("enable")
        Adapters.boolean.write(writer, customScalarAdapters, value.enable)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButton7 {
        var text: String? = null
        var enable: Boolean? = null
        // Result 0 sets text and 1 sets enable; any other result ends the loop, and a repeated key
        // overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.string.read(reader, customScalarAdapters)
                1 -> enable = Adapters.boolean.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The locals are nullable so the loop can finish before the check. An object with only
        // "text", for example, leaves enable null, and the call fails on "enable".
        return PurchaseButton7(
            text = text ?: missingField(reader,"text"),
            enable = enable ?: missingField(reader,"enable")
        )
    }

    /**
     * Index order must match read's branches: "text" is 0 and "enable" is 1.
     */
    val RESPONSE_NAMES = listOf("text", "enable")

}
