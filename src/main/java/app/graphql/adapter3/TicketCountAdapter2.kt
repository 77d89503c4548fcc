/*
 * Converts a UsageCount4 to and from a JSON object holding "available" and "used" as nullable
 * integers, the same shape CouponCountAdapter uses for UsageCount3.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UsageCount4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TicketCountAdapter2 : Adapter<UsageCount4> {
    private val RESPONSE_NAMES = listOf("available", "used")

    /**
     * Only name/value pairs are written, and both keys appear even when null. Beginning and ending
     * the object is left to the caller.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageCount4) {
        writer.name("available")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.available)
        writer.name("used")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.used)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageCount4 {
        var available: Int? = null
        var used: Int? = null
        // A selectName result of 0 sets available and 1 sets used; anything else stops reading.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> available = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> used = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return UsageCount4(
            available = available,
            used = used
        )
    }
}
