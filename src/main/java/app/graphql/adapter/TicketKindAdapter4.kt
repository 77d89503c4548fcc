/*
 * Reads and writes Total, a pair of Int? values under the keys ticket_kind_cd and num, through
 * c_2.h in both directions. w fills the two locals from a loop on reader.G0(fieldNames) and builds
 * Total with no missingField check, so either value may come back null. TicketNumAdapter2 uses the
 * same two keys but goes through c_2.b and requires both.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Total

object TicketKindAdapter4: a_2<Total> {
    val fieldNames = listOf("ticket_kind_cd", "num")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Total {
        var ticketKindCd: Int? = null
        var num: Int? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> ticketKindCd = c_2.h.w(reader, customScalarAdapters)
                1 -> num = c_2.h.w(reader, customScalarAdapters)
                else -> break
            }
        }

        return Total(
            ticketKindCd = ticketKindCd,
            num = num
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Total) {
        writer.P0("ticket_kind_cd")
        c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)
        writer.P0("num")
        c_2.h.H(writer, customScalarAdapters, value.num)
    }
}
