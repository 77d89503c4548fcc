/*
 * Maps one JSON object with nineteen string keys to an EpisodeDto and back. read takes keys in
 * whatever order they arrive, stores each in a local, and builds the DTO once no listed key
 * remains. write emits the same nineteen keys in list order. Neither method opens or closes the
 * enclosing JSON object, so the reader or writer must already be positioned inside it. No field is
 * required, and any value may be null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.EpisodeDto
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentsItemAdapter : Adapter<EpisodeDto> {
    /**
     * selectName returns the position of the matched key, and each branch in read is numbered by
     * that position, so "title" arrives as 6 and "bodyText" as 18. Inserting or reordering a key
     * here shifts every later index, and the when branches must then be renumbered to match.
     */
    val RESPONSE_FIELDS = listOf("sourceName", "sourceImageUrl", "sourceImageUrlDark", "contentsProviderId", "contentId", "myRouteTag", "title", "eventStartDate", "eventEndDate", "facilityName", "lat", "lng", "picUrl1", "distance", "eventPeriodText", "placeId", "favoriteFlg", "address", "bodyText")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDto {
        // Each local starts null and stays null if its key never appears, so an omitted key gives
        // a null property rather than an error. A key seen twice keeps its last value.
        var sourceName:String? = null
        var sourceImageUrl:String? = null
        var sourceImageUrlDark:String? = null
        var contentsProviderId:String? = null
        var contentId:String? = null
        var myRouteTag:String? = null
        var title:String? = null
        var eventStartDate:String? = null
        var eventEndDate:String? = null
        var facilityName:String? = null
        // Coordinates, distance and the flag stay as raw strings, because this adapter does no
        // numeric or boolean conversion.
        var lat:String? = null
        var lng:String? = null
        var picUrl1:String? = null
        var distance:String? = null
        var eventPeriodText:String? = null
        var placeId:String? = null
        var favoriteFlg:String? = null
        var address:String? = null
        var bodyText:String? = null

        while (true) {
            // selectName consumes the next matching key and gives its index. Once no listed key
            // remains, it gives an index outside 0..18, which reaches else and ends the loop.
            when(reader.selectName(RESPONSE_FIELDS)) {
                0 -> sourceName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> sourceImageUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> sourceImageUrlDark = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> contentsProviderId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> contentId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> myRouteTag = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                6 -> title = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                7 -> eventStartDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                8 -> eventEndDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                9 -> facilityName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                10 -> lat = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                11 -> lng = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                12 -> picUrl1 = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                13 -> distance = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                14 -> eventPeriodText = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                15 -> placeId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                16 -> favoriteFlg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                17 -> address = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                18 -> bodyText = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are positional and must follow EpisodeDto's constructor order. An empty object
        // arrives here with every local null and gives a DTO whose properties are all null.
        return EpisodeDto(sourceName, sourceImageUrl, sourceImageUrlDark, contentsProviderId, contentId, myRouteTag, title, eventStartDate, eventEndDate, facilityName, lat, lng, picUrl1, distance, eventPeriodText, placeId, favoriteFlg, address, bodyText)
    }

    /**
     * writer.name is called for every key even when the property is null, so a DTO read from a
     * response that omitted a key is written back with that key present.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeDto) {
        writer.name("sourceName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sourceName)
        writer.name("sourceImageUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sourceImageUrl)
        writer.name("sourceImageUrlDark")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sourceImageUrlDark)
        writer.name("contentsProviderId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.contentsProviderId)
        writer.name("contentId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.contentId)
        writer.name("myRouteTag")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.myRouteTag)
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
        writer.name("eventPeriodText")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.eventPeriodText)
        writer.name("placeId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.placeId)
        writer.name("favoriteFlg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.favoriteFlg)
        writer.name("address")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.address)
        // bodyText is last in both the key list and this sequence. A new field needs a key, a
        // local and a numbered branch in read, a constructor argument, and a name/value pair here.
        writer.name("bodyText")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.bodyText)
    }
}
