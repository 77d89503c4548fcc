/*
 * Converts a SectionManageInfoList7 to and from JSON through Apollo's JsonWriter and JsonReader. H
 * passes each of the eight key names to writer.P0 in a fixed order, then hands the value to an
 * adapter. w reads values into local variables and builds the object once its loop ends. Both
 * methods depend on the order and names in RESPONSE_KEYS, and each nested list goes to an item
 * adapter wrapped by c_2.c, c_2.a and c_2.b.
 */
package app.graphql.adapter3

import app.ticket2.CampaignList3
import app.ticket2.CouponList
import app.ticket2.MobilityList
import app.ticket2.PrefectureAreaBannerList
import app.ticket2.SectionManageInfoList7
import app.ticket2.TicketList5
import app.ticket2.UserReferenceHistory
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds no mutable state, so the single instance is shared by every write and read call.
 */
object HomeSectionAdapter : a_2<SectionManageInfoList7> {
    /**
     * Order matters: w's branch numbers 0 to 7 match these positions, so inserting or reordering a
     * name here shifts which local each value lands in. The names ticket_list and coupon_list are
     * snake_case, while the properties are ticketList and couponList.
     */
    val RESPONSE_KEYS = listOf(
        "sectionName",
        "layoutPattern",
        "userReferenceHistory",
        "campaignList",
        "ticket_list",
        "coupon_list",
        "prefectureAreaBannerList",
        "mobilityList"
    )

    /**
     * Writes in the same order as RESPONSE_KEYS, and each key uses the same adapter chain as its
     * matching branch in w.
     */
    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SectionManageInfoList7
    ) {
        writer.P0("sectionName")
        c_2.f.H(writer, customScalarAdapters, value.sectionName)
        writer.P0("layoutPattern")
        c_2.f.H(writer, customScalarAdapters, value.layoutPattern)
        writer.P0("userReferenceHistory")
        // userReferenceHistory goes through CouponAdapter, as branch 2 in w does. Changing the
        // adapter on one side only would split writing from reading.
        c_2.b(c_2.a(c_2.c(CouponAdapter, false))).H(writer, customScalarAdapters, value.userReferenceHistory)
        writer.P0("campaignList")
        c_2.b(c_2.a(c_2.c(CampaignAdapter, false))).H(writer, customScalarAdapters, value.campaignList)
        writer.P0("ticket_list")
        // ticket_list uses ProductDetailAdapter, but coupon_list below uses ProductDetailAdapter3,
        // so the two are not interchangeable.
        c_2.b(c_2.a(c_2.c(ProductDetailAdapter, false))).H(writer, customScalarAdapters, value.ticketList)
        writer.P0("coupon_list")
        c_2.b(c_2.a(c_2.c(ProductDetailAdapter3, false))).H(writer, customScalarAdapters, value.couponList)
        writer.P0("prefectureAreaBannerList")
        c_2.b(c_2.a(c_2.c(PrefectureAdapter, false))).H(writer, customScalarAdapters, value.prefectureAreaBannerList)
        writer.P0("mobilityList")
        c_2.b(c_2.a(c_2.c(StoreInfoAdapter, false))).H(writer, customScalarAdapters, value.mobilityList)
    }

    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SectionManageInfoList7 {
        // Every field starts null. A key that never matches leaves its field null in the result,
        // and a key matched twice keeps the later value.
        var __sectionName: String? = null
        var __layoutPattern: String? = null
        var __userReferenceHistory: List<UserReferenceHistory>? = null
        var __campaignList: List<CampaignList3>? = null
        var __ticketList: List<TicketList5>? = null
        var __couponList: List<CouponList>? = null
        var __prefectureAreaBannerList: List<PrefectureAreaBannerList>? = null
        var __mobilityList: List<MobilityList>? = null
        // The else branch is the only way out of this loop.
        while (true) {
            when (reader.G0(RESPONSE_KEYS)) {
                0 -> {
                    __sectionName = c_2.f.w(reader, customScalarAdapters)
                }

                1 -> {
                    __layoutPattern = c_2.f.w(reader, customScalarAdapters)
                }

                2 -> {
                    __userReferenceHistory = c_2.b(c_2.a(c_2.c(CouponAdapter, false))).w(reader, customScalarAdapters)
                }

                3 -> {
                    __campaignList = c_2.b(c_2.a(c_2.c(CampaignAdapter, false))).w(reader, customScalarAdapters)
                }

                4 -> {
                    __ticketList = c_2.b(c_2.a(c_2.c(ProductDetailAdapter, false))).w(reader, customScalarAdapters)
                }

                5 -> {
                    __couponList = c_2.b(c_2.a(c_2.c(ProductDetailAdapter3, false))).w(reader, customScalarAdapters)
                }

                6 -> {
                    __prefectureAreaBannerList = c_2.b(c_2.a(c_2.c(PrefectureAdapter, false))).w(reader, customScalarAdapters)
                }

                7 -> {
                    __mobilityList = c_2.b(c_2.a(c_2.c(StoreInfoAdapter, false))).w(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // Built only after the loop, so fields not read stay null here.
        return SectionManageInfoList7(
            sectionName = __sectionName,
            layoutPattern = __layoutPattern,
            userReferenceHistory = __userReferenceHistory,
            campaignList = __campaignList,
            ticketList = __ticketList,
            couponList = __couponList,
            prefectureAreaBannerList = __prefectureAreaBannerList,
            mobilityList = __mobilityList
        )
    }
}
