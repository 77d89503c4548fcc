/*
 * Converts a JSON object with an items list to and from GaldeBexInfo, reading and writing each
 * element with ItemOptionAdapter.
 */
package app.graphql.adapter

import app.ticket9.GaldeBexInfo
import app.ticket9.Item3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * GaldeBexInfo has the single required key "items".
 */
object ItemsAdapter2 : a_2<GaldeBexInfo> {
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GaldeBexInfo {
        var items: List<Item3>? = null
        // Only index 0 keeps the loop going; a repeated items key replaces the earlier list, and
        // the first other index ends reading.
        while (reader.G0(RESPONSE_NAMES) == 0) {
            items =
                c_2.a(c_2.c(ItemOptionAdapter, false)).w(reader, customScalarAdapters)
        }
        // missingField throws, so GaldeBexInfo is never built without a list, although an empty
        // list still passes.
        return if (items != null) {
            GaldeBexInfo(items)
        } else {
            missingField(reader, "items")
        }
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GaldeBexInfo) {
        writer.P0("items")
        c_2.a(c_2.c(ItemOptionAdapter, false)).X(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "items",
    )
}
