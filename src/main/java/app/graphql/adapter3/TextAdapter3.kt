/*
 * Converts UsageButton to and from a JSON object with the single key text, which is required: read
 * passes its value through nonNullStringAdapter and reports an absent key through missingField.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UsageButton
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextAdapter3 : Adapter<UsageButton> {

    val RESPONSE_NAMES = listOf(
        "text"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageButton) {
        writer.name("text")
        // write uses the same non-null adapter as read, so both sides treat text as a non-null
        // string.
        Adapters.nonNullStringAdapter.write(writer, customScalarAdapters, value.text)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageButton {

        var text: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A later duplicate text key replaces the earlier value.
                0 -> text = Adapters.nonNullStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If the key text never appears, the loop leaves text null and missingField reports
        // it. An empty object therefore never produces a UsageButton.
        if (text == null) {
            missingField(reader, "text")
        }
        val text1 = text
        return UsageButton(text1)
    }

}
