/*
 * Moves a GoogleMapInfo between its Kotlin properties and seven JSON pairs, all nullable strings.
 * Two wire names use underscores, "place_id" and "formatted_address", while the properties are
 * placeId and formattedAddress. The mapping is therefore fixed by the literals in write and by
 * FIELD_NAMES in read, not by property names. Only the inner pairs are produced or consumed, so
 * the enclosing object belongs to the caller.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.GoogleMapInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaceAdapter2 : Adapter<GoogleMapInfo> {
    /**
     * The snake_case entries must match the incoming keys exactly. An input key spelled "placeId"
     * would be passed over by selectName and leave placeId null.
     */
    val FIELD_NAMES = listOf("myRouteTag", "place_id", "name", "formatted_address", "lat", "lng", "photoUrl")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoogleMapInfo) {
        writer.name("myRouteTag")
        Adapters.nullableString.write(writer, customScalarAdapters, value.myRouteTag)
        writer.name("place_id")
        Adapters.nullableString.write(writer, customScalarAdapters, value.placeId)
        writer.name("name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)
        writer.name("formatted_address")
        Adapters.nullableString.write(writer, customScalarAdapters, value.formattedAddress)
        writer.name("lat")
        // Coordinates stay strings in both directions; nothing here parses them into numbers or
        // checks their range.
        Adapters.nullableString.write(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        Adapters.nullableString.write(writer, customScalarAdapters, value.lng)
        writer.name("photoUrl")
        Adapters.nullableString.write(writer, customScalarAdapters, value.photoUrl)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoogleMapInfo {
        var myRouteTag: String? = null
        var placeId: String? = null
        var name: String? = null
        var formattedAddress: String? = null
        var lat: String? = null
        var lng: String? = null
        var photoUrl: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> myRouteTag = Adapters.nullableString.read(reader, customScalarAdapters)
                // Index 1 is "place_id", stored in placeId. The renaming done in write must stay
                // in step with this branch.
                1 -> placeId = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
                3 -> formattedAddress = Adapters.nullableString.read(reader, customScalarAdapters)
                4 -> lat = Adapters.nullableString.read(reader, customScalarAdapters)
                5 -> lng = Adapters.nullableString.read(reader, customScalarAdapters)
                6 -> photoUrl = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return GoogleMapInfo(
            myRouteTag = myRouteTag,
            placeId = placeId,
            name = name,
            formattedAddress = formattedAddress,
            lat = lat,
            lng = lng,
            photoUrl = photoUrl
        )
    }
}
