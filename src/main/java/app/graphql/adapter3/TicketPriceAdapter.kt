/*
 * Reads and writes Amount4 as three optional integers: ticket_kind_cd, price and id. No key is
 * required, so an empty object gives an Amount4 with all three null. write names every key even
 * when its value is null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.Amount4

object TicketPriceAdapter : Adapter<Amount4> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount4 {
        var ticketKindCd: Int? = null
        var price: Int? = null
        var id: Int? = null

        while (true) {
            // Branch 0 is ticket_kind_cd, 1 is price and 2 is id, matching RESPONSE_NAMES; the
            // trailing comma in that list adds no entry.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> price = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                2 -> id = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }


        return Amount4(
            ticketKindCd = ticketKindCd,
            price = price,
            id = id
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount4) {
        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("price")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.price)
        writer.name("id")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf(
        "ticket_kind_cd",
        "price",
        "id",
    )
}
