/*
 * Converts a GoogleMapInfo4 to and from ten flat JSON fields whose snake_case keys map to
 * camelCase properties. Every field, including rating, lat, lng and distance, goes through
 * Apollo's nullable string adapter. Values therefore pass through as strings, with no number
 * parsing or range check here. toJson writes all ten keys whether or not they are null, and
 * fromJson accepts them in any order and tolerates any subset.
 */
package app.graphql.adapter3

import app.ticket2.GoogleMapInfo4
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaceAdapter3 : Adapter<GoogleMapInfo4> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoogleMapInfo4) {
        writer.name("place_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeId)
        writer.name("website")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.website)
        writer.name("formatted_phone_number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedPhoneNumber)
        writer.name("weekday_text")
        // weekday_text is handled as one string value, not as an array.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.weekdayText)
        writer.name("rating")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.rating)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("formatted_address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedAddress)
        writer.name("lat")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lng)
        writer.name("distance")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.distance)
    }

    /**
     * An empty object produces a GoogleMapInfo4 with all properties null. Keys outside FIELD_NAMES
     * are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoogleMapInfo4 {
        var placeId: String? = null
        var website: String? = null
        var formattedPhoneNumber: String? = null
        var weekdayText: String? = null
        var rating: String? = null
        var name: String? = null
        var formattedAddress: String? = null
        var lat: String? = null
        var lng: String? = null
        var distance: String? = null

        while (true) {
            // selectName gives the key's position in FIELD_NAMES, so "lat" gives 7 and "distance"
            // gives 9. It returns -1 after the last key, which falls into else and exits the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> placeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> website = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> formattedPhoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> weekdayText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> rating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> formattedAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> lat = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> lng = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> distance = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GoogleMapInfo4(
            placeId = placeId,
            website = website,
            formattedPhoneNumber = formattedPhoneNumber,
            weekdayText = weekdayText,
            rating = rating,
            name = name,
            formattedAddress = formattedAddress,
            lat = lat,
            lng = lng,
            distance = distance
        )
    }

    /**
     * This order must match the when branches in fromJson, while the order toJson writes in is
     * independent of it.
     */
    val FIELD_NAMES = listOf(
        "place_id",
        "website",
        "formatted_phone_number",
        "weekday_text",
        "rating",
        "name",
        "formatted_address",
        "lat",
        "lng",
        "distance"
    )
}
