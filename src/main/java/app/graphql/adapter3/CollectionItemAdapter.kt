/*
 * Converts a ten-key JSON object into MemoInfo and back, treating every value as a nullable
 * string, including lat and lng. fromJson records each value in a local chosen by its index in
 * RESPONSE_FIELD_NAMES and builds MemoInfo after the loop. toJson writes the ten keys in the
 * list's order. The local variable names do not follow the JSON keys, so a key reaches its
 * property only through the index and the constructor arguments.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.nullableStringAdapter
import app.ticket2.MemoInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CollectionItemAdapter : Adapter<MemoInfo> {
    /**
     * Indices 0 to 9 are fixed by this order. Moving a name without moving its when branch sends
     * its value to a different property.
     */
    val RESPONSE_FIELD_NAMES = listOf("collectionId", "title", "image1", "note",
            "placeId", "lat", "lng",
            "facilityName", "url", "address")

    /**
     * Runs inside an object the caller has opened. Absent keys stay null, and a repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MemoInfo {
        var idOut: String? = null
        var titleOut: String? = null
        var imageOut: String? = null
        var noteOut: String? = null
        var regionCdOut: String? = null
        var courseNameOut: String? = null
        var startFacilityIdOut: String? = null
        var startFacilityNameOut: String? = null
        var createUrlOut: String? = null
        var startAddressOut: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELD_NAMES)) {
                0 -> idOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> titleOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> imageOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> noteOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Index 4 is "placeId". Its value is held in regionCdOut and passed on as placeId.
                4 -> regionCdOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Indices 5 and 6 are "lat" and "lng", held in courseNameOut and
                // startFacilityIdOut. Both stay as text, so no number parsing happens here.
                5 -> courseNameOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> startFacilityIdOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> startFacilityNameOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> createUrlOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> startAddressOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each named argument must match the local filled by the same index. For example, lat =
        // courseNameOut because index 5 is "lat".
        return MemoInfo(
                collectionId = idOut,
                title = titleOut,
                image1 = imageOut,
                note = noteOut,
                placeId = regionCdOut,
                lat = courseNameOut,
                lng = startFacilityIdOut,
                facilityName = startFacilityNameOut,
                url = createUrlOut,
                address = startAddressOut,
        )
    }

    /**
     * Writes all ten names on every call, in list order. The caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MemoInfo) {

        writer.name("collectionId")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("image1")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.image1)
        writer.name("note")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
        writer.name("placeId")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.placeId)
        writer.name("lat")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.lng)
        writer.name("facilityName")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.facilityName)
        writer.name("url")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("address")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.address)

    }
}
