/*
 * Maps a JSON object with id, ticket_kind_cd and price, all read as Int? through c_2.h, to Amount3
 * and back. No field is required, so a missing key leaves its property null instead of throwing.
 */
package app.graphql.adapter

import app.ticket9.Amount3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketPriceAdapter2 : a_2<Amount3> {
    /**
     * Indices in this list feed the when in w. "price" is 2, so a key appended at index 3 needs
     * its own branch, or reaching it ends the loop.
     */
    val fieldNames = listOf(
        "id",
        "ticket_kind_cd",
        "price",
    )

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount3 {
        var _id: Int? = null
        var _ticketKindCd: Int? = null
        var _price: Int? = null
        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> _id = c_2.h.w(reader, customScalarAdapters)
                1 -> _ticketKindCd = c_2.h.w(reader, customScalarAdapters)
                2 -> _price = c_2.h.w(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        return Amount3(
            id = _id,
            ticketKindCd = _ticketKindCd,
            price = _price,
        )
    }


    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount3) {
        writer.P0("id")
        c_2.h.H(writer, customScalarAdapters, value.id)
        writer.P0("ticket_kind_cd")
        c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)
        writer.P0("price")
        c_2.h.H(writer, customScalarAdapters, value.price)
    }
}
