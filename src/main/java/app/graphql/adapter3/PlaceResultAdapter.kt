/*
 * Converts a GoogleMapInfo3 to and from a JSON object of six optional strings whose keys mix
 * snake_case ("place_id", "formatted_address") with plain names. write emits them in RESPONSE_KEYS
 * order, and read fills locals by matched index and builds the object once the loop ends. No field
 * is required.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.GoogleMapInfo3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaceResultAdapter : Adapter<GoogleMapInfo3> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoogleMapInfo3) {
        // rating is carried as a string, not a number, in both write and read.
        writer.name("rating")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.rating)
        // The JSON key is "place_id" while the property is placeId, so the key strings here and in
        // RESPONSE_KEYS must stay snake_case for both directions to agree.
        writer.name("place_id")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.placeId)
        writer.name("name")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("formatted_address")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.formattedAddress)
        writer.name("lat")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.lng)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoogleMapInfo3 {
        var rating: String? = null
        var placeId: String? = null
        var name: String? = null
        var formattedAddress: String? = null
        var lat: String? = null
        var lng: String? = null
        while (true) {
            // Example: "formatted_address" is entry 3 of RESPONSE_KEYS, so a matched index 3
            // stores the value in formattedAddress. Changing the list order without renumbering
            // these branches would send it to the wrong property.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> rating = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                1 -> placeId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                2 -> name = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                3 -> formattedAddress = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                4 -> lat = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                5 -> lng = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return GoogleMapInfo3(
            rating = rating,
            placeId = placeId,
            name = name,
            formattedAddress = formattedAddress,
            lat = lat,
            lng = lng,
        )
    }

    val RESPONSE_KEYS = listOf(
        "rating",
        "place_id",
        "name",
        "formatted_address",
        "lat",
        "lng",
    )
}
