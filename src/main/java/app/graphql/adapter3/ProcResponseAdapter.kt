/*
 * Decodes and encodes BffSpotDetailArticle: a required procCode, an optional msg, and four
 * optional nested sections, each delegated to its own adapter (SavedCountAdapter3,
 * FacilityAdapter3, SectionAdapter8, PlaceAdapter3). read gathers fields by their position in
 * FIELD_NAMES and builds the result once no listed name remains, checking procCode only at that
 * point. write emits all six keys in the same order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.BffSpotDetailArticle
import app.ticket2.GoogleMapInfo4
import app.ticket2.SectionManageInfoList5
import app.ticket2.MyCollectionInfo
import app.ticket2.MyGroupSaveInfo
import com.apollographql.apollo3.api.missingField

object ProcResponseAdapter: Adapter<BffSpotDetailArticle> {
    /**
     * Only procCode is mandatory. It is read with the non-null string adapter, and if the object
     * ends without it, missingField raises an error naming procCode instead of returning. Every
     * other field stays null when absent, and a repeated key keeps its last value.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffSpotDetailArticle {
        var procCode: String? = null
        var msg: String? = null
        var myGroupSaveInfo: MyGroupSaveInfo? = null
        var myCollectionInfo: MyCollectionInfo? = null
        var sectionManageInfoList: List<SectionManageInfoList5>? = null
        var googleMapInfo: GoogleMapInfo4? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 ->
                    myGroupSaveInfo =
                        Adapters.nullable(Adapters.obj(SavedCountAdapter3, false))
                            .read(reader, customScalarAdapters)
                3 ->
                    myCollectionInfo =
                        Adapters.nullable(Adapters.obj(FacilityAdapter3, false))
                            .read(reader, customScalarAdapters)
                // Unlike the banner, sub-category and replace lists elsewhere, the elements here
                // are not wrapped in nullable. The list itself may be null, but each entry is read
                // as a non-null SectionAdapter8 object.
                4 ->
                    sectionManageInfoList =
                        Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter8, false)))
                            .read(reader, customScalarAdapters)
                5 ->
                    googleMapInfo =
                        Adapters.nullable(Adapters.obj(PlaceAdapter3, false)).read(reader, customScalarAdapters)
                else ->
                    return BffSpotDetailArticle(
                        procCode =
                            procCode ?: missingField(reader, "procCode"),
                        msg = msg,
                        myGroupSaveInfo = myGroupSaveInfo,
                        myCollectionInfo = myCollectionInfo,
                        sectionManageInfoList = sectionManageInfoList,
                        googleMapInfo = googleMapInfo
                    )
            }
        }
    }

    /**
     * procCode goes through the non-null string adapter, matching the type read requires. Every
     * key is named on each call, whatever its value.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffSpotDetailArticle) {
        writer.name("procCode")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
        writer.name("myGroupSaveInfo")
        Adapters.nullable(Adapters.obj(SavedCountAdapter3, false)).write(writer, customScalarAdapters, value.myGroupSaveInfo)
        writer.name("myCollectionInfo")
        Adapters.nullable(Adapters.obj(FacilityAdapter3, false)).write(writer, customScalarAdapters, value.myCollectionInfo)
        writer.name("sectionManageInfoList")
        Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter8, false))).write(writer, customScalarAdapters, value.sectionManageInfoList)
        writer.name("googleMapInfo")
        Adapters.nullable(Adapters.obj(PlaceAdapter3, false)).write(writer, customScalarAdapters, value.googleMapInfo)
    }

    private val FIELD_NAMES = listOf(
        "procCode",
        "msg",
        "myGroupSaveInfo",
        "myCollectionInfo",
        "sectionManageInfoList",
        "googleMapInfo",
    )
}
