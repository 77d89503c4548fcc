/*
 * Maps an unused-ticket status JSON object to an UnusedTicketInfo and back. Every field is
 * optional and nullable, so read never raises for a missing key, and an empty object yields an
 * UnusedTicketInfo with all five properties null. write emits status, ticket_cd, ticket_name,
 * ticket_kind_cd and limit_at in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UnusedTicketInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketStatusAdapter: Adapter<UnusedTicketInfo> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnusedTicketInfo {
        var status: Int? = null
        var ticketCd: Int? = null
        var ticketName: String? = null
        var ticketKindCd: Int? = null
        var limitAt: String? = null
        while (true) {
            // The snake_case JSON keys land in camelCase locals by index: 1 ticket_cd goes to
            // ticketCd, 3 ticket_kind_cd to ticketKindCd, and 4 limit_at to limitAt.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)

                1 -> ticketCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)

                2 -> ticketName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                3 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)

                // limit_at is kept as a raw string, and this adapter does not parse it into a
                // date.
                4 -> limitAt = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                else -> break
            }
        }
        return UnusedTicketInfo(
            status = status,
            ticketCd = ticketCd,
            ticketName = ticketName,
            ticketKindCd = ticketKindCd,
            limitAt = limitAt
        )
    }

    /**
     * Each written key name matches its entry in RESPONSE_NAMES, so read maps the output back into
     * the same properties.
     */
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

    private val RESPONSE_NAMES: List<String> = listOf(
        "status",
        "ticket_cd",
        "ticket_name",
        "ticket_kind_cd",
        "limit_at"
    )
}
