/*
 * Maps ConfirmButton to a JSON object with one required string key, text, and back.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ConfirmButton
import com.apollographql.apollo3.api.missingField

object TextAdapter3 : Adapter<ConfirmButton> {
    val RESPONSE_NAMES = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmButton {
        var text: String? = null
        // Any result other than 0 ends the loop, so text is the only value this adapter reads, and
        // a repeated text key keeps its last value.
        loop@ while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // With no text key, e.g. {}, missingField throws and no ConfirmButton is built.
        if (text == null) {
            missingField(reader, "text")
        }
        return ConfirmButton(text = text)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmButton) {
        writer.name("text")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
