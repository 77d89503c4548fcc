/*
 * Converts VelraTiaContentInfo2 to and from a flat JSON object whose keys match its property names
 * one to one. H writes every key in FIELD_NAMES order through the same value call. w loops over
 * reader.G0 results, stores each matched key in its own local, and stops at the first result that
 * no branch handles. Coordinates, distance, dates and the favorite flag are carried as text, and
 * this adapter does no numeric, date or boolean conversion.
 */
package app.graphql.adapter3

import app.ticket2.VelraTiaContentInfo2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Converts VelraTiaContentInfo2 to and from eighteen keys. All of them are nullable String, so no
 * key is required and an absent one gives null.
 */
object VelraTiaAdapter : a_2<VelraTiaContentInfo2> {
    /**
     * Positions run from 0 to 17 and equal the branch numbers in w; for example, lat is 9 and lng
     * is 10. Adding a key means appending it here and adding a write call in H, branch 18, a local
     * and a constructor argument.
     */
    val FIELD_NAMES = listOf(
        "sourceName",
        "sourceImageUrl",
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

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VelraTiaContentInfo2,
    ) {
        // Writes go out in FIELD_NAMES order, although w does not depend on the order in which
        // keys arrive.
        writer.P0("sourceName")
        c_2.f.H(writer, customScalarAdapters, value.sourceName)
        writer.P0("sourceImageUrl")
        c_2.f.H(writer, customScalarAdapters, value.sourceImageUrl)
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
        // lat and lng use the same call as the text fields. The read side stores them as String?,
        // and nothing here converts them to numbers.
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
        // favoriteFlg is also handled as a string, not a boolean, on both the write side and the
        // read side.
        writer.P0("favoriteFlg")
        c_2.f.H(writer, customScalarAdapters, value.favoriteFlg)
        writer.P0("address")
        c_2.f.H(writer, customScalarAdapters, value.address)
        writer.P0("bodyText")
        c_2.f.H(writer, customScalarAdapters, value.bodyText)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaContentInfo2 {
        var __sourceName: String? = null
        var __sourceImageUrl: String? = null
        var __contentsProviderId: String? = null
        var __contentId: String? = null
        var __myRouteTag: String? = null
        var __title: String? = null
        var __eventStartDate: String? = null
        var __eventEndDate: String? = null
        var __facilityName: String? = null
        var __lat: String? = null
        var __lng: String? = null
        var __picUrl1: String? = null
        var __distance: String? = null
        var __eventPeriodText: String? = null
        var __placeId: String? = null
        var __favoriteFlg: String? = null
        var __address: String? = null
        var __bodyText: String? = null
        // Each pass assigns at most one local. If a key repeats, its later value replaces the
        // earlier one, and keys never seen leave their locals null.
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> __sourceName = c_2.f.w(reader, customScalarAdapters)
                1 -> __sourceImageUrl = c_2.f.w(reader, customScalarAdapters)
                2 -> __contentsProviderId = c_2.f.w(reader, customScalarAdapters)
                3 -> __contentId = c_2.f.w(reader, customScalarAdapters)
                4 -> __myRouteTag = c_2.f.w(reader, customScalarAdapters)
                5 -> __title = c_2.f.w(reader, customScalarAdapters)
                6 -> __eventStartDate = c_2.f.w(reader, customScalarAdapters)
                7 -> __eventEndDate = c_2.f.w(reader, customScalarAdapters)
                8 -> __facilityName = c_2.f.w(reader, customScalarAdapters)
                // For example, an input containing only lat and lng runs branches 9 and 10, and
                // the loop then breaks on the next unmatched result. The resulting object has only
                // lat and lng set to non-null values.
                9 -> __lat = c_2.f.w(reader, customScalarAdapters)
                10 -> __lng = c_2.f.w(reader, customScalarAdapters)
                11 -> __picUrl1 = c_2.f.w(reader, customScalarAdapters)
                12 -> __distance = c_2.f.w(reader, customScalarAdapters)
                13 -> __eventPeriodText = c_2.f.w(reader, customScalarAdapters)
                14 -> __placeId = c_2.f.w(reader, customScalarAdapters)
                15 -> __favoriteFlg = c_2.f.w(reader, customScalarAdapters)
                16 -> __address = c_2.f.w(reader, customScalarAdapters)
                17 -> __bodyText = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are passed by name, so their order here need not match FIELD_NAMES; only
        // the mapping from branch to local above must.
        return VelraTiaContentInfo2(
            sourceName = __sourceName,
            sourceImageUrl = __sourceImageUrl,
            contentsProviderId = __contentsProviderId,
            contentId = __contentId,
            myRouteTag = __myRouteTag,
            title = __title,
            eventStartDate = __eventStartDate,
            eventEndDate = __eventEndDate,
            facilityName = __facilityName,
            lat = __lat,
            lng = __lng,
            picUrl1 = __picUrl1,
            distance = __distance,
            eventPeriodText = __eventPeriodText,
            placeId = __placeId,
            favoriteFlg = __favoriteFlg,
            address = __address,
            bodyText = __bodyText,
        )
    }
}
