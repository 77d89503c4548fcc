/*
 * Converts an object of three optional integers into Amount and back, keeping the snake_case JSON
 * names ticket_kind_cd, price and id in both directions.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Amount
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketKindPriceIdAdapter : Adapter<Amount> {

    val RESPONSE_KEYS = listOf(
        "ticket_kind_cd",
        "price",
        "id"
    )
    /**
     * Any selectName result other than 0, 1 or 2 ends the loop, and any of the three keys that is
     * missing leaves its integer null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount {
        var ticketKindCd: Int? = null
        var price: Int? = null
        var id: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> ticketKindCd = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> price = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are passed by position and all three are Int?, so the compiler cannot
        // catch a mismatch with Amount's parameter order. For
        // {"ticket_kind_cd":2,"price":500,"id":7}, the call is Amount(2, 500, 7).
        return Amount(ticketKindCd, price, id)
    }

    /**
     * Writes all three names in key order, using the snake_case property ticket_kind_cd to match
     * the JSON name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount) {
        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.ticket_kind_cd)

        writer.name("price")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.price)

        writer.name("id")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
