/*
 * Converts UsedTicketInfo to and from JSON with an integer ticket_cd and a string ticket_name,
 * both optional. read matches the snake_case JSON keys and maps them to the camelCase properties
 * ticketCd and ticketName. write emits those keys back verbatim.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UsedTicketInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TicketDataAdapter: Adapter<UsedTicketInfo> {
    val fieldNames = listOf("ticket_cd", "ticket_name")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsedTicketInfo {
        var ticketCd: Int? = null
        var ticketName: String? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // Index 0 is ticket_cd and index 1 is ticket_name, in the order of fieldNames.
                // Swapping the list would swap which adapter reads which key.
                0 -> ticketCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> ticketName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return UsedTicketInfo(
                ticketCd = ticketCd,
                ticketName = ticketName
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsedTicketInfo) {
        writer.name("ticket_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketCd)
        writer.name("ticket_name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.ticketName)
    }
}
