/*
 * Writes a SectionManageInfoList5 as six named entries and reads one back: three plain string
 * fields, then three lists whose elements go through ContentSummaryAdapter, ServiceDetailAdapter
 * and CouponDetailAdapter3. w matches keys by their position in SECTION_KEYS, so H, w and that
 * list must stay in step, and any key absent from the input leaves its property null.
 */
package app.graphql.adapter3

import app.ticket2.SectionManageInfoList5
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ContentSummary
import app.ticket2.Coupon_list
import app.ticket2.TicketList4

/**
 * 構造
 *  - sectionName（String）　　セクション名
 *  - sectionId（String）　　セクション情報ID
 *  - layoutPattern（String）　　コンテンツレイアウト
 *  - velraTiaContentInfo（List<ContentSummaryDto>）　　個体イベント案内コンテンツ配列
 *  - ticket_list（List<ServiceDetailDto>）　　チケットサービス情報配列
 *  - coupon_list（List<CouponDetailDto>）　　商品クーポン情報配列
 */
object SectionAdapter8 : a_2<SectionManageInfoList5> {
    /**
     * Positions 0 to 5 here are the branch numbers in w. The JSON names ticket_list and
     * coupon_list keep their underscores even though the properties are ticketList and couponList.
     */
    val SECTION_KEYS =
        listOf(
        "sectionName",
        "sectionId",
        "layoutPattern",
        "velraTiaContentInfo",
        "ticket_list",
        "coupon_list"
    )

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionManageInfoList5) {
        writer.P0("sectionName")
        c_2.f.H(writer, customScalarAdapters, value.sectionName)
        writer.P0("sectionId")
        c_2.f.H(writer, customScalarAdapters, value.sectionId)
        writer.P0("layoutPattern")
        c_2.f.H(writer, customScalarAdapters, value.layoutPattern)
        // Each list is written through the same nested c_2 construction that w uses to read it, so
        // changing the element adapter on one side alone breaks the round trip.
        writer.P0("velraTiaContentInfo")
        c_2.b(
            c_2.a(c_2.c(ContentSummaryAdapter.instance, false)),
        ).H(writer, customScalarAdapters, value.velraTiaContentInfo)
        writer.P0("ticket_list")
        c_2.b(
            c_2.a(c_2.c(ServiceDetailAdapter, false)),
        ).H(writer, customScalarAdapters, value.ticketList)
        writer.P0("coupon_list")
        c_2.b(
            c_2.a(c_2.c(CouponDetailAdapter3.instance, false)),
        ).H(writer, customScalarAdapters, value.couponList)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionManageInfoList5 {
        var __sectionName: String? = null
        var __sectionId: String? = null
        var __layoutPattern: String? = null
        var __velraTiaContentInfo: List<ContentSummary>? = null
        var __ticketList: List<TicketList4>? = null
        var __couponList: List<Coupon_list>? = null

        // The loop stops at the first G0 result outside 0 to 5, and a repeated key overwrites the
        // value read earlier.
        while (true) {
            when (reader.G0(SECTION_KEYS)) {
                0 -> __sectionName = c_2.f.w(reader, customScalarAdapters)
                1 -> __sectionId = c_2.f.w(reader, customScalarAdapters)
                2 -> __layoutPattern = c_2.f.w(reader, customScalarAdapters)
                3 -> __velraTiaContentInfo = c_2.b(
                    c_2.a(c_2.c(ContentSummaryAdapter.instance, false)),
                ).w(reader, customScalarAdapters)
                // Elements are read as TicketList4 into __ticketList and are passed on as
                // ticketList.
                4 -> __ticketList = c_2.b(
                    c_2.a(c_2.c(ServiceDetailAdapter, false)),
                ).w(reader, customScalarAdapters)
                5 -> __couponList =
                    c_2.b(c_2.a(c_2.c(CouponDetailAdapter3.instance, false)))
                        .w(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is required here, so a section with none of the six keys still produces an
        // object with every property null.
        return SectionManageInfoList5(
            sectionName = __sectionName,
            sectionId = __sectionId,
            layoutPattern = __layoutPattern,
            velraTiaContentInfo = __velraTiaContentInfo,
            ticketList = __ticketList,
            couponList = __couponList
        )
    }
}
