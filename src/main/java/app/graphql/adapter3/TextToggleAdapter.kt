/*
 * Writes a PurchaseButtonV2 as a JSON object with "text" through Adapters.a and "enable" through
 * Adapters.d, and reads it back, requiring both keys.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.PurchaseButtonV2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TextToggleAdapter : Adapter<PurchaseButtonV2> {
    private val fieldNames = listOf("text", "enable")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseButtonV2) {
        writer.P0("text")
        Adapters.a.write(writer, customScalarAdapters, value.text)
        writer.P0("enable")
        Adapters.d.write(writer, customScalarAdapters, value.enable)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButtonV2 {
        var text: String? = null
        var enable: Boolean? = null
        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> text = Adapters.a.read(reader, customScalarAdapters)
                1 -> enable = Adapters.d.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // These checks run only after the whole object has been read. Apollo's missingField
        // throws, so when both keys are absent only "text" is reported.
        if (text == null) {
            missingField(reader, "text")
        }
        if (enable == null) {
            missingField(reader, "enable")
        }
        // Reaching this line means both "text" and "enable" were found, so neither argument is
        // null here.
        return PurchaseButtonV2(text, enable)
    }
}
