/*
 * Converts UsageButton2, which carries one mandatory text string read and written through c_2.a. w
 * breaks out of its key loop on any index other than 0 and then builds the object. H always writes
 * the text key.
 */
package app.graphql.adapter3

import app.ticket2.UsageButton2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TextAdapter2: a_2<UsageButton2> {
    /**
     * text is mandatory. An absent key goes to missingField rather than yielding a null text.
     */
    private val RESPONSE_NAMES = listOf("text")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageButton2 {
        var text: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> text =
                    c_2.a.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the text key arrived more than once, the last value read is the one kept.
        return UsageButton2(
            text = text ?: missingField(reader, "text")
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageButton2) {
        writer.P0("text")
        c_2.a.H(writer, customScalarAdapters, value.text)

    }

}
