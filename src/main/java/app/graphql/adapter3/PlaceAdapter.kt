/*
 * Maps a GoogleMapInfo2 place record of seven optional string fields, including lat and lng, to
 * and from a JSON object. read fills one local per field as names arrive in any order, then builds
 * the record when no listed name remains. write emits all seven names in the order of the list.
 * Neither method opens or closes the object, so the caller must do that.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.GoogleMapInfo2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaceAdapter : Adapter<GoogleMapInfo2> {
    /**
     * The position of each name is the index handled in read's when, so the list and the branches
     * must change together. write repeats these literals, and they must stay in step for its
     * output to be read back.
     */
    val RESPONSE_FIELDS = listOf(
        "myRouteTag",
        "place_id",
        "name",
        "formatted_address",
        "lat",
        "lng",
        "photoUrl"
    )

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GoogleMapInfo2 {
        var myRouteTag: String? = null
        var placeId: String? = null
        var name: String? = null
        var formattedAddress: String? = null
        // Coordinates are read with the string adapter rather than a number adapter, so no numeric
        // conversion happens in this file.
        var lat: String? = null
        var lng: String? = null
        var photoUrl: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> myRouteTag = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> placeId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> formattedAddress = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> lat = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> lng = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                6 -> photoUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any field absent from the input stays null, since none is required.
        return GoogleMapInfo2(myRouteTag, placeId, name, formattedAddress, lat, lng, photoUrl)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GoogleMapInfo2,
    ) {
        writer.name("myRouteTag")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.myRouteTag)
        writer.name("place_id")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.place_id)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("formatted_address")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.formatted_address)
        writer.name("lat")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lng)
        writer.name("photoUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.photoUrl)
    }
}
