/*
 * Serialises ForceStopInfo2, a message string plus a list of tickets in which
 * TicketSelectionAdapter handles each element. Both keys are required: read collects them in any
 * order and then throws through missingField when either is absent. Callers therefore receive
 * either a fully populated object or an exception.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ForceStopInfo2
import app.ticket9.ForceStopTicket2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ForceStopAdapter3 : Adapter<ForceStopInfo2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "force_stop_message",
    "force_stop_tickets",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ForceStopInfo2,
  ) {
    writer.name("force_stop_message")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.forceStopMessage)
    writer.name("force_stop_tickets")
    // The list adapter has no nullable wrapper, which matches the non-null forceStopTickets
    // property; each element is written through TicketSelectionAdapter.
    Adapters.list(Adapters.obj(TicketSelectionAdapter, false)).write(writer, customScalarAdapters,
        value.forceStopTickets)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ForceStopInfo2 {
    var forceStopMessage: String? = null
    var forceStopTickets: kotlin.collections.List<ForceStopTicket2>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> forceStopMessage = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> forceStopTickets = Adapters.list(Adapters.obj(TicketSelectionAdapter, false)).read(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    if (forceStopMessage == null) {
      missingField(reader, "force_stop_message")
    }
    // An empty force_stop_tickets array is not null and passes this check; only a missing key
    // reaches missingField.
    if (forceStopTickets == null) {
      missingField(reader, "force_stop_tickets")
    }
    return ForceStopInfo2(
      forceStopMessage!!,
      forceStopTickets!!,
    )
  }
}
