/*
 * Maps a Hold3 to and from a JSON object holding ticket_kind_cd and num as optional Ints.
 * ForceStopAdapter2 treats the same two keys as required Ints; this adapter uses nullableInt and
 * has no missing-field check, so either value can be null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Hold3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketKindNumAdapter : Adapter<Hold3> {
    val RESPONSE_NAMES = listOf("ticket_kind_cd", "num")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Hold3) {
        writer.name("ticket_kind_cd")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("num")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.num)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Hold3 {
        var ticketKindCd: Int? = null
        var num: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ticketKindCd = Adapters.nullableInt.read(reader, customScalarAdapters)
                1 -> num = Adapters.nullableInt.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // With only num present, e.g. {"num": 2}, the result is Hold3 with ticketKindCd null and
        // num 2.
        return Hold3(
            ticketKindCd = ticketKindCd,
            num = num
        )
    }
}
