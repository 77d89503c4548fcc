/*
 * Converts a UsedTicketInfo to and from a JSON object with three optional integers and two
 * optional strings, none of which is checked on read. write always emits all five keys, so null
 * properties appear as explicit JSON nulls. read leaves any key that does not arrive as null and
 * builds the result from whatever it found.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UsedTicketInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TicketAdapter : Adapter<UsedTicketInfo> {
      public val FIELD_NAMES: List<String> = listOf("status", "ticket_cd", "ticket_name",
      "ticket_kind_cd", "limit_at")

      override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UsedTicketInfo,
  ) {
        writer.name("status")
        // Each key must use the same adapter here as in its read branch: status, ticket_cd and
        // ticket_kind_cd are nullable integers, and ticket_name and limit_at are nullable strings.
        Adapters.nullableInt.write(writer, customScalarAdapters, value.status)
        writer.name("ticket_cd")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.ticketCd)
        writer.name("ticket_name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.ticketName)
        writer.name("ticket_kind_cd")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("limit_at")
        Adapters.nullableString.write(writer, customScalarAdapters, value.limitAt)
      }

      override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UsedTicketInfo {
        var status_: Int? = null
        var ticketCd_: Int? = null
        var ticketName_: String? = null
        var ticketKindCd_: Int? = null
        var limitAt_: String? = null


        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> status_ = Adapters.nullableInt.read(reader, customScalarAdapters)
            1 -> ticketCd_ = Adapters.nullableInt.read(reader, customScalarAdapters)
            2 -> ticketName_ = Adapters.nullableString.read(reader, customScalarAdapters)
            3 -> ticketKindCd_ = Adapters.nullableInt.read(reader, customScalarAdapters)
            4 -> limitAt_ = Adapters.nullableString.read(reader, customScalarAdapters)
            else -> break
          }
        }



        // An empty object gives a UsedTicketInfo with all five fields null, and a key sent twice
        // keeps its last value.
        return UsedTicketInfo(
          status = status_,
          ticketCd = ticketCd_,
          ticketName = ticketName_,
          ticketKindCd = ticketKindCd_,
          limitAt = limitAt_
        )
      }
}
