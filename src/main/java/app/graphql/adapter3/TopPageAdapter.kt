/*
 * Converts BffOutingInfoTop, a payload with a procCode, a message, a page value, a ticket notice,
 * a badge and four lists, to and from JSON. Write emits nine names in the same order as
 * TOP_PAGE_KEYS. It hands nested objects to TicketSummaryAdapter2, DisplayFlgAdapter,
 * NoticeAdapter, ContentsAdapter, SectionAdapter4 and SectionAdapter5. Read accepts the keys in
 * any order and leaves unmatched ones null. Only procCode is required, and every other property
 * may be null in the result.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BffOutingInfoTop
import app.ticket2.DisplayFlgData
import app.ticket2.TicketNotice
import app.ticket2.NoticeList
import app.ticket2.ContentsList2
import app.ticket2.PersonalInfoList
import app.ticket2.SectionManageInfoList8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TopPageAdapter : Adapter<BffOutingInfoTop> {

    /**
     * Nine keys, indices 0 to 8, each tied to the when branch with the same number in read.
     * personalInfoList at 7 and sectionManageInfoList at 8 use different adapters, so swapping
     * them in the list would decode each list with the other's adapter.
     */
    private val TOP_PAGE_KEYS = listOf("procCode", "msg", "nextPageNo", "ticketNotice", "noticeBadge",
    "noticeList", "contentsList", "personalInfoList", "sectionManageInfoList")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffOutingInfoTop) {
        writer.name("procCode")
        // procCode goes through the non-nullable stringAdapter, unlike the other scalars, matching
        // its required status in read.
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
        writer.name("nextPageNo")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.nextPageNo)
        writer.name("ticketNotice")
        Adapters.nullable(Adapters.obj(TicketSummaryAdapter2, false)).write(writer, customScalarAdapters, value.ticketNotice)
        writer.name("noticeBadge")
        Adapters.nullable(Adapters.obj(DisplayFlgAdapter, false)).write(writer, customScalarAdapters, value.noticeBadge)

        writer.name("noticeList")
        // For the four lists only the list itself is wrapped in Adapters.nullable and the elements
        // are not, unlike the informations list in DelayJudgmentAdapter.
        Adapters.nullable(Adapters.list(Adapters.obj(NoticeAdapter, false))).write(writer, customScalarAdapters, value.noticeList)
        writer.name("contentsList")
        Adapters.nullable(Adapters.list(Adapters.obj(ContentsAdapter, false))).write(writer, customScalarAdapters, value.contentsList)
        writer.name("personalInfoList")
        Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter4, false))).write(writer, customScalarAdapters, value.personalInfoList)
        writer.name("sectionManageInfoList")
        Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter5, false))).write(writer, customScalarAdapters, value.sectionManageInfoList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffOutingInfoTop {
        var procCode: String? = null
        var msg: String? = null
        var nextPageNo: String? = null
        var ticketNotice: TicketNotice? = null
        var noticeBadge: DisplayFlgData? = null

        // The list locals hold non-null element types, matching the element adapters used in
        // write.
        var noticeList: List<NoticeList>? = null
        var contentsList: List<ContentsList2>? = null
        var personalInfoList: List<PersonalInfoList>? = null
        var sectionManageInfoList: List<SectionManageInfoList8>? = null
        // Each pass reads one field value. The order of fields in the JSON does not matter,
        // because the branch is chosen by the matched name.
        loop@ while (true) {
            when (reader.selectName(TOP_PAGE_KEYS)) {
                0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> nextPageNo = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> ticketNotice = Adapters.nullable(Adapters.obj(TicketSummaryAdapter2, false)).read(reader, customScalarAdapters)
                4 -> noticeBadge = Adapters.nullable(Adapters.obj(DisplayFlgAdapter, false)).read(reader, customScalarAdapters)
                5 -> noticeList = Adapters.nullable(Adapters.list(Adapters.obj(NoticeAdapter, false))).read(reader, customScalarAdapters)
                6 -> contentsList = Adapters.nullable(Adapters.list(Adapters.obj(ContentsAdapter, false))).read(reader, customScalarAdapters)
                7 -> personalInfoList = Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter4, false))).read(reader, customScalarAdapters)
                8 -> sectionManageInfoList = Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter5, false))).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The if branch has no return, so the function compiles only because missingField
        // never returns normally.
        if (procCode == null) {
            missingField(reader, "procCode")
        } else {
            // Only procCode is checked, so a payload containing nothing but procCode yields a
            // result whose other eight properties are null.
            return BffOutingInfoTop(procCode, msg, nextPageNo, ticketNotice, noticeBadge, noticeList, contentsList, personalInfoList, sectionManageInfoList)
        }
    }

}
