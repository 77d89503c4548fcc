/*
 * Converts a Hold2 to and from a JSON object with three fields, all required. read throws through
 * missingField for the first absent field, checking ticket_kind_cd, ticket_kind_name and num in
 * that order; write emits them in the same order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Hold2
import com.apollographql.apollo3.api.missingField
import util.ParcelUtils

object TicketKindAdapter2 : Adapter<Hold2> {
  val FIELD_NAMES = listOf("ticket_kind_cd", "ticket_kind_name", "num")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Hold2 {
    var ticketKindCd: Int? = null
    var ticketKindName: String? = null
    var num: Int? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> ticketKindCd = Adapters.IntAdapter.read(reader, customScalarAdapters)
        1 -> ticketKindName = Adapters.StringAdapter.read(reader, customScalarAdapters)
        2 -> num = Adapters.IntAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    if (ticketKindCd == null) {
      missingField(reader, "ticket_kind_cd")
    }
    if (ticketKindName == null) {
      missingField(reader, "ticket_kind_name")
    }
    if (num == null) {
      missingField(reader, "num")
    }
    return Hold2(ticketKindCd, ticketKindName, num)
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Hold2) {
    writer.name("ticket_kind_cd")
    // The "ticket_kind_name" key has no writer.name call of its own; it is passed to
    // ParcelUtils.writeWithName with the code and IntAdapter. This call must stay directly before
    // the ticketKindName write.
    ParcelUtils.writeWithName(value.ticketKindCd, Adapters.IntAdapter, writer, customScalarAdapters, "ticket_kind_name")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.ticketKindName)
    writer.name("num")
    Adapters.IntAdapter.write(writer, customScalarAdapters, value.num)
  }
}
