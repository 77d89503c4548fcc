/*
 * Maps a TicketHold to and from an object with three required keys: the integer ticket_kind_cd,
 * the string ticket_kind_name and the integer num. read collects them in any order and throws
 * through missingField on the first absent one, checking in the order ticket_kind_cd,
 * ticket_kind_name, num. write emits all three with the same non-nullable adapters.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.TicketHold
import com.apollographql.apollo3.api.missingField

object TicketKindAdapter: Adapter<TicketHold> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketHold {
        var ticketKindCd: Int? = null
        var ticketKindName: String? = null
        var num: Int? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> ticketKindCd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> ticketKindName = Adapters.stringAdapter.read(reader, customScalarAdapters)
                2 -> num = Adapters.intAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Assignments happen only in matched branches, so a null here means the key never
        // appeared. For an object holding only num, the first check already throws, naming
        // ticket_kind_cd.
        if(ticketKindCd == null)
            missingField(reader, "ticket_kind_cd")
        if(ticketKindName == null)
            missingField(reader, "ticket_kind_name")
        if(num == null)
            missingField(reader, "num")

        return TicketHold(
            ticketKindCd = ticketKindCd,
            ticketKindName = ticketKindName,
            num = num
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketHold) {
        writer.name("ticket_kind_cd")
        Adapters.intAdapter.write(writer, customScalarAdapters,value.ticketKindCd)
        writer.name("ticket_kind_name")
        Adapters.stringAdapter.write(writer, customScalarAdapters,value.ticketKindName)
        writer.name("num")
        Adapters.intAdapter.write(writer, customScalarAdapters,value.num)
    }

    private val RESPONSE_NAMES = listOf(
        "ticket_kind_cd",
        "ticket_kind_name",
        "num"
    )
}
