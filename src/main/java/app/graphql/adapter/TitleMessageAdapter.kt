/*
 * Converts UsageNotes to and from a JSON object with optional title and message strings. Both
 * fields use the nullable string adapter, and neither is checked after reading.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket.UsageNotes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitleMessageAdapter: Adapter<UsageNotes> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UsageNotes,
  ) {
    writer.name("title")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.title)

    writer.name("message")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.message)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): UsageNotes {
    var title: String? = null
    var message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> title = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        1 -> message = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // With no required keys, an empty object gives UsageNotes(null, null). An object holding only
    // message m gives a null title with message m.
    return UsageNotes(title, message)
  }

  val RESPONSE_KEYS: List<String> = listOf("title", "message")
}
