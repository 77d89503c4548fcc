/*
 * Converts a DetailList to and from a JSON object with three integer keys. write emits
 * ticket_kind_cd, amount and num in RESPONSE_NAMES order into an object the caller has opened.
 * read takes them in any order and rejects the object unless all three are present.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.DetailList
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketKindAdapter3 : Adapter<DetailList> {
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DetailList,
  ) {
    writer.name("ticket_kind_cd")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
    writer.name("amount")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.amount)
    writer.name("num")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.num)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailList {
    var ticketKindCd: Int? = null
    var amount: Int? = null
    var num: Int? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES. A key that repeats keeps its last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ticketKindCd = Adapters.intAdapter.read(reader, customScalarAdapters)
        1 -> amount = Adapters.intAdapter.read(reader, customScalarAdapters)
        2 -> num = Adapters.intAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"ticket_kind_cd":2,"amount":500} fails naming "num".
    if (ticketKindCd == null) {
      missingField(reader, "ticket_kind_cd")
    }
    if (amount == null) {
      missingField(reader, "amount")
    }
    if (num == null) {
      missingField(reader, "num")
    }
    // All three arguments are Int, so swapping amount and num here would compile and silently mix
    // them up.
    return DetailList(ticketKindCd, amount, num)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ticket_kind_cd", "amount", "num")
}
