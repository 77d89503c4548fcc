/*
 * Reads and writes a GeoPoint as a JSON object holding latitude and longitude doubles. read
 * collects the two keys in any order and builds the point positionally, latitude first. write
 * emits them in the same order.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.GeoPoint
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object LocationAdapter : Adapter<GeoPoint> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeoPoint {
        var latitude: Double? = null
        var longitude: Double? = null
        // Each key reassigns its variable, so if latitude appears twice the later value wins. An
        // index from selectName with no branch ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> latitude = Adapters.doubleAdapter.read(reader, customScalarAdapters)
                1 -> longitude = Adapters.doubleAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither coordinate has a default. An object lacking latitude or longitude goes to
        // missingField rather than becoming 0.0.
        return GeoPoint(
            latitude ?: missingField(reader, "latitude"),
            longitude ?: missingField(reader, "longitude")
        )
    }

    /**
     * write emits only the two name/value pairs and opens or closes no object itself, so the
     * caller must already have begun one.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GeoPoint) {
        writer.name("latitude")
        Adapters.doubleAdapter.write(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        Adapters.doubleAdapter.write(writer, customScalarAdapters, value.longitude)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "latitude",
        "longitude"
    )
}
