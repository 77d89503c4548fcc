/*
 * Maps a Location3 to and from a JSON object with "latitude" and "longitude", each a nullable
 * double. Neither key is required: read leaves a missing coordinate null and never fails because a
 * key is absent, so callers must handle a Location3 with one or both coordinates null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Location3

internal object LocationAdapter3 : Adapter<Location3> {
    private val RESPONSE_NAMES = listOf(
        "latitude",
        "longitude",
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location3) {
        writer.name("latitude")
        Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.latitude)

        writer.name("longitude")
        Adapters.nullableDoubleAdapter.write(writer, customScalarAdapters, value.longitude)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location3 {
        var latitude: Double? = null
        var longitude: Double? = null

        // Index 0 fills latitude and index 1 fills longitude, matching the order of
        // RESPONSE_NAMES. Any other result ends the loop, and a repeated key overwrites the
        // earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> latitude = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters)
                1 -> longitude = Adapters.nullableDoubleAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Location3(latitude, longitude)
    }
}
