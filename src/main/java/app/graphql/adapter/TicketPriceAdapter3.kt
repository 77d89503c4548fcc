/*
 * Converts an Amount4 to and from a JSON object with three optional integer keys: "id",
 * "ticket_kind_cd" and "price". toJson writes all three in that order. fromJson reads them in any
 * order by index into RESPONSE_NAMES and never rejects input for a missing key, so an empty object
 * gives an Amount4 with all fields null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Amount4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketPriceAdapter3 : Adapter<Amount4> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount4) {
        writer.name("id")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("ticket_kind_cd")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("price")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount4 {
        var id: Int? = null
        var ticketKindCd: Int? = null
        var price: Int? = null

        // A key that appears twice keeps its later value. The loop stops once selectName finds no
        // further matching key.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> ticketKindCd = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> price = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Amount4(
            id = id,
            ticketKindCd = ticketKindCd,
            price = price
        )
    }

    /**
     * Index i selects branch i in fromJson, so reordering this list without the branches would
     * swap fields, for example id and price.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "ticket_kind_cd", "price")
}
