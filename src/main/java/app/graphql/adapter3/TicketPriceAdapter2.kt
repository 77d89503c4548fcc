/*
 * Reads and writes Amount7 with three optional integer keys: ticket_kind_cd, price and id. Absent
 * keys leave null, and write emits them in FIELD_NAMES order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.Amount7

object TicketPriceAdapter2: Adapter<Amount7> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount7 {
        var ticketKindCode: Int? = null
        var price: Int? = null
        var id: Int? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> ticketKindCode = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                    1 -> price = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                    2 -> id = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)

                    else -> break
                }
            }
        // Amount7 is built positionally, so the arguments rely on its constructor order. All three
        // are Int?, so reordering either side would still compile yet silently swap values, for
        // example a price of 500 landing in ticket_kind_cd.
        return Amount7(ticketKindCode, price, id)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount7) {
        writer.name("ticket_kind_cd")
        // The Kotlin property keeps the snake_case name ticket_kind_cd, unlike the local
        // ticketKindCode used in read.
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticket_kind_cd)
        writer.name("price")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.price)
        writer.name("id")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.id)
    }

    private val FIELD_NAMES = listOf(
        "ticket_kind_cd",
        "price",
        "id",
    )
}
