/*
 * Converts a MobilityList entry, which has eighteen fields, to and from JSON. H emits the keys in
 * the same order as RESPONSE_NAMES, using c_2.f for the sixteen String? fields, c_2.h for the Int?
 * subCategoryCode and a wrapped FeeAdapter for the descriptionInfos list. w loops over indices
 * from the reader and stores each value in a nullable local. Once the loop ends, it passes all
 * eighteen positionally to MobilityList; none of them is required.
 */
package app.graphql.adapter3

import app.ticket2.MobilityList
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.DescriptionInfo2

object StoreInfoAdapter : a_2<MobilityList> {
    /**
     * The when in w relies on positions in this list: 0 is areaCode, 1 is subCategoryCode and 17
     * is descriptionInfos. Inserting a name anywhere but at the end shifts every later index, so
     * branches 0 to 17 must be renumbered with it.
     */
    val RESPONSE_NAMES = listOf("areaCode", "subCategoryCode", "bizCompanyCd", "bizNum", "bizName", "bizGroupName", "trsType", "thumbnailImgUrl", "reserveDisplayCd", "reserveBtnText", "reserveUrl", "mobilityGuideText", "mobilityGuideUrl", "note", "urlScheme", "storeUrl", "description", "descriptionInfos")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobilityList) {
        writer.P0("areaCode")
        c_2.f.H(writer, customScalarAdapters, value.areaCode)
        writer.P0("subCategoryCode")
        // subCategoryCode is the only Int? in this adapter and goes through c_2.h; every other
        // scalar here uses c_2.f.
        c_2.h.H(writer, customScalarAdapters, value.subCategoryCode)
        writer.P0("bizCompanyCd")
        c_2.f.H(writer, customScalarAdapters, value.bizCompanyCd)
        writer.P0("bizNum")
        c_2.f.H(writer, customScalarAdapters, value.bizNum)
        writer.P0("bizName")
        c_2.f.H(writer, customScalarAdapters, value.bizName)
        writer.P0("bizGroupName")
        c_2.f.H(writer, customScalarAdapters, value.bizGroupName)
        writer.P0("trsType")
        c_2.f.H(writer, customScalarAdapters, value.trsType)
        writer.P0("thumbnailImgUrl")
        c_2.f.H(writer, customScalarAdapters, value.thumbnailImgUrl)
        writer.P0("reserveDisplayCd")
        c_2.f.H(writer, customScalarAdapters, value.reserveDisplayCd)
        writer.P0("reserveBtnText")
        c_2.f.H(writer, customScalarAdapters, value.reserveBtnText)
        writer.P0("reserveUrl")
        c_2.f.H(writer, customScalarAdapters, value.reserveUrl)
        writer.P0("mobilityGuideText")
        c_2.f.H(writer, customScalarAdapters, value.mobilityGuideText)
        writer.P0("mobilityGuideUrl")
        c_2.f.H(writer, customScalarAdapters, value.mobilityGuideUrl)
        writer.P0("note")
        c_2.f.H(writer, customScalarAdapters, value.note)
        writer.P0("urlScheme")
        c_2.f.H(writer, customScalarAdapters, value.urlScheme)
        writer.P0("storeUrl")
        c_2.f.H(writer, customScalarAdapters, value.storeUrl)
        writer.P0("description")
        c_2.f.H(writer, customScalarAdapters, value.description)
        writer.P0("descriptionInfos")
        // Elements go through FeeAdapter, not FeeInfoAdapter, which serves DescriptionInfo3. w
        // reads with the identical chain into List<DescriptionInfo2?>?, so the two sites must stay
        // in step.
        c_2.b(c_2.a(c_2.b(c_2.c(FeeAdapter, false))))
            .H(writer, customScalarAdapters, value.descriptionInfos)
    }

    /**
     * The locals start null and become non-null only when their index comes up. For example, a
     * reply with just areaCode and note yields a MobilityList with sixteen null fields.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobilityList {
        var areaCode: String? = null
        var subCategoryCode: Int? = null
        var bizCompanyCd: String? = null
        var bizNum: String? = null
        var bizName: String? = null
        var bizGroupName: String? = null
        var trsType: String? = null
        var thumbnailImgUrl: String? = null
        var reserveDisplayCd: String? = null
        var reserveBtnText: String? = null
        var reserveUrl: String? = null
        var mobilityGuideText: String? = null
        var mobilityGuideUrl: String? = null
        var note: String? = null
        var urlScheme: String? = null
        var storeUrl: String? = null
        var description: String? = null
        var descriptionInfos: List<DescriptionInfo2?>? = null
        // Each branch overwrites its local, so a key that is read twice keeps its last value.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> areaCode = c_2.f.w(reader, customScalarAdapters)
                1 -> subCategoryCode = c_2.h.w(reader, customScalarAdapters)
                2 -> bizCompanyCd = c_2.f.w(reader, customScalarAdapters)
                3 -> bizNum = c_2.f.w(reader, customScalarAdapters)
                4 -> bizName = c_2.f.w(reader, customScalarAdapters)
                5 -> bizGroupName = c_2.f.w(reader, customScalarAdapters)
                6 -> trsType = c_2.f.w(reader, customScalarAdapters)
                7 -> thumbnailImgUrl = c_2.f.w(reader, customScalarAdapters)
                8 -> reserveDisplayCd = c_2.f.w(reader, customScalarAdapters)
                9 -> reserveBtnText = c_2.f.w(reader, customScalarAdapters)
                10 -> reserveUrl = c_2.f.w(reader, customScalarAdapters)
                11 -> mobilityGuideText = c_2.f.w(reader, customScalarAdapters)
                12 -> mobilityGuideUrl = c_2.f.w(reader, customScalarAdapters)
                13 -> note = c_2.f.w(reader, customScalarAdapters)
                14 -> urlScheme = c_2.f.w(reader, customScalarAdapters)
                15 -> storeUrl = c_2.f.w(reader, customScalarAdapters)
                16 -> description = c_2.f.w(reader, customScalarAdapters)
                17 -> descriptionInfos = c_2.b(c_2.a(c_2.b(c_2.c(FeeAdapter, false)))).w(reader, customScalarAdapters)
                else -> break
            }
        }
        // All eighteen arguments are positional, so this call, the locals and MobilityList's
        // parameter list must keep the same order. Swapping two String? fields, such as bizNum and
        // bizName, would still compile but would put each value in the other field.
        return MobilityList(areaCode, subCategoryCode, bizCompanyCd, bizNum, bizName, bizGroupName, trsType, thumbnailImgUrl, reserveDisplayCd, reserveBtnText, reserveUrl, mobilityGuideText, mobilityGuideUrl, note, urlScheme, storeUrl, description, descriptionInfos)
    }
}
