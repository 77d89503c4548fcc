/*
 * Reads and writes a page section (SectionManageInfoList4): a name, a layout pattern, a ticket
 * list and an area banner list. The two lists are decoded element by element through
 * CouponSummaryAdapter.instance and ThumbnailSortAdapter. Each is wrapped in the same
 * c_2.b(c_2.a(c_2.c(..., false))) chain for both reading and writing. All four fields are
 * optional.
 */
package app.graphql.adapter3

import app.ticket2.AreaBannerList
import app.ticket2.SectionManageInfoList4
import app.ticket2.TicketListSummary
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SectionAdapter3: a_2<SectionManageInfoList4> {
    /**
     * The ticket list arrives under the snake_case key ticket_list, while the other keys are
     * camelCase. H writes the same spelling, so the list and the P0 call must change together.
     */
    private val RESPONSE_NAMES = listOf(
        "sectionName",
        "layoutPattern",
        "ticket_list",
        "areaBannerList",
    )
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionManageInfoList4 {
        var sectionName: String? = null
        var layoutPattern: String? = null
        var ticketList: List<TicketListSummary>? = null
        var areaBannerList: List<AreaBannerList>? = null

        // Keys may arrive in any order. The loop breaks on the first index outside 0 to 3, and the
        // object is built after it.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> sectionName = c_2.f.w(reader, customScalarAdapters)
                1 -> layoutPattern = c_2.f.w(reader, customScalarAdapters)
                2 -> ticketList =
                    c_2.b(c_2.a(c_2.c(CouponSummaryAdapter.instance, false))).w(reader, customScalarAdapters)

                3 -> areaBannerList =
                    c_2.b(c_2.a(c_2.c(ThumbnailSortAdapter, false))).w(reader, customScalarAdapters)
                else -> break
            }
        }
       // Named arguments make this order independent of RESPONSE_NAMES: ticketList is passed first
       // but is the third key read.
       return SectionManageInfoList4(
           ticketList = ticketList,
           sectionName = sectionName,
           layoutPattern = layoutPattern,
           areaBannerList = areaBannerList
       )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionManageInfoList4) {
        writer.P0("sectionName")
        c_2.f.H(writer, customScalarAdapters, value.sectionName)
        writer.P0("layoutPattern")
        c_2.f.H(writer, customScalarAdapters, value.layoutPattern)
        writer.P0("ticket_list")
        c_2.b(c_2.a(c_2.c(CouponSummaryAdapter.instance, false))).H(writer, customScalarAdapters, value.ticketList)
        writer.P0("areaBannerList")
        c_2.b(c_2.a(c_2.c(ThumbnailSortAdapter, false))).H(writer, customScalarAdapters, value.areaBannerList)

    }

}
