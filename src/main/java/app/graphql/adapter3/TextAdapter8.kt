package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ConfirmButton
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Unlike the other adapters here, text is non-null and uses stringAdapter rather than the nullable
 * variant.
 */
internal object TextAdapter8 : Adapter<ConfirmButton> {
    private val RESPONSE_NAMES = listOf("text")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmButton) {
        writer.name("text")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmButton {
        var text: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // text is null only when its key never matched. In that case missingField
        // receives the reader and the field name, instead of null being passed through.
        return ConfirmButton(
            text = text ?: missingField(reader, "text")
        )
    }
}
