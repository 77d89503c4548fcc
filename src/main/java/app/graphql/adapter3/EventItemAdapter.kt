/*
 * Converts EventItem to and from the fields of a JSON object made of nineteen string fields, any
 * of which may be null or absent. toJson emits every field in the order of RESPONSE_KEYS and
 * writes JSON null for unset ones. fromJson collects whatever keys are present into locals and
 * hands them all to the EventItem constructor. No field is required, so an empty object yields an
 * EventItem whose fields are all null.
 */
package app.graphql.adapter3

import app.ticket2.EventItem
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventItemAdapter : Adapter<EventItem> {
  /**
   * Only name/value pairs are written here and no object is opened or closed, so this method must
   * run inside an object the writer has already begun.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventItem) {
    writer.name("sourceName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceName)
    writer.name("sourceImageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceImageUrl)
    writer.name("sourceImageUrlDark")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceImageUrlDark)
    writer.name("contentsProviderId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentsProviderId)
    writer.name("contentId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)
    writer.name("myRouteTag")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.myRouteTag)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    // Start and end dates and the period text pass through as plain strings, with no format check.
    writer.name("eventStartDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventStartDate)
    writer.name("eventEndDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventEndDate)
    writer.name("facilityName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.facilityName)
    writer.name("lat")
    // lat, lng and distance stay strings here; no number is parsed or validated.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lat)
    writer.name("lng")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lng)
    writer.name("picUrl1")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.picUrl1)
    writer.name("distance")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.distance)
    writer.name("eventPeriodText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventPeriodText)
    writer.name("placeId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeId)
    writer.name("favoriteFlg")
    // The flag is a string, not a Boolean, so whatever text the source sends passes through
    // unchanged.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.favoriteFlg)
    writer.name("address")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
    writer.name("bodyText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyText)
  }

  /**
   * Every local starts as null and is overwritten only when its key appears, so an absent key and
   * an explicit JSON null both end up as null in the result.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventItem {
    var sourceName: String? = null
    var sourceImageUrl: String? = null
    var sourceImageUrlDark: String? = null
    var contentsProviderId: String? = null
    var contentId: String? = null
    var myRouteTag: String? = null
    var title: String? = null
    var eventStartDate: String? = null
    var eventEndDate: String? = null
    var facilityName: String? = null
    var lat: String? = null
    var lng: String? = null
    var picUrl1: String? = null
    var distance: String? = null
    var eventPeriodText: String? = null
    var placeId: String? = null
    var favoriteFlg: String? = null
    var address: String? = null
    var bodyText: String? = null
    while (true) {
      // selectName returns the position of the next known key in RESPONSE_KEYS, skips any key it
      // does not list, and returns -1 once the object is exhausted. For example, a "title" key
      // returns 6 and is stored by branch 6.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> sourceName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> sourceImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sourceImageUrlDark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> contentsProviderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> myRouteTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> eventStartDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> eventEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> facilityName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> lat = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> lng = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> picUrl1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> distance = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        14 -> eventPeriodText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        15 -> placeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        16 -> favoriteFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        17 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        18 -> bodyText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A key sent twice keeps the value read last, since each branch simply reassigns its local.
    return EventItem(
        sourceName = sourceName,
        sourceImageUrl = sourceImageUrl,
        sourceImageUrlDark = sourceImageUrlDark,
        contentsProviderId = contentsProviderId,
        contentId = contentId,
        myRouteTag = myRouteTag,
        title = title,
        eventStartDate = eventStartDate,
        eventEndDate = eventEndDate,
        facilityName = facilityName,
        lat = lat,
        lng = lng,
        picUrl1 = picUrl1,
        distance = distance,
        eventPeriodText = eventPeriodText,
        placeId = placeId,
        favoriteFlg = favoriteFlg,
        address = address,
        bodyText = bodyText
    )
  }

  /**
   * Positions in this list are the branch numbers in fromJson. Inserting or reordering a name
   * without renumbering the branches would store values under the wrong field; moving "lat" ahead
   * of "facilityName", for instance, would swap those two.
   */
  val RESPONSE_KEYS = listOf(
      "sourceName",
      "sourceImageUrl",
      "sourceImageUrlDark",
      "contentsProviderId",
      "contentId",
      "myRouteTag",
      "title",
      "eventStartDate",
      "eventEndDate",
      "facilityName",
      "lat",
      "lng",
      "picUrl1",
      "distance",
      "eventPeriodText",
      "placeId",
      "favoriteFlg",
      "address",
      "bodyText"
  )
}
