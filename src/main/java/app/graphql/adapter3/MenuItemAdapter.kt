/*
 * Converts TransportationCategoryList to and from a JSON object with the string keys type, name
 * and displayOrder, none of them required. read matches keys by their index in RESPONSE_NAMES, in
 * any order, and builds the result even when all three are missing.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.TransportationCategoryList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MenuItemAdapter : Adapter<TransportationCategoryList> {

    val RESPONSE_NAMES = listOf(
        "type",
        "name",
        "displayOrder"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransportationCategoryList) {
        writer.name("type")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.type)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("displayOrder")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.displayOrder)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransportationCategoryList {

        var type: String? = null
        var name: String? = null
        var displayOrder: String? = null

        // A repeated key overwrites the earlier value, and any selectName result other than 0, 1
        // or 2 ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> displayOrder = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // With no missingField check, absent keys yield null properties.
        return TransportationCategoryList(type, name, displayOrder)
    }

}
