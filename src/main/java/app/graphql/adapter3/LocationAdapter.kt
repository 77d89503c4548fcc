/*
 * Reads and writes the name and address of a FacilityNameAddress as two nullable string pairs,
 * with the caller responsible for the enclosing JSON object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.FacilityNameAddress
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter : Adapter<FacilityNameAddress> {
    val FIELD_NAMES = listOf("name", "address")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FacilityNameAddress) {
        writer.name("name")
        // The name is written before its value even when the property is null. The output
        // therefore always has both keys, in FIELD_NAMES order.
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)
        writer.name("address")
        Adapters.nullableString.write(writer, customScalarAdapters, value.address)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FacilityNameAddress {
        var name: String? = null
        var address: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> address = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is required; one missing from the input stays null here.
        return FacilityNameAddress(
            name = name,
            address = address
        )
    }
}
