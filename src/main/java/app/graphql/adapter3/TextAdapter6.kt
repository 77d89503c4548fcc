/*
 * Converts a TicketDetailButton1 to and from a JSON object with one required string key, text,
 * inside an object the caller opens and closes.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.missingField
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.StringAdapter
import app.ticket2.TicketDetailButton1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextAdapter6 : Adapter<TicketDetailButton1> {
    val FIELD_NAMES = listOf(
        "text"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketDetailButton1) {
        writer.name("text")
        StringAdapter.write(writer, customScalarAdapters, value.text)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketDetailButton1 {
        var _text: String? = null

        // The loop keeps only the last text value it sees and stops on any selectName result other
        // than 0.
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _text = StringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }

        }
        // If no text key was matched before the loop ended, missingField throws instead of
        // building the button.
        return TicketDetailButton1(
            text = _text ?: missingField(reader, "text")
        )
    }
}
