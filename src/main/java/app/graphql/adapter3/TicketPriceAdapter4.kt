/*
 * Converts a TicketAmount2 to and from JSON: an optional ticket kind code and an optional price,
 * both ints.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.TicketAmount2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketPriceAdapter4 : Adapter<TicketAmount2> {
    val RESPONSE_FIELDS = listOf("ticket_kind_cd", "price")

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TicketAmount2 {
        var ticketKindCd: Int? = null
        var price: Int? = null
        // Names can arrive in any order. For {"price":500,"ticket_kind_cd":2}, selectName returns
        // 1 then 0, giving price 500 and ticketKindCd 2, and the next call ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> price = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key leaves its value null, since neither field is required.
        return TicketAmount2(ticketKindCd, price)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketAmount2,
    ) {
        // Fields are written in list order, ticket_kind_cd first, and both names are always
        // present.
        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticket_kind_cd)
        writer.name("price")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.price)
    }
}
