/*
 * Maps Amount9, three nullable integers keyed ticket_kind_cd, price and id, to and from JSON. read
 * collects whichever keys arrive and constructs Amount9 after the object's last key. write outputs
 * all three names in list order, each followed by its integer or null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Amount9
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TicketKindAdapter3: Adapter<Amount9> {
    /**
     * All three fields use the same integer adapter, so reordering this list would not fail at
     * runtime. It would silently put, for example, the price value into ticketKindCd.
     */
    val fieldNames = listOf("ticket_kind_cd", "price", "id")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount9 {
        var ticketKindCd: Int? = null
        var price: Int? = null
        var id: Int? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> price = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                2 -> id = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Amount9(
                ticketKindCd = ticketKindCd,
                price = price,
                id = id
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount9) {
        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("price")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.price)
        writer.name("id")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.id)
    }
}
