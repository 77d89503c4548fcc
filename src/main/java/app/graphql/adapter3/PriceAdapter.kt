/*
 * Writes a TicketKindInfo as a JSON object with "name" and "price" and reads one back. "name" goes
 * through Adapters.f and "price" through Adapters.h on both sides.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.TicketKindInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceAdapter : Adapter<TicketKindInfo> {
    private val fieldNames = listOf("name", "price")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketKindInfo) {
        writer.P0("name")
        Adapters.f.write(writer, customScalarAdapters, value.name)

        writer.P0("price")
        Adapters.h.write(writer, customScalarAdapters, value.price)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketKindInfo {
        var name: String? = null
        var price: Int? = null
        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> name = Adapters.f.read(reader, customScalarAdapters)
                // No check follows the loop. An object without "price" gives a TicketKindInfo
                // whose price is null, and no missing field is reported.
                1 -> price = Adapters.h.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TicketKindInfo(name, price)
    }
}
