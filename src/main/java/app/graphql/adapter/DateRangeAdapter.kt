/*
 * Reads and writes the start/end/order triple of Display, where every field is optional: an absent
 * key and a JSON null both leave the property null, so fromJson never fails on a missing key.
 */
package app.graphql.adapter

import app.ticket9.Display
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DateRangeAdapter : Adapter<Display> {

    val RESPONSE_NAMES = listOf("start", "end", "order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Display {
        var start: String? = null
        var end: String? = null
        var order: Int? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> start = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> end = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // order is read as a nullable integer, so a JSON null or a missing key gives null
            // rather than 0.
            2 -> order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            else -> return Display(
                start = start,
                end = end,
                order = order
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Display
    ) {
        // toJson always emits all three keys and writes JSON null for absent values, so a Display
        // read from {} is written back as three null fields.
        writer.name("start")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.start)
        writer.name("end")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.end)
        writer.name("order")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.order)
    }
}
