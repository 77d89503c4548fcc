/*
 * Converts a BffSpotArticle to and from JSON. It has a required procCode, an optional message and
 * five optional nested parts. read walks the object's names and hands each nested object or list
 * to its own adapter. write emits every field in a fixed order through the same adapter chains, so
 * changing one side means changing the other. The caller must open and close the enclosing object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Article
import app.ticket2.BffSpotArticle
import app.ticket2.ExtraDto
import app.ticket2.GoogleMapInfo3
import app.ticket2.MyCollectionInfo2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.SectionManageInfoList2

object ProcResultAdapter2 : Adapter<BffSpotArticle> {
    /**
     * Indexes 0 to 6 here select the when branches in read.
     */
    val RESPONSE_FIELDS = listOf(
        "procCode",
        "msg",
        "myGroupSaveInfo",
        "myCollectionInfo",
        "article",
        "sectionManageInfoList",
        "googleMapInfo"
    )

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BffSpotArticle {
        var procCode: String? = null
        var msg: String? = null
        var myGroupSaveInfo: ExtraDto? = null
        var myCollectionInfo: MyCollectionInfo2? = null
        var article: Article? = null
        var sectionManageInfoList: List<SectionManageInfoList2>? = null
        var googleMapInfo: GoogleMapInfo3? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Only procCode uses the non-nullable string adapter, and it is checked after the
                // loop. All other fields use nullable wrappers and stay null when absent.
                0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> myGroupSaveInfo = Adapters.nullable(Adapters.wrap(SavedCountAdapter4, false)).read(reader, customScalarAdapters)
                3 -> myCollectionInfo = Adapters.nullable(Adapters.wrap(SpotFlagsAdapter2, false))
                    .read(reader, customScalarAdapters)

                4 -> article = Adapters.nullable(Adapters.wrap(ContentDetailAdapter, false)).read(reader, customScalarAdapters)
                // nullable wraps the list as a whole, and wrap(SectionDetailAdapter) handles each
                // element.
                5 -> sectionManageInfoList =
                    Adapters.nullable(Adapters.list(Adapters.wrap(SectionDetailAdapter, false))).read(reader, customScalarAdapters)

                6 -> googleMapInfo = Adapters.nullable(Adapters.wrap(PlaceResultAdapter, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a response without procCode fails here. For example, {"msg":"x"}
        // ends the loop with procCode null and raises an error instead of returning.
        if (procCode == null) {
            missingField(reader, "procCode")
        }
        return BffSpotArticle(procCode, msg, myGroupSaveInfo, myCollectionInfo, article, sectionManageInfoList, googleMapInfo)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BffSpotArticle,
    ) {
        // Every name is written even when its value is null, in the same order as RESPONSE_FIELDS.
        writer.name("procCode")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
        writer.name("myGroupSaveInfo")
        Adapters.nullable(Adapters.wrap(SavedCountAdapter4, false))
            .write(writer, customScalarAdapters, value.myGroupSaveInfo)
        writer.name("myCollectionInfo")
        Adapters.nullable(Adapters.wrap(SpotFlagsAdapter2, false))
            .write(writer, customScalarAdapters, value.myCollectionInfo)
        writer.name("article")
        Adapters.nullable(Adapters.wrap(ContentDetailAdapter, false)).write(writer, customScalarAdapters, value.article)
        writer.name("sectionManageInfoList")
        Adapters.nullable(Adapters.list(Adapters.wrap(SectionDetailAdapter, false)))
            .write(writer, customScalarAdapters, value.sectionManageInfoList)
        writer.name("googleMapInfo")
        Adapters.nullable(Adapters.wrap(PlaceResultAdapter, false))
            .write(writer, customScalarAdapters, value.googleMapInfo)
    }
}
