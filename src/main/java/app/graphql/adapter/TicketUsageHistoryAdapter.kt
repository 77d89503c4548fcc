/*
 * Reads and writes the object holding one required field, ticketUsageHistory, whose content is
 * handled by TicketListResultAdapter wrapped through Adapters.obj with false.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.TicketUsageHistory2
import app.ticket9.TicketUsageHistoryData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketUsageHistoryAdapter: Adapter<TicketUsageHistoryData> {
    val FIELD_NAMES = listOf("ticketUsageHistory")

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketUsageHistoryData
    ) {
        writer.name("ticketUsageHistory")
        // The key name is written first, then the nested adapter writes the value that belongs to
        // that key.
        Adapters.obj(TicketListResultAdapter, false).write(writer, customScalarAdapters, value.ticketUsageHistory)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TicketUsageHistoryData {
        var ticketUsageHistory: TicketUsageHistory2? = null
        // Keeps reading while the next selected name is ticketUsageHistory. A repeated key
        // replaces the earlier value, and the loop stops on the first other result.
        while (reader.selectName(FIELD_NAMES) == 0) {
            ticketUsageHistory = Adapters.obj(TicketListResultAdapter, false).read(reader, customScalarAdapters)
        }

        // Unlike the nullable fields in the other adapters, this field is required. If the key
        // never appeared, throwMissingField is called instead of building the data with null.
        return TicketUsageHistoryData(
           ticketUsageHistory ?: reader.throwMissingField("ticketUsageHistory")
        )
    }
}
