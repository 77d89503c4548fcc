/*
 * Reads and writes a UsedTicket2 as a JSON object with ticket_kind_cd, num and ticket_kind_name,
 * all three non-null. read collects the keys in any order and rejects an object missing any of
 * them. write emits them in RESPONSE_NAMES order with the same non-null adapters.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UsedTicket2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TicketKindAdapter : Adapter<UsedTicket2> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsedTicket2 {
        var ticket_kind_cd: Int? = null
        var num: Int? = null
        var ticket_kind_name: String? = null
        while (true) {
            // The index from selectName picks the branch: 0 ticket_kind_cd, 1 num, 2
            // ticket_kind_name, and anything else stops reading. A repeated key replaces the
            // earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ticket_kind_cd = Adapters.intAdapter.read(reader, customScalarAdapters)

                1 -> num = Adapters.intAdapter.read(reader, customScalarAdapters)

                2 -> ticket_kind_name = Adapters.stringAdapter.read(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing ticket_kind_cd, num or ticket_kind_name goes to missingField. None of
        // them has a default.
        return UsedTicket2(
            ticketKindCd = ticket_kind_cd ?: missingField(reader, "ticket_kind_cd"),
            num = num ?: missingField(reader, "num"),
            ticketKindName = ticket_kind_name ?: missingField(reader, "ticket_kind_name")
        )
    }

    /**
     * Every model property here is non-null, so each of the three keys is written with an actual
     * value.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsedTicket2) {
        writer.name("ticket_kind_cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("num")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.num)
        writer.name("ticket_kind_name")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.ticketKindName)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "ticket_kind_cd",
        "num",
        "ticket_kind_name"
    )
}
