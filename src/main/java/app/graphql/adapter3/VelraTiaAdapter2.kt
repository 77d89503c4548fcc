/*
 * Converts a VelraTiaContentInfo4 to and from a flat JSON object of ten nullable string keys:
 * provider and content ids, title, event start and end dates, facility name, lat, lng, picUrl1 and
 * distance. Every field, dates, coordinates and distance included, stays a string, so no date or
 * number parsing, range check or unit handling happens here. write emits all ten keys in
 * RESPONSE_NAMES order. read takes them in any order and builds the object once the key loop
 * stops.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.VelraTiaContentInfo4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object VelraTiaAdapter2 : Adapter<VelraTiaContentInfo4> {
    /**
     * Each name's position is its branch number in read, from 0 for contentsProviderId through 9
     * for distance. Inserting a name in the middle shifts every later index, so the when branches
     * must change along with it.
     */
    private val RESPONSE_NAMES = listOf("contentsProviderId", "contentId", "title", "eventStartDate", "eventEndDate", "facilityName", "lat", "lng", "picUrl1", "distance")

    /**
     * No beginObject or endObject call appears here, so the caller must open the enclosing object
     * before write and close it afterward.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaContentInfo4) {
        writer.name("contentsProviderId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.contentsProviderId)
        writer.name("contentId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.contentId)
        writer.name("title")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.title)
        writer.name("eventStartDate")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.eventStartDate)
        writer.name("eventEndDate")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.eventEndDate)
        writer.name("facilityName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.facilityName)
        writer.name("lat")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lng)
        writer.name("picUrl1")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.picUrl1)
        writer.name("distance")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.distance)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaContentInfo4 {
        var contentsProviderId: String? = null
        var contentId: String? = null
        var title: String? = null
        var eventStartDate: String? = null
        var eventEndDate: String? = null
        var facilityName: String? = null
        var lat: String? = null
        var lng: String? = null
        var picUrl1: String? = null
        var distance: String? = null
        // Fields start null and only matched keys overwrite them. For example, input with just
        // title and lat yields selectName results 2 and 6, leaving the other eight fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> contentsProviderId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> contentId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> title = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> eventStartDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> eventEndDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> facilityName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                6 -> lat = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                7 -> lng = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                8 -> picUrl1 = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                9 -> distance = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so an empty object still produces an instance with all ten fields
        // null.
        return VelraTiaContentInfo4(
            contentsProviderId = contentsProviderId,
            contentId = contentId,
            title = title,
            eventStartDate = eventStartDate,
            eventEndDate = eventEndDate,
            facilityName = facilityName,
            lat = lat,
            lng = lng,
            picUrl1 = picUrl1,
            distance = distance
        )
    }
}
