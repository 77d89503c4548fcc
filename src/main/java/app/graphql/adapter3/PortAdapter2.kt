/*
 * Maps a StartPortInfo2 to and from nine JSON pairs, all treated as nullable strings. That
 * includes distance, the coordinates and available, which get no numeric or boolean typing here.
 * write walks the fields in FIELD_NAMES order, while read collects them in whatever order they
 * arrive and builds the object once the reader reports no further listed name. The enclosing
 * object is opened and closed by the caller.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.StartPortInfo2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PortAdapter2 : Adapter<StartPortInfo2> {
    /**
     * The nine names are indexed 0 to 8, and the when in read relies on these positions. A new
     * field needs a new entry here, a new branch with the next index, and a matching write.
     */
    val FIELD_NAMES = listOf("portId", "name", "lat", "lng", "address", "distance", "openingHours", "url", "available")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartPortInfo2) {
        writer.name("portId")
        Adapters.nullableString.write(writer, customScalarAdapters, value.portId)
        writer.name("name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)
        writer.name("lat")
        Adapters.nullableString.write(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        Adapters.nullableString.write(writer, customScalarAdapters, value.lng)
        writer.name("address")
        Adapters.nullableString.write(writer, customScalarAdapters, value.address)
        writer.name("distance")
        Adapters.nullableString.write(writer, customScalarAdapters, value.distance)
        writer.name("openingHours")
        Adapters.nullableString.write(writer, customScalarAdapters, value.openingHours)
        writer.name("url")
        Adapters.nullableString.write(writer, customScalarAdapters, value.url)
        writer.name("available")
        // available is written as a string, so a consumer reads text rather than true or false;
        // neither direction converts it.
        Adapters.nullableString.write(writer, customScalarAdapters, value.available)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartPortInfo2 {
        var portId: String? = null
        var name: String? = null
        var lat: String? = null
        var lng: String? = null
        var address: String? = null
        var distance: String? = null
        var openingHours: String? = null
        var url: String? = null
        var available: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> portId = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
                2 -> lat = Adapters.nullableString.read(reader, customScalarAdapters)
                3 -> lng = Adapters.nullableString.read(reader, customScalarAdapters)
                4 -> address = Adapters.nullableString.read(reader, customScalarAdapters)
                5 -> distance = Adapters.nullableString.read(reader, customScalarAdapters)
                6 -> openingHours = Adapters.nullableString.read(reader, customScalarAdapters)
                7 -> url = Adapters.nullableString.read(reader, customScalarAdapters)
                // Index 8 is the last listed name. Any other index, including -1 at the end of the
                // object, falls to else and stops the loop.
                8 -> available = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return StartPortInfo2(
            portId = portId,
            name = name,
            lat = lat,
            lng = lng,
            address = address,
            distance = distance,
            openingHours = openingHours,
            url = url,
            available = available
        )
    }
}
