/*
 * Converts Amount3 to and from a JSON object with three integer keys: ticket_kind_cd, price and
 * id. The wire keys are snake_case or shortened, so id fills the property amountId and
 * ticket_kind_cd fills ticketKindCd. All three are optional on read and default to null.
 */
package app.graphql.adapter3

import app.ticket2.Amount3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketKindAdapter4 : a_2<Amount3> {
    val FIELD_NAMES = listOf(
        "ticket_kind_cd",
        "price",
        "id",
    )

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Amount3,
    ) {
        writer.P0("ticket_kind_cd")
        c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)
        writer.P0("price")
        c_2.h.H(writer, customScalarAdapters, value.price)
        // The key written is id, not amountId. Renaming the property must not change this string,
        // because w looks up the same list entry.
        writer.P0("id")
        c_2.h.H(writer, customScalarAdapters, value.amountId)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount3 {
        var __ticketKindCd: Int? = null
        var __price: Int? = null
        var __amountId: Int? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> __ticketKindCd = c_2.h.w(reader, customScalarAdapters)
                1 -> __price = c_2.h.w(reader, customScalarAdapters)
                2 -> __amountId = c_2.h.w(reader, customScalarAdapters)
                else -> break
            }
        }
        return Amount3(
            ticketKindCd = __ticketKindCd,
            price = __price,
            amountId = __amountId,
        )
    }
}
