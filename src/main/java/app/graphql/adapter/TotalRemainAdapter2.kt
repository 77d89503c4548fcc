/*
 * Converts a Stock3 to and from a JSON object with two optional integer keys, "total" and
 * "remain". Neither key is required, and no check relates the two values, so fromJson accepts a
 * remain larger than total.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Stock3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TotalRemainAdapter2 : Adapter<Stock3> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stock3) {
        writer.name("total")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
        writer.name("remain")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.remain)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stock3 {
        var total: Int? = null
        var remain: Int? = null

        // Keys may come in either order. An absent key leaves its field null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> total = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> remain = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Stock3(
            total = total,
            remain = remain
        )
    }

    val RESPONSE_NAMES: List<String> = listOf("total", "remain")
}
