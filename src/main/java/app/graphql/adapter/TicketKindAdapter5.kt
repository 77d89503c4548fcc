/*
 * Converts Price to and from a JSON object of three required integer keys: id, ticket_kind_cd and
 * num. read throws through missingField when one is missing. write chains two writeField calls,
 * each writing a value and then the next key's name.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Price
import app.bff.param.intAdapter
import com.apollographql.apollo3.api.missingField
import util.writeField

object TicketKindAdapter5 : Adapter<Price> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "ticket_kind_cd",
        "num",
    )

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Price {
        // The key id is read into priceId, and an error for its absence names "id".
        var priceId: Int? = null
        var ticketKindCd: Int? = null
        var num: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> priceId = intAdapter.read(reader, customScalarAdapters)
                1 -> ticketKindCd = intAdapter.read(reader, customScalarAdapters)
                2 -> num = intAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Price is built by position, so the order priceId, ticketKindCd, num must match its
        // constructor. All three are Int, so a swap would still compile.
        return Price(
            priceId ?: missingField(reader, "id"),
            ticketKindCd ?: missingField(reader, "ticket_kind_cd"),
            num ?: missingField(reader, "num"),
        )
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Price
    ) {
        // With priceId 1, ticketKindCd 2 and num 3, the output runs "id":1, "ticket_kind_cd":2,
        // "num":3. Each writeField supplies one value plus the following name, and the final
        // intAdapter.write supplies the last value.
        writer.name("id")
        intAdapter.writeField(value.priceId, writer, customScalarAdapters, "ticket_kind_cd")
        intAdapter.writeField(value.ticketKindCd, writer, customScalarAdapters, "num")
        intAdapter.write(writer, customScalarAdapters, value.num)
    }
}
