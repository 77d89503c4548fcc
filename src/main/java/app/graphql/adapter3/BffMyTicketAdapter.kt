/*
 * Reads and writes the top-level data of the ticket query, whose single field bffMyTicket is
 * handed to TicketListResponseAdapter in both directions.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BffMyTicket
import app.ticket2.MyTicketQueryData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BffMyTicketAdapter : Adapter<MyTicketQueryData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyTicketQueryData {
        var bffMyTicket: BffMyTicket? = null
        while (true) {

            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> bffMyTicket = Adapters.adapterOf(TicketListResponseAdapter, false).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // bffMyTicket is required: if the key never appeared, the variable is still null and
        // missingField throws, naming the field, instead of building MyTicketQueryData.
        return MyTicketQueryData(
            bffMyTicket = bffMyTicket ?: missingField(reader, "bffMyTicket")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyTicketQueryData) {
        writer.name("bffMyTicket")
        Adapters.adapterOf(TicketListResponseAdapter, false).toJson(writer, customScalarAdapters, value.bffMyTicket)
    }

    /**
     * Declared after the methods but initialised with the object before fromJson can run; index 0
     * is the only branch fromJson handles.
     */
    val RESPONSE_KEYS = listOf("bffMyTicket")
}
