/*
 * Serializes an EventDetail as a flat JSON object of nineteen optional string fields and rebuilds
 * it from one. write and read both follow the order of RESPONSE_KEYS: write emits a name for every
 * field, even when its value is null, and read turns each matched key's position into the branch
 * that fills the matching local. Every field is nullable, so read never rejects an object, and
 * absent keys leave null in the result. Coordinates, dates, distance and the favorite flag all
 * travel as strings and are not parsed here.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.EventDetail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventDetailAdapter : Adapter<EventDetail> {
    /**
     * Emits name/value pairs only and never begins or ends an object, so the caller has to open
     * the enclosing object first and close it afterwards.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventDetail) {
        writer.name("sourceName")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.sourceName)
        writer.name("sourceImageUrl")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.sourceImageUrl)
        writer.name("sourceImageUrlDark")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.sourceImageUrlDark)
        writer.name("contentsProviderId")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.contentsProviderId)
        writer.name("contentId")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.contentId)
        writer.name("myRouteTag")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.myRouteTag)
        writer.name("title")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.title)
        // Dates are passed through exactly as held, as raw strings, with no formatting or
        // validation.
        writer.name("eventStartDate")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.eventStartDate)
        writer.name("eventEndDate")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.eventEndDate)
        writer.name("facilityName")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.facilityName)
        // Latitude and longitude are written as strings rather than numbers, the same type read
        // stores them as.
        writer.name("lat")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.lng)
        writer.name("picUrl1")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.picUrl1)
        writer.name("distance")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.distance)
        writer.name("eventPeriodText")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.eventPeriodText)
        writer.name("placeId")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.placeId)
        writer.name("favoriteFlg")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.favoriteFlg)
        writer.name("address")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.address)
        writer.name("bodyText")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.bodyText)
    }

    /**
     * Every local starts at null and is assigned only when its key is matched, so a key missing
     * from the JSON yields null in that property of the result.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventDetail {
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
        // Each pass asks the reader which entry of RESPONSE_KEYS comes next. A matched index
        // selects its branch, and any other result leaves the loop through else. If a key appears
        // twice, the later read overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> sourceName = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                1 -> sourceImageUrl = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                2 -> sourceImageUrlDark = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                3 -> contentsProviderId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                4 -> contentId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                5 -> myRouteTag = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                6 -> title = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                7 -> eventStartDate = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                8 -> eventEndDate = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                9 -> facilityName = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                // Index 10 is "lat" because it is the eleventh entry of RESPONSE_KEYS. In
                // EventSummaryAdapter the same key sits at 9, because that list has no
                // sourceImageUrlDark.
                10 -> lat = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                11 -> lng = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                12 -> picUrl1 = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                13 -> distance = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                14 -> eventPeriodText = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                15 -> placeId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                16 -> favoriteFlg = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                17 -> address = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                // bodyText has the last index, 18. A key appended to RESPONSE_KEYS would get index
                // 19, and without its own branch it would fall into else and end the loop before
                // its value is consumed.
                18 -> bodyText = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // The result is built after the loop so that keys can arrive in any order. No field is
        // required, so an empty object produces an EventDetail with all nineteen properties null.
        return EventDetail(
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
            bodyText = bodyText,
        )
    }

    /**
     * Order matters here: each entry's position must equal the branch number in read that stores
     * it. Inserting or moving a key without renumbering the branches would put values into the
     * wrong properties.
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
        "bodyText",
    )
}
