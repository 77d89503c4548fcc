/*
 * Converts a UsageCount3 to and from a JSON object with the two nullable integer keys "available"
 * and "used". write emits only the name/value pairs, so the caller owns opening and closing the
 * enclosing object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UsageCount3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CouponCountAdapter : Adapter<UsageCount3> {
    /**
     * Each name's position is the index read matches on: 0 fills available and 1 fills used.
     */
    private val RESPONSE_NAMES = listOf("available", "used")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageCount3) {
        writer.name("available")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.available)
        writer.name("used")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.used)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageCount3 {
        var available: Int? = null
        var used: Int? = null
        // Any selectName result other than 0 or 1 ends the loop. A key seen twice keeps its last
        // value, and a key that never appears leaves its field null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> available = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> used = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return UsageCount3(
            available = available,
            used = used
        )
    }
}
