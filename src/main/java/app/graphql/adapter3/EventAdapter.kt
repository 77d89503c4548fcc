/*
 * Maps VelraTiaContentInfo3 to and from a flat JSON object whose twelve fields all pass through
 * the nullable string adapter, including the coordinates, the distance and the two event dates.
 * Decoding fills one local per field while selectName keeps returning listed indices, then hands
 * all twelve to the constructor by name. Encoding emits the same names in list order. The caller
 * owns the enclosing object, since neither method begins or ends it.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.VelraTiaContentInfo3

/**
 * Decodes VelraTiaContentInfo3 with twelve optional String fields. An empty object gives an
 * instance with every property null.
 */
object EventAdapter : Adapter<VelraTiaContentInfo3> {
  /**
   * Each when branch below is keyed to a position in this list, so adding or removing a name
   * shifts every later index: "lat" is index 8 and would land in the facilityName branch if one
   * entry before it were removed.
   */
  val RESPONSE_NAMES = listOf("sourceName", "contentsProviderId", "contentId", "myRouteTag",
              "title", "eventStartDate", "eventEndDate", "facilityName", "lat", "lng", "distance", "picUrl1")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : VelraTiaContentInfo3 {
    var sourceName: String? = null
    var contentsProviderId: String? = null
    var contentId: String? = null
    var myRouteTag: String? = null
    var title: String? = null
    // Start and end dates are kept as unparsed strings; this adapter checks neither their format
    // nor their order.
    var eventStartDate: String? = null
    var eventEndDate: String? = null
    var facilityName: String? = null
    // lat, lng and distance are held as text rather than numbers, so any arithmetic on them needs
    // a separate parse.
    var lat: String? = null
    var lng: String? = null
    var distance: String? = null
    var picUrl1: String? = null
    while (true) {
      // A key repeated in the input overwrites the earlier read, so the last occurrence wins.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> sourceName = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        1 -> contentsProviderId = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        2 -> contentId = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        3 -> myRouteTag = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        4 -> title = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        5 -> eventStartDate = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        6 -> eventEndDate = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        7 -> facilityName = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        8 -> lat = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        9 -> lng = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        10 -> distance = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        11 -> picUrl1 = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        else -> return VelraTiaContentInfo3(sourceName = sourceName, contentsProviderId = contentsProviderId, contentId = contentId, myRouteTag = myRouteTag, title = title, eventStartDate = eventStartDate, eventEndDate = eventEndDate, facilityName = facilityName, lat = lat, lng = lng, distance = distance, picUrl1 = picUrl1)
      }
    }
  }

  /**
   * Writes all twelve names unconditionally, so a value with null fields still produces every key,
   * each passing its null to nullableString.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaContentInfo3) {
    writer.name("sourceName")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.sourceName)
    writer.name("contentsProviderId")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.contentsProviderId)
    writer.name("contentId")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.contentId)
    writer.name("myRouteTag")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.myRouteTag)
    writer.name("title")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.title)
    writer.name("eventStartDate")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.eventStartDate)
    writer.name("eventEndDate")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.eventEndDate)
    writer.name("facilityName")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.facilityName)
    writer.name("lat")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.lat)
    writer.name("lng")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.lng)
    writer.name("distance")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.distance)
    writer.name("picUrl1")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.picUrl1)
  }
}
