/*
 * Serializes a VelraTiaContentInfo6 as a flat JSON object of eighteen optional string fields and
 * rebuilds it from one. The field set is EventDetailAdapter's without sourceImageUrlDark, so from
 * contentsProviderId onward every index here is one lower than there. write walks the fields in
 * RESPONSE_KEYS order, and read maps each matched key's position to a branch that fills a local,
 * constructing the object only after the whole loop.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.VelraTiaContentInfo6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventSummaryAdapter : Adapter<VelraTiaContentInfo6> {
    /**
     * Only name/value pairs are emitted; the caller opens and closes the surrounding JSON object.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaContentInfo6) {
        writer.name("sourceName")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.sourceName)
        writer.name("sourceImageUrl")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.sourceImageUrl)
        // No sourceImageUrlDark key is written, so if JSON produced here is read back by
        // EventDetailAdapter, that property comes out null.
        writer.name("contentsProviderId")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.contentsProviderId)
        writer.name("contentId")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.contentId)
        writer.name("myRouteTag")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.myRouteTag)
        writer.name("title")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.title)
        writer.name("eventStartDate")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.eventStartDate)
        writer.name("eventEndDate")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.eventEndDate)
        writer.name("facilityName")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.facilityName)
        // lat and lng stay strings in both directions; this adapter does no numeric conversion.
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
        // favoriteFlg is carried as an optional string, not a Boolean, so whatever text the source
        // holds is passed on unchanged.
        writer.name("favoriteFlg")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.favoriteFlg)
        writer.name("address")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.address)
        writer.name("bodyText")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.bodyText)
    }

    /**
     * Expects the reader to be inside an object that is already open, and consumes fields until
     * selectName returns something other than an index of RESPONSE_KEYS.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaContentInfo6 {
        var sourceName: String? = null
        var sourceImageUrl: String? = null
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
        // Keys may come in any order because each branch only assigns a local. A repeated key
        // keeps its last value, and any result without a branch ends the loop through else.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> sourceName = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                1 -> sourceImageUrl = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                // Worked example: for {"contentId":"x","contentsProviderId":"p"}, selectName
                // yields 3 and then 2, so contentId becomes "x" and contentsProviderId becomes "p"
                // even though they arrive in reversed order.
                2 -> contentsProviderId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                3 -> contentId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                4 -> myRouteTag = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                5 -> title = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                6 -> eventStartDate = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                7 -> eventEndDate = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                8 -> facilityName = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                9 -> lat = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                10 -> lng = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                11 -> picUrl1 = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                12 -> distance = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                13 -> eventPeriodText = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                14 -> placeId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                15 -> favoriteFlg = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                16 -> address = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                // Index 17 is the final key. Appending a key to RESPONSE_KEYS without a matching
                // branch would land in else and stop reading before its value is consumed.
                17 -> bodyText = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is checked for presence, so even an empty object yields a VelraTiaContentInfo6
        // whose eighteen properties are all null.
        return VelraTiaContentInfo6(
            sourceName = sourceName,
            sourceImageUrl = sourceImageUrl,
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
     * Positions here are the contract with read's branch numbers and with write's output order, so
     * reordering entries means renumbering the branches to match.
     */
    val RESPONSE_KEYS = listOf(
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
}
