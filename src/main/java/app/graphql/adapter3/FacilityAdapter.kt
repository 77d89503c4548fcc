/*
 * Converts a Mobility2 to and from a JSON object with eighteen keys. Seventeen are single values
 * passed through Adapters.f, and "descriptionInfos" is a list handled by a chain of Adapters calls
 * built around FeeInfoAdapter. write emits the keys in the same order as fieldNames. read maps
 * each reader.G0 result to one local and passes all eighteen locals to the Mobility2 constructor
 * by position. No key is required, so any key absent from the input leaves its value null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Mobility2
import app.ticket2.DescriptionInfo3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FacilityAdapter : Adapter<Mobility2> {
    /**
     * The index of each name is its branch number in read, from 0 for "areaCode" to 17 for
     * "descriptionInfos". Inserting a name anywhere but the end shifts every later branch number.
     */
    private val fieldNames = listOf(
        "areaCode",
        "bizCompanyCd",
        "bizName",
        "bizGroupName",
        "trsType",
        "thumbnailImgUrl",
        "description",
        "reserveDisplayCd",
        "reserveBtnText",
        "reserveUrl",
        "couponTicketKind",
        "couponId",
        "mobilityGuideText",
        "mobilityGuideUrl",
        "notes",
        "urlSchemeAndroid",
        "storeUrlAndroid",
        "descriptionInfos"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mobility2) {
        writer.P0("areaCode")
        Adapters.f.write(writer, customScalarAdapters, value.areaCode)

        writer.P0("bizCompanyCd")
        Adapters.f.write(writer, customScalarAdapters, value.bizCompanyCd)

        writer.P0("bizName")
        Adapters.f.write(writer, customScalarAdapters, value.bizName)

        writer.P0("bizGroupName")
        Adapters.f.write(writer, customScalarAdapters, value.bizGroupName)

        writer.P0("trsType")
        Adapters.f.write(writer, customScalarAdapters, value.trsType)

        writer.P0("thumbnailImgUrl")
        Adapters.f.write(writer, customScalarAdapters, value.thumbnailImgUrl)

        writer.P0("description")
        Adapters.f.write(writer, customScalarAdapters, value.description)

        writer.P0("reserveDisplayCd")
        Adapters.f.write(writer, customScalarAdapters, value.reserveDisplayCd)

        writer.P0("reserveBtnText")
        Adapters.f.write(writer, customScalarAdapters, value.reserveBtnText)

        writer.P0("reserveUrl")
        Adapters.f.write(writer, customScalarAdapters, value.reserveUrl)

        writer.P0("couponTicketKind")
        Adapters.f.write(writer, customScalarAdapters, value.couponTicketKind)

        writer.P0("couponId")
        Adapters.f.write(writer, customScalarAdapters, value.couponId)

        writer.P0("mobilityGuideText")
        Adapters.f.write(writer, customScalarAdapters, value.mobilityGuideText)

        writer.P0("mobilityGuideUrl")
        Adapters.f.write(writer, customScalarAdapters, value.mobilityGuideUrl)

        writer.P0("notes")
        Adapters.f.write(writer, customScalarAdapters, value.notes)

        writer.P0("urlSchemeAndroid")
        Adapters.f.write(writer, customScalarAdapters, value.urlSchemeAndroid)

        writer.P0("storeUrlAndroid")
        Adapters.f.write(writer, customScalarAdapters, value.storeUrlAndroid)

        writer.P0("descriptionInfos")
        // The same four-call chain is built again in read. Any change to its wrapping, or to the
        // false flag passed with FeeInfoAdapter, has to be made on both sides together.
        Adapters.b(Adapters.a(Adapters.b(Adapters.c(FeeInfoAdapter, false)))).write(
            writer, customScalarAdapters, value.descriptionInfos
        )
    }

    /**
     * Unlike the adapters that call missingField, read checks no key. An empty object gives a
     * Mobility2 with all eighteen values null.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mobility2 {
        var areaCode: String? = null
        var bizCompanyCd: String? = null
        var bizName: String? = null
        var bizGroupName: String? = null
        var trsType: String? = null
        var thumbnailImgUrl: String? = null
        var description: String? = null
        var reserveDisplayCd: String? = null
        var reserveBtnText: String? = null
        var reserveUrl: String? = null
        var couponTicketKind: String? = null
        var couponId: String? = null
        var mobilityGuideText: String? = null
        var mobilityGuideUrl: String? = null
        var notes: String? = null
        var urlSchemeAndroid: String? = null
        var storeUrlAndroid: String? = null
        // This is the only list local, and the chain's read result has to fit its declared element
        // type DescriptionInfo3?.
        var descriptionInfos: List<DescriptionInfo3?>? = null
        // Each pass handles one key, and a repeated key keeps its last value. A result outside 0
        // to 17 stops the loop.
        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> areaCode = Adapters.f.read(reader, customScalarAdapters)
                1 -> bizCompanyCd = Adapters.f.read(reader, customScalarAdapters)
                2 -> bizName = Adapters.f.read(reader, customScalarAdapters)
                3 -> bizGroupName = Adapters.f.read(reader, customScalarAdapters)
                4 -> trsType = Adapters.f.read(reader, customScalarAdapters)
                5 -> thumbnailImgUrl = Adapters.f.read(reader, customScalarAdapters)
                6 -> description = Adapters.f.read(reader, customScalarAdapters)
                7 -> reserveDisplayCd = Adapters.f.read(reader, customScalarAdapters)
                8 -> reserveBtnText = Adapters.f.read(reader, customScalarAdapters)
                9 -> reserveUrl = Adapters.f.read(reader, customScalarAdapters)
                10 -> couponTicketKind = Adapters.f.read(reader, customScalarAdapters)
                11 -> couponId = Adapters.f.read(reader, customScalarAdapters)
                12 -> mobilityGuideText = Adapters.f.read(reader, customScalarAdapters)
                13 -> mobilityGuideUrl = Adapters.f.read(reader, customScalarAdapters)
                14 -> notes = Adapters.f.read(reader, customScalarAdapters)
                15 -> urlSchemeAndroid = Adapters.f.read(reader, customScalarAdapters)
                16 -> storeUrlAndroid = Adapters.f.read(reader, customScalarAdapters)
                // The chain is built again on every pass that meets this key, and it matches the
                // chain in write call for call.
                17 -> descriptionInfos =
                    Adapters.b(Adapters.a(Adapters.b(Adapters.c(FeeInfoAdapter, false)))).read(
                        reader,
                        customScalarAdapters
                    )
                else -> break@loop
            }
        }

        // Arguments are positional and follow fieldNames order exactly, with areaCode first and
        // descriptionInfos eighteenth. A new field needs its slot here at the same position it has
        // in the Mobility2 constructor.
        return Mobility2(
            areaCode, bizCompanyCd, bizName, bizGroupName, trsType, thumbnailImgUrl, description,
            reserveDisplayCd, reserveBtnText, reserveUrl, couponTicketKind, couponId, mobilityGuideText,
            mobilityGuideUrl, notes, urlSchemeAndroid, storeUrlAndroid, descriptionInfos
        )
    }
}
