/*
 * Decodes and encodes BffReasonableTop, a response carrying a required procCode, an optional
 * message and five optional nested parts. Scalars go through the string adapters. Each nested part
 * is handed to its own object adapter, wrapped in list and nullable layers that mirror the Kotlin
 * type. read fills locals as keys arrive, builds the value at the end, and fails only when
 * procCode is absent. write emits all seven keys in list order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BffReasonableTop
import app.ticket2.ChildCategory
import app.ticket2.RegionList
import app.ticket2.SectionManageInfoList7
import app.ticket2.TicketNotice3
import app.ticket2.TrafficCategory
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SectionDataAdapter: Adapter<BffReasonableTop> {
    /**
     * The JSON key child_categories maps to the childCategories property. Every name here must
     * keep the position that the when branches in read expect.
     */
    val fieldNames = listOf("procCode", "msg", "regionList", "child_categories", "ticketNotice", "trafficCategory", "sectionManageInfoList")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffReasonableTop {
        var procCode: String? = null
        var msg: String? = null
        var regionList: List<RegionList>? = null
        var childCategories: List<ChildCategory?>? = null
        var ticketNotice: TicketNotice3? = null
        var trafficCategory: List<TrafficCategory?>? = null
        var sectionManageInfoList: List<SectionManageInfoList7>? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // procCode uses the non-null string adapter and is the only field in this type
                // read that way.
                0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // The wrapping order decides which nulls are accepted. Here the whole list may be
                // null but its elements may not, while child_categories and trafficCategory below
                // also allow null elements inside the list.
                2 -> regionList = Adapters.nullable(Adapters.list(Adapters.obj(RegionAdapter))).read(reader, customScalarAdapters)
                3 -> childCategories = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CodeNameAdapter6)))).read(reader, customScalarAdapters)
                4 -> ticketNotice = Adapters.nullable(Adapters.obj(TicketSummaryAdapter)).read(reader, customScalarAdapters)
                5 -> trafficCategory = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryInfoAdapter)))).read(reader, customScalarAdapters)
                6 -> sectionManageInfoList = Adapters.nullable(Adapters.list(Adapters.obj(HomeSectionAdapter))).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing procCode makes missingField throw, which aborts the whole read. Every other
        // absent key simply leaves its property null.
        return BffReasonableTop(
                procCode = procCode ?: missingField(reader, "procCode"),
                msg = msg,
                regionList = regionList,
                childCategories = childCategories,
                ticketNotice = ticketNotice,
                trafficCategory = trafficCategory,
                sectionManageInfoList = sectionManageInfoList
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffReasonableTop) {
        writer.name("procCode")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
        writer.name("regionList")
        // Each write chain repeats the read chain for the same key, so a written value reads back
        // with the same shape.
        Adapters.nullable(Adapters.list(Adapters.obj(RegionAdapter))).write(writer, customScalarAdapters, value.regionList)
        writer.name("child_categories")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CodeNameAdapter6)))).write(writer, customScalarAdapters, value.childCategories)
        writer.name("ticketNotice")
        Adapters.nullable(Adapters.obj(TicketSummaryAdapter)).write(writer, customScalarAdapters, value.ticketNotice)
        writer.name("trafficCategory")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CategoryInfoAdapter)))).write(writer, customScalarAdapters, value.trafficCategory)
        writer.name("sectionManageInfoList")
        Adapters.nullable(Adapters.list(Adapters.obj(HomeSectionAdapter))).write(writer, customScalarAdapters, value.sectionManageInfoList)
    }
}
