/*
 * Maps a Hold5 of "ticket_kind_cd", "ticket_kind_name" and "num" to and from JSON, with all three
 * fields required on read.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Hold5
import com.apollographql.apollo3.api.missingField
import util.writeField

object TicketKindAdapter7 : Adapter<Hold5> {
  val RESPONSE_NAMES = listOf("ticket_kind_cd", "ticket_kind_name", "num")

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Hold5
  ) {
    // Only "ticket_kind_cd" and "num" get an explicit writer.name. The key "ticket_kind_name" is
    // handed to writeField, so its emission rests on that helper.
    writer.name("ticket_kind_cd")
    (Adapters.intAdapter).writeField(value.ticketKindCd, writer, customScalarAdapters,
        "ticket_kind_name")
    (Adapters.stringAdapter).write(writer, customScalarAdapters, value.ticketKindName)
    writer.name("num")
    (Adapters.intAdapter).write(writer, customScalarAdapters, value.num)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Hold5 {
    var ticketKindCd: Int? = null
    var ticketKindName: String? = null
    var num: Int? = null

    // Branch numbers follow RESPONSE_NAMES: 0 is "ticket_kind_cd", 1 is "ticket_kind_name" and 2
    // is "num". Keys may come in any order.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ticketKindCd = (Adapters.intAdapter).read(reader, customScalarAdapters)
        1 -> ticketKindName = (Adapters.stringAdapter).read(reader, customScalarAdapters)
        2 -> num = (Adapters.intAdapter).read(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run in list order, so an object lacking both "ticket_kind_name" and "num" reports
    // "ticket_kind_name". After them, missingField's Nothing return makes all three values
    // non-null.
    if (ticketKindCd == null) {
      missingField(reader, "ticket_kind_cd")
    }

    if (ticketKindName == null) {
      missingField(reader, "ticket_kind_name")
    }

    if (num == null) {
      missingField(reader, "num")
    }

    return Hold5(
      ticketKindCd = ticketKindCd,
      num = num,
      ticketKindName = ticketKindName,
    )
  }
}
