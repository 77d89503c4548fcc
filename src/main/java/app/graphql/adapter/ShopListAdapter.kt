/*
 * Converts a JSON object holding a single shops array into a Facility4 and back. SpotAdapter
 * handles every element of the array.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Facility4
import app.ticket9.Shop5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ShopListAdapter : Adapter<Facility4> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Facility4 {
        var shops: List<Shop5?>? = null
        // The array itself must be present, but each element may be null. A two-element array
        // whose first entry is null reads as a list with a null first entry. A repeated shops key
        // replaces the earlier list.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            shops = Adapters.list(Adapters.nullable(Adapters.adapterOf(SpotAdapter)))
                .read(reader, customScalarAdapters)
        }
        return Facility4(shops ?: missingField(reader, "shops"))
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Facility4) {
        writer.name("shops")
        Adapters.list(Adapters.nullable(Adapters.adapterOf(SpotAdapter)))
            .write(writer, customScalarAdapters, value.shops)
    }

    val RESPONSE_NAMES: List<String> = listOf("shops")
}
