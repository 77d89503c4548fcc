/*
 * Converts SettlementHistoryList to and from a JSON object holding two optional nested objects.
 * ticket_info is handled by GaldeBexAdapter as TicketInfo, and usageInfos by
 * ReservationDetailsAdapter as UsageInfos. The keys mix snake case and camel case, and
 * RESPONSE_FIELDS must spell them exactly as they appear in the JSON. If either field is absent,
 * read leaves it null and still returns a record.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.SettlementHistoryList
import app.ticket2.TicketInfo
import app.ticket2.UsageInfos
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketInfoAdapter3 : Adapter<SettlementHistoryList> {

    val RESPONSE_FIELDS = listOf("ticket_info", "usageInfos")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettlementHistoryList) {

        writer.name("ticket_info")
        // Wrapped in nullable so that a null ticketInfo can be written. read uses the same
        // composition for the same key.
        Adapters.nullable(Adapters.objectAdapter(GaldeBexAdapter, false))
            .write(writer, customScalarAdapters, value.ticketInfo)

        writer.name("usageInfos")
        Adapters.nullable(Adapters.objectAdapter(ReservationDetailsAdapter, false))
            .write(writer, customScalarAdapters, value.usageInfos)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettlementHistoryList {
        var ticketInfo: TicketInfo? = null
        var usageInfos: UsageInfos? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> ticketInfo = Adapters.nullable(
                    Adapters.objectAdapter(
                        GaldeBexAdapter,
                        false
                    )
                ).read(reader, customScalarAdapters)
                1 -> usageInfos = Adapters.nullable(
                    Adapters.objectAdapter(
                        ReservationDetailsAdapter,
                        false
                    )
                ).read(reader, customScalarAdapters)

                else -> break
            }
        }
        // Given only {"usageInfos":{...}}, the loop matches index 1 once, so the result has
        // usageInfos set and ticketInfo null.
        return SettlementHistoryList(
            ticketInfo = ticketInfo,
            usageInfos = usageInfos,
        )
    }
}
