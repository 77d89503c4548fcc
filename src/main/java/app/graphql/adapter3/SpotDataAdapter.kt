/*
 * Converts VelraTiaContentInfo5 to and from a flat JSON object. read walks the object one key at a
 * time, matches each against fieldNames, and stores the decoded string in the local at that index.
 * It builds the result after the last key, and write emits the names back in the same order.
 * Coordinates and favoriteFlg are carried as text like everything else, so no number or flag
 * parsing happens here.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.VelraTiaContentInfo5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps VelraTiaContentInfo5. All thirteen fields are optional strings, so a missing key never
 * fails the read.
 */
internal object SpotDataAdapter: Adapter<VelraTiaContentInfo5> {
    /**
     * Indexes run from 0 for sourceName to 12 for bodyText and must line up with the when branches
     * in read. Adding a field means appending a name here, a local, a branch with the next index,
     * a constructor argument and a write pair.
     */
    val fieldNames = listOf("sourceName", "contentsProviderId", "contentId", "myRouteTag", "title", "facilityName", "placeId", "address", "lat", "lng", "picUrl1", "favoriteFlg", "bodyText")

    /**
     * The reader must already be inside the object. read neither opens nor closes it, and stops
     * when selectName reports no more keys.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaContentInfo5 {
        var sourceName: String? = null
        var contentsProviderId: String? = null
        var contentId: String? = null
        var myRouteTag: String? = null
        var title: String? = null
        var facilityName: String? = null
        var placeId: String? = null
        var address: String? = null
        var lat: String? = null
        var lng: String? = null
        var picUrl1: String? = null
        var favoriteFlg: String? = null
        var bodyText: String? = null
        // Keys not in the list are skipped by the reader and do not stop the loop. A repeated key
        // overwrites the earlier value, and a key sent as JSON null leaves its field null.
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> sourceName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> contentsProviderId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> contentId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> myRouteTag = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> title = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> facilityName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                6 -> placeId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                7 -> address = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // lat and lng are kept as strings exactly as received; any numeric conversion is
                // left to the code that uses VelraTiaContentInfo5.
                8 -> lat = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                9 -> lng = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                10 -> picUrl1 = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                11 -> favoriteFlg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                12 -> bodyText = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // All thirteen locals go into the constructor unchecked, so an empty object yields a value
        // whose properties are all null.
        return VelraTiaContentInfo5(
                sourceName = sourceName,
                contentsProviderId = contentsProviderId,
                contentId = contentId,
                myRouteTag = myRouteTag,
                title = title,
                facilityName = facilityName,
                placeId = placeId,
                address = address,
                lat = lat,
                lng = lng,
                picUrl1 = picUrl1,
                favoriteFlg = favoriteFlg,
                bodyText = bodyText
        )
    }

    /**
     * Each name is written before its value, and null values are still written under their key, so
     * the output always has thirteen entries.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaContentInfo5) {
        writer.name("sourceName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sourceName)
        writer.name("contentsProviderId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.contentsProviderId)
        writer.name("contentId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.contentId)
        writer.name("myRouteTag")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.myRouteTag)
        writer.name("title")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.title)
        writer.name("facilityName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.facilityName)
        writer.name("placeId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.placeId)
        writer.name("address")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.address)
        writer.name("lat")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lng)
        writer.name("picUrl1")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.picUrl1)
        writer.name("favoriteFlg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.favoriteFlg)
        writer.name("bodyText")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.bodyText)
    }
}
