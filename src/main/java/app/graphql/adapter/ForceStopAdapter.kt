/*
 * Converts ForceStopInfo to and from a JSON object that holds a required message string and a
 * required list of tickets, with each ticket handled by ForceStopAdapter2. read fails through
 * missingField unless both keys appear.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ForceStopInfo
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ForceStopTicket

object ForceStopAdapter: Adapter<ForceStopInfo> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ForceStopInfo,
  ) {
    writer.name("force_stop_message")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.forceStopMessage)

    writer.name("force_stop_tickets")
    // The element adapter is not wrapped in Adapters.nullable, matching forceStopTickets being a
    // list of non-null ForceStopTicket values.
    Adapters.list(Adapters.wrap(ForceStopAdapter2, false)).writeList(writer, customScalarAdapters, value.forceStopTickets)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ForceStopInfo {
    var forceStopMessage: String? = null
    var forceStopTickets: List<ForceStopTicket>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> forceStopMessage = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> forceStopTickets = Adapters.list(Adapters.wrap(ForceStopAdapter2, false)).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in this order, so an object missing both keys reports force_stop_message. An
    // empty list still passes, since only an absent key leaves the variable null.
    if (forceStopMessage == null) {
      missingField(reader, "force_stop_message")
    }
    if (forceStopTickets == null) {
      missingField(reader, "force_stop_tickets")
    }
    return ForceStopInfo(forceStopMessage, forceStopTickets)
  }

  val RESPONSE_KEYS: List<String> = listOf("force_stop_message", "force_stop_tickets")
}
