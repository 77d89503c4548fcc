/*
 * Converts an Amount2 to and from a JSON object with three nullable integers: "ticket_kind_cd",
 * "price" and "id". write emits all three keys every time. read accepts any subset and never fails
 * on a missing key, so {"price": 500} yields Amount2(null, 500, null).
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Amount2

internal object TicketKindAdapter6 : Adapter<Amount2> {
    private val RESPONSE_NAMES = listOf(
        "ticket_kind_cd",
        "price",
        "id",
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount2) {
        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketKindCd)

        writer.name("price")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.price)

        writer.name("id")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.id)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount2 {
        var ticketKindCd: Int? = null
        var price: Int? = null
        var id: Int? = null

        // Branch numbers 0 to 2 follow the order of RESPONSE_NAMES, and any other result ends the
        // loop. A repeated key keeps its last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> price = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                2 -> id = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Amount2(ticketKindCd, price, id)
    }
}
