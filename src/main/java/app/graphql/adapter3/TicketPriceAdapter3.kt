/*
 * Maps one price entry with ticket_kind_cd, price and id to Amount2 and back. CouponDetailAdapter2
 * reads its amount list through this adapter, one element at a time.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Amount2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketPriceAdapter3 : Adapter<Amount2> {
    val RESPONSE_FIELDS = listOf("ticket_kind_cd", "price", "id")

    /**
     * All three keys are optional integers, so a missing key gives a null property and an empty
     * object gives Amount2(null, null, null). Nothing here rejects a zero or negative price.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount2 {
        var ticketKindCd:Int? = null
        var price:Int? = null
        var id:Int? = null

        while (true) {
            when(reader.selectName(RESPONSE_FIELDS)) {
                0 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> price = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                2 -> id = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        return Amount2(ticketKindCd, price, id)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount2) {
        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("price")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.price)
        writer.name("id")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.id)
    }
}
