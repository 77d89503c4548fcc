/*
 * Converts UnusedTicketInfo to and from a JSON object of five optional snake-case fields: three
 * integers (status, ticket_cd, ticket_kind_cd) and two strings (ticket_name, limit_at). read maps
 * each snake-case key to its camel-case property by index and leaves any absent field null, so no
 * object is rejected for a missing name. write emits all five names in RESPONSE_FIELDS order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UnusedTicketInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketStatusAdapter : Adapter<UnusedTicketInfo> {

    /**
     * Index order is the contract with read: status is 0, ticket_cd 1, ticket_name 2,
     * ticket_kind_cd 3 and limit_at 4.
     */
    val RESPONSE_FIELDS = listOf("status", "ticket_cd", "ticket_name", "ticket_kind_cd", "limit_at")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnusedTicketInfo) {
        writer.name("status")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.status)

        writer.name("ticket_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketCd)

        writer.name("ticket_name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.ticketName)

        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketKindCd)

        writer.name("limit_at")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.limitAt)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnusedTicketInfo {
        var status: Int? = null
        var ticketCd: Int? = null
        var ticketName: String? = null
        var ticketKindCd: Int? = null
        var limitAt: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> status = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> ticketCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                2 -> ticketName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                4 -> limitAt = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                else -> break
            }
        }
        // For {"status":1,"ticket_name":"A"} the loop matches indices 0 and 2, so ticketCd,
        // ticketKindCd and limitAt are null in the result.
        return UnusedTicketInfo(
            status = status,
            ticketCd = ticketCd,
            ticketName = ticketName,
            ticketKindCd = ticketKindCd,
            limitAt = limitAt,
        )
    }

}
