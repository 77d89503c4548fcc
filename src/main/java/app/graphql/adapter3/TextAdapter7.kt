/*
 * Converts a TicketDetailButton to and from JSON as one required string under "text", using the
 * non-null STRING_ADAPTER in both directions.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.TicketDetailButton
import com.apollographql.apollo3.api.missingField

object TextAdapter7: Adapter<TicketDetailButton> {
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketDetailButton) {
    writer.name("text")
    Adapters.STRING_ADAPTER.write(writer, customScalarAdapters, value.text)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketDetailButton {
    var text: String? = null
    while (true) {
      // Any selectName result other than 0 stops reading. A repeated "text" overwrites the earlier
      // value.
      when (reader.selectName(KEYS)) {
        0 -> text = Adapters.STRING_ADAPTER.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without "text", such as {}, fails here through missingField rather than producing
    // a button with null text.
    if (text == null) missingField(reader, "text")
    return TicketDetailButton(text)
  }

  private val KEYS: List<String> = listOf(
    "text"
  )
}
