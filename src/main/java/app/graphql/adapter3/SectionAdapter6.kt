/*
 * Converts a SectionManageInfoList3, a section with three optional strings and three optional
 * lists, to and from JSON. The list elements are read through ContentsItemAdapter,
 * BenefitDetailAdapter and CategoryAdapter4, each passed through wrap and list, and each list as a
 * whole is made nullable. read gathers the values as names arrive and builds the section at the
 * end. write emits every name in a fixed order. The caller must open and close the enclosing
 * object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.SectionManageInfoList3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.EpisodeDto
import app.ticket2.SpotCategoryInfoList2
import app.ticket2.TicketListSummary2

object SectionAdapter6 : Adapter<SectionManageInfoList3> {
    /**
     * Each name's position is its branch number in read, and write repeats the same literals in
     * the same order.
     */
    val RESPONSE_FIELDS = listOf(
        "sectionId",
        "sectionName",
        "layoutPattern",
        "velraTiaContentInfo",
        "ticket_list",
        "spotCategoryInfoList"
    )

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SectionManageInfoList3 {
        var sectionId: String? = null
        var sectionName: String? = null
        var layoutPattern: String? = null
        var velraTiaContentInfo: List<EpisodeDto>? = null
        var ticketList: List<TicketListSummary2>? = null
        var spotCategoryInfoList: List<SpotCategoryInfoList2>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> sectionId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> sectionName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> layoutPattern = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // The velraTiaContentInfo key keeps its exact spelling from the JSON, and
                // ContentsItemAdapter builds its elements as EpisodeDto values.
                3 -> velraTiaContentInfo = Adapters.nullable(Adapters.list(Adapters.wrap(ContentsItemAdapter, false)))
                    .read(reader, customScalarAdapters)

                4 -> ticketList = Adapters.nullable(Adapters.list(Adapters.wrap(BenefitDetailAdapter, false)))
                    .read(reader, customScalarAdapters)

                // An absent key leaves its list null, while [] gives an empty list, so the two
                // cases stay distinct.
                5 -> spotCategoryInfoList =
                    Adapters.nullable(Adapters.list(Adapters.wrap(CategoryAdapter4, false))).read(reader, customScalarAdapters)

                else -> break
            }
        }
        // No field is required, so an empty object {} yields a section with all six values null.
        return SectionManageInfoList3(
            sectionId,
            sectionName,
            layoutPattern,
            velraTiaContentInfo,
            ticketList,
            spotCategoryInfoList
        )
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SectionManageInfoList3,
    ) {
        writer.name("sectionId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sectionId)
        writer.name("sectionName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sectionName)
        writer.name("layoutPattern")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.layoutPattern)
        writer.name("velraTiaContentInfo")
        Adapters.nullable(Adapters.list(Adapters.wrap(ContentsItemAdapter, false)))
            .write(writer, customScalarAdapters, value.velraTiaContentInfo)
        writer.name("ticket_list")
        Adapters.nullable(Adapters.list(Adapters.wrap(BenefitDetailAdapter, false)))
            .write(writer, customScalarAdapters, value.ticketList)
        writer.name("spotCategoryInfoList")
        Adapters.nullable(Adapters.list(Adapters.wrap(CategoryAdapter4, false)))
            .write(writer, customScalarAdapters, value.spotCategoryInfoList)
    }
}
