/*
 * Converts PersonalizeWebViewInfo to and from a flat JSON object of fourteen optional string
 * fields. read walks the object's keys, stores each matched value in a local variable by its
 * FIELD_NAMES index, stops at the first result outside 0 to 13, and then builds the value with
 * named arguments. write emits the same fourteen keys in the same order. Because the read
 * branches, the write calls and FIELD_NAMES all follow one order, a new field must be added to all
 * three at the same position.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.PersonalizeWebViewInfo

object WebViewAdapter: Adapter<PersonalizeWebViewInfo> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalizeWebViewInfo {
        // Every field starts null and stays null if its key never appears. A key repeated within
        // one object keeps its last value.
        var webViewId: String? = null
        var language: String? = null
        var title: String? = null
        var facilityName: String? = null
        var thumbnailImgUrl: String? = null
        var externalSiteUrl: String? = null
        var lat: String? = null
        var lng: String? = null
        var distance: String? = null
        var displayNo: String? = null
        var createDatetime: String? = null
        var updateDatetime: String? = null
        var hashMyrouteId: String? = null
        var transitionType: String? = null

        // selectName returns the position of the key within FIELD_NAMES, so reordering the list
        // without reordering these branches would store values in the wrong variables, for example
        // title text landing in language.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> webViewId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> language = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> title = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> facilityName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> thumbnailImgUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> externalSiteUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // Coordinates and distance are kept as the strings the string adapter returns; no
                // numeric parsing happens here.
                6 -> lat = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                7 -> lng = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                8 -> distance = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                9 -> displayNo = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // Datetimes are also left as plain strings, with no format check or conversion.
                10 -> createDatetime = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                11 -> updateDatetime = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                12 -> hashMyrouteId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                13 -> transitionType = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Named arguments make this call independent of the constructor's parameter order, unlike
        // the positional call in the ticket price adapter.
        return PersonalizeWebViewInfo(
            webViewId = webViewId,
            language = language,
            title = title,
            facilityName = facilityName,
            thumbnailImgUrl = thumbnailImgUrl,
            externalSiteUrl = externalSiteUrl,
            lat = lat,
            lng = lng,
            distance = distance,
            displayNo = displayNo,
            createDatetime = createDatetime,
            updateDatetime = updateDatetime,
            hashMyrouteId = hashMyrouteId,
            transitionType = transitionType
        )
    }

    /**
     * Names each key on every call regardless of its value, so the output carries all fourteen
     * keys. The order matches FIELD_NAMES, though read matches keys by name rather than by their
     * order in the input.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalizeWebViewInfo) {
        writer.name("webViewId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.webViewId)
        writer.name("language")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.language)
        writer.name("title")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.title)
        writer.name("facilityName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.facilityName)
        writer.name("thumbnailImgUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnailImgUrl)
        writer.name("externalSiteUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.externalSiteUrl)
        writer.name("lat")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lng)
        writer.name("distance")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.distance)
        writer.name("displayNo")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.displayNo)
        writer.name("createDatetime")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.createDatetime)
        writer.name("updateDatetime")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.updateDatetime)
        writer.name("hashMyrouteId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.hashMyrouteId)
        writer.name("transitionType")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.transitionType)
    }

    /**
     * The positions in this list define the branch numbers used in read, from 0 for webViewId to
     * 13 for transitionType.
     */
    private val FIELD_NAMES = listOf(
        "webViewId",
        "language",
        "title",
        "facilityName",
        "thumbnailImgUrl",
        "externalSiteUrl",
        "lat",
        "lng",
        "distance",
        "displayNo",
        "createDatetime",
        "updateDatetime",
        "hashMyrouteId",
        "transitionType"
    )
}
