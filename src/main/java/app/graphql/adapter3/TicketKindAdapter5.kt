/*
 * Converts between a JSON object and TicketAmountDetail with three optional int keys:
 * ticket_kind_cd, price and id. fromJson fills whichever keys appear and returns when selectName
 * reports no further listed key. toJson writes all three names in list order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.TicketAmountDetail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketKindAdapter5 : Adapter<TicketAmountDetail> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketAmountDetail {
        var ticketKindCd: Int? = null
        var price: Int? = null
        var id: Int? = null
        // No key is required, so an empty object gives TicketAmountDetail(null, null, null). A
        // repeated key keeps its last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> ticketKindCd = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> price = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> return TicketAmountDetail(ticketKindCd, price, id)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketAmountDetail
    ) {
        writer.name("ticket_kind_cd")
        // The model property is ticket_kind_cd, named like the wire key rather than like the
        // camelCase local ticketKindCd used in fromJson.
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.ticket_kind_cd)
        writer.name("price")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)
        writer.name("id")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val FIELD_NAMES = listOf("ticket_kind_cd", "price", "id")
}
