/*
 * Maps a ContentSummary to and from JSON across 19 keys, each a string value passed through c_2.f.
 * H hands each key to the JsonWriter's P0 in fieldNames order, followed by the property value. w
 * matches input keys by index through the JsonReader's G0 and keeps each value in a nullable
 * local. It builds the ContentSummary when G0 returns anything outside 0 to 18. fieldNames is the
 * only shared state, and only w reads it.
 */
package app.graphql.adapter3

import app.ticket2.ContentSummary
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds no mutable state beyond the read-only fieldNames list, so repeated calls on the one
 * instance do not affect each other.
 */
object ContentSummaryAdapter : a_2<ContentSummary> {
    /**
     * Positions here are the branch numbers in w. For example, "distance" sits at 13 in this list,
     * not at 3 as in ContentDetailAdapter, so each adapter's numbering stands on its own and a
     * name copied between the lists must be renumbered.
     */
    val fieldNames: List<String> = listOf(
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
    /**
     * Writes all 19 keys without a null check. A ContentSummary with only title set still produces
     * every key, with each other value handed to c_2.f as null. The key literals are typed out
     * here rather than taken from fieldNames, so the two must be edited together.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentSummary) {
        writer.P0("sourceName")
        c_2.f.H(writer, customScalarAdapters, value.sourceName)
        writer.P0("sourceImageUrl")
        c_2.f.H(writer, customScalarAdapters, value.sourceImageUrl)
        writer.P0("sourceImageUrlDark")
        c_2.f.H(writer, customScalarAdapters, value.sourceImageUrlDark)
        writer.P0("contentsProviderId")
        c_2.f.H(writer, customScalarAdapters, value.contentsProviderId)
        writer.P0("contentId")
        c_2.f.H(writer, customScalarAdapters, value.contentId)
        writer.P0("myRouteTag")
        c_2.f.H(writer, customScalarAdapters, value.myRouteTag)
        writer.P0("title")
        c_2.f.H(writer, customScalarAdapters, value.title)
        writer.P0("eventStartDate")
        c_2.f.H(writer, customScalarAdapters, value.eventStartDate)
        writer.P0("eventEndDate")
        c_2.f.H(writer, customScalarAdapters, value.eventEndDate)
        writer.P0("facilityName")
        c_2.f.H(writer, customScalarAdapters, value.facilityName)
        writer.P0("lat")
        c_2.f.H(writer, customScalarAdapters, value.lat)
        writer.P0("lng")
        c_2.f.H(writer, customScalarAdapters, value.lng)
        writer.P0("picUrl1")
        c_2.f.H(writer, customScalarAdapters, value.picUrl1)
        writer.P0("distance")
        c_2.f.H(writer, customScalarAdapters, value.distance)
        writer.P0("eventPeriodText")
        c_2.f.H(writer, customScalarAdapters, value.eventPeriodText)
        writer.P0("placeId")
        c_2.f.H(writer, customScalarAdapters, value.placeId)
        writer.P0("favoriteFlg")
        c_2.f.H(writer, customScalarAdapters, value.favoriteFlg)
        writer.P0("address")
        c_2.f.H(writer, customScalarAdapters, value.address)
        writer.P0("bodyText")
        c_2.f.H(writer, customScalarAdapters, value.bodyText)
    }

    /**
     * Every local starts null and is set only by its own branch. A missing key stays null in the
     * result, and a repeated key keeps the last value read.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentSummary {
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
        // Reads fields by their index in fieldNames until no known name is left
        while (true) {
            // A result of 6 stores title, and 18 stores bodyText. Any other number, including 19,
            // returns the ContentSummary built so far, so a name appended to fieldNames needs a
            // branch 19 before else.
            when (reader.G0(fieldNames)) {
                0 -> sourceName = c_2.f.w(reader, customScalarAdapters)
                1 -> sourceImageUrl = c_2.f.w(reader, customScalarAdapters)
                2 -> sourceImageUrlDark = c_2.f.w(reader, customScalarAdapters)
                3 -> contentsProviderId = c_2.f.w(reader, customScalarAdapters)
                4 -> contentId = c_2.f.w(reader, customScalarAdapters)
                5 -> myRouteTag = c_2.f.w(reader, customScalarAdapters)
                6 -> title = c_2.f.w(reader, customScalarAdapters)
                7 -> eventStartDate = c_2.f.w(reader, customScalarAdapters)
                8 -> eventEndDate = c_2.f.w(reader, customScalarAdapters)
                9 -> facilityName = c_2.f.w(reader, customScalarAdapters)
                10 -> lat = c_2.f.w(reader, customScalarAdapters)
                11 -> lng = c_2.f.w(reader, customScalarAdapters)
                12 -> picUrl1 = c_2.f.w(reader, customScalarAdapters)
                13 -> distance = c_2.f.w(reader, customScalarAdapters)
                14 -> eventPeriodText = c_2.f.w(reader, customScalarAdapters)
                15 -> placeId = c_2.f.w(reader, customScalarAdapters)
                16 -> favoriteFlg = c_2.f.w(reader, customScalarAdapters)
                17 -> address = c_2.f.w(reader, customScalarAdapters)
                18 -> bodyText = c_2.f.w(reader, customScalarAdapters)
                else -> return ContentSummary(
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
        }
    }
}
