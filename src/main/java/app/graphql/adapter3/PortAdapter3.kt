/*
 * Maps a StartPortInfo to a flat JSON object of nine keys and back. Every value passes through
 * NullableStringAdapter. Coordinates, distance and "available" stay text in both directions; no
 * numeric or boolean conversion happens here.
 */
package app.graphql.adapter3

import app.ticket2.StartPortInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PortAdapter3 : Adapter<StartPortInfo> {
    /**
     * Branch indexes in fromJson follow this list: "lat" is 2, "lng" is 3 and "available" is 8.
     * Keep the list and the branches in step when adding a key.
     */
    val FIELD_NAMES = listOf(
        "portId",
        "name",
        "lat",
        "lng",
        "address",
        "distance",
        "openingHours",
        "url",
        "available"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StartPortInfo
    ) {
        // Keys are written in list order. A null property emits its key with a JSON null, so the
        // output always carries all nine keys.
        writer.name("portId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.portId)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("lat")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lng)
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
        writer.name("distance")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.distance)
        writer.name("openingHours")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.openingHours)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("available")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.available)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StartPortInfo {
        // Every slot starts as null and none is checked afterwards. An empty JSON object therefore
        // yields a StartPortInfo with all nine properties null.
        var portId: String? = null
        var name: String? = null
        var lat: String? = null
        var lng: String? = null
        var address: String? = null
        var distance: String? = null
        var openingHours: String? = null
        var url: String? = null
        var available: String? = null
        // Keys are read in whatever order the input uses, and a duplicate key keeps its last
        // value. The loop ends once selectName yields an index outside 0..8.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> portId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lat = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> lng = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> distance = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> openingHours = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> available = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Construction happens only after the loop, once the reader has passed the object's last
        // name.
        return StartPortInfo(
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
