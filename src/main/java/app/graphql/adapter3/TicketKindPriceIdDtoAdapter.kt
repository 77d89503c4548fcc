/*
 * Reads the same three snake_case integer keys as TicketKindPriceIdAdapter but produces
 * TicketAmountWithId, so the two adapters share one JSON shape while targeting different types.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.TicketAmountWithId
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketKindPriceIdDtoAdapter : Adapter<TicketAmountWithId> {

    /**
     * The keys and their indices are identical to those in TicketKindPriceIdAdapter, so a change
     * to these field names has to be made in both lists.
     */
    val RESPONSE_KEYS = listOf(
        "ticket_kind_cd",
        "price",
        "id"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketAmountWithId {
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

        // These are positional Int? arguments: for {"price":300} the call is
        // TicketAmountWithId(null, 300, null), so the meaning of each slot depends on the
        // constructor's parameter order.
        return TicketAmountWithId(ticketKindCd, price, id)
    }

    /**
     * Emits ticket_kind_cd, price and id in that order, naming each field even when its value is
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketAmountWithId) {
        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.ticket_kind_cd)

        writer.name("price")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.price)

        writer.name("id")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
