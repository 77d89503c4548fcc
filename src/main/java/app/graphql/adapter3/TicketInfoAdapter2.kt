/*
 * Converts a UsedTicketInfo3 to and from JSON with "ticket_cd" (nullable int) and "ticket_name"
 * (nullable string). Neither key is required, so an empty object reads as a UsedTicketInfo3 with
 * both fields null. write emits only name/value pairs, and read assumes the reader is already
 * inside the object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UsedTicketInfo3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class TicketInfoAdapter2 : Adapter<UsedTicketInfo3> {
    companion object {
        val instance = TicketInfoAdapter2()
        val fieldNames = listOf("ticket_cd", "ticket_name")
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsedTicketInfo3) {
        writer.name("ticket_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketCd)
        writer.name("ticket_name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.ticketName)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsedTicketInfo3 {
        var ticket_cd: Int? = null
        var ticket_name: String? = null

        // Index 0 is ticket_cd and 1 is ticket_name, following fieldNames; the -1 returned at the
        // end of the object breaks out.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> ticket_cd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> ticket_name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        return UsedTicketInfo3(ticketCd = ticket_cd,
            ticketName = ticket_name,
        )
    }
}
