/*
 * Converts a SectionManageInfoList2 to and from JSON. H passes each of the nine key names to
 * writer.P0 and then writes the value through an adapter, in RESPONSE_KEYS order. w collects
 * values into nullable locals and constructs the object after its loop ends. Six fields go through
 * c_2.f, and three lists go through EventItemAdapter, CouponItemAdapter and CategoryAdapter2, each
 * wrapped by c_2.c, c_2.a and c_2.b.
 */
package app.graphql.adapter3

import app.ticket2.EventItem
import app.ticket2.SectionManageInfoList2
import app.ticket2.SpotCategoryInfoList
import app.ticket2.TicketListAlt
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Has no mutable state, so one instance serves every call.
 */
object SectionDetailAdapter : a_2<SectionManageInfoList2> {
    /**
     * Nine names with positions 0 to 8, and w's branch numbers match them. For example, position 7
     * is ticket_list, which fills ticketList. Reordering this list without renumbering the
     * branches would put values into the wrong fields.
     */
    val RESPONSE_KEYS = listOf(
        "sectionId",
        "sectionName",
        "sectionType",
        "layoutPattern",
        "dispStartDate",
        "dispEndDate",
        "velraTiaContentInfo",
        "ticket_list",
        "spotCategoryInfoList"
    )

    /**
     * Keys are written in list order, and each one uses the same adapter chain that w uses for
     * that key.
     */
    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SectionManageInfoList2
    ) {
        writer.P0("sectionId")
        c_2.f.H(writer, customScalarAdapters, value.sectionId)
        writer.P0("sectionName")
        c_2.f.H(writer, customScalarAdapters, value.sectionName)
        writer.P0("sectionType")
        c_2.f.H(writer, customScalarAdapters, value.sectionType)
        writer.P0("layoutPattern")
        c_2.f.H(writer, customScalarAdapters, value.layoutPattern)
        // dispStartDate and dispEndDate stay strings and go through c_2.f like the other scalars,
        // with no date parsing in this adapter.
        writer.P0("dispStartDate")
        c_2.f.H(writer, customScalarAdapters, value.dispStartDate)
        writer.P0("dispEndDate")
        c_2.f.H(writer, customScalarAdapters, value.dispEndDate)
        writer.P0("velraTiaContentInfo")
        // velraTiaContentInfo holds EventItem entries, matching branch 6 in w.
        c_2.b(c_2.a(c_2.c(EventItemAdapter, false))).H(writer, customScalarAdapters, value.velraTiaContentInfo)
        writer.P0("ticket_list")
        // ticket_list uses CouponItemAdapter here, and branch 7 in w uses the same adapter,
        // keeping both directions paired.
        c_2.b(c_2.a(c_2.c(CouponItemAdapter, false))).H(writer, customScalarAdapters, value.ticketList)
        writer.P0("spotCategoryInfoList")
        c_2.b(c_2.a(c_2.c(CategoryAdapter2, false))).H(writer, customScalarAdapters, value.spotCategoryInfoList)
    }

    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SectionManageInfoList2 {
        // All nine fields begin null. Any that are not read stay null, and a repeated key
        // overwrites the earlier value.
        var __sectionId: String? = null
        var __sectionName: String? = null
        var __sectionType: String? = null
        var __layoutPattern: String? = null
        var __dispStartDate: String? = null
        var __dispEndDate: String? = null
        var __velraTiaContentInfo: List<EventItem>? = null
        var __ticketList: List<TicketListAlt>? = null
        var __spotCategoryInfoList: List<SpotCategoryInfoList>? = null
        // Loops until the else branch breaks, which is the only exit.
        while (true) {
            when (reader.G0(RESPONSE_KEYS)) {
                0 -> {
                    __sectionId = c_2.f.w(reader, customScalarAdapters)
                }

                1 -> {
                    __sectionName = c_2.f.w(reader, customScalarAdapters)
                }

                2 -> {
                    __sectionType = c_2.f.w(reader, customScalarAdapters)
                }

                3 -> {
                    __layoutPattern = c_2.f.w(reader, customScalarAdapters)
                }

                4 -> {
                    __dispStartDate = c_2.f.w(reader, customScalarAdapters)
                }

                5 -> {
                    __dispEndDate = c_2.f.w(reader, customScalarAdapters)
                }

                6 -> {
                    __velraTiaContentInfo = c_2.b(c_2.a(c_2.c(EventItemAdapter, false))).w(reader, customScalarAdapters)
                }

                7 -> {
                    __ticketList = c_2.b(c_2.a(c_2.c(CouponItemAdapter, false))).w(reader, customScalarAdapters)
                }

                8 -> {
                    __spotCategoryInfoList = c_2.b(c_2.a(c_2.c(CategoryAdapter2, false))).w(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // Created only once reading stops, so it carries only the fields assigned during the loop.
        return SectionManageInfoList2(
            sectionId = __sectionId,
            sectionName = __sectionName,
            sectionType = __sectionType,
            layoutPattern = __layoutPattern,
            dispStartDate = __dispStartDate,
            dispEndDate = __dispEndDate,
            velraTiaContentInfo = __velraTiaContentInfo,
            ticketList = __ticketList,
            spotCategoryInfoList = __spotCategoryInfoList
        )
    }
}
