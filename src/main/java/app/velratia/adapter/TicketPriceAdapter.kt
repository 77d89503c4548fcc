/*
 * Converts an object with ticket_kind_cd and price to and from Amount, mapping the snake_case key
 * ticket_kind_cd to the property ticketKindCd. Both integers are optional: an absent or null key
 * leaves its field null, so {"price": 500} reads as Amount(null, 500). write always emits both
 * keys.
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.velratia.Amount
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketPriceAdapter : Adapter<Amount> {
    val RESPONSE_NAMES: List<String> = listOf("ticket_kind_cd", "price")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount {
        var ticketKindCd: Int? = null
        var price: Int? = null
        while (true) {
            // Keys may come in either order, and a repeated key keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> price = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                else -> return Amount(ticketKindCd, price)
            }
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount) {
        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("price")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.price)
    }
}
