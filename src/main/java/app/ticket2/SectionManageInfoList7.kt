/*
 * Groups one section's name and layout with separate nullable lists of history, campaign, ticket,
 * coupon, banner and mobility items.
 */
package app.ticket2

data class SectionManageInfoList7(
    val sectionName: String?,
    val layoutPattern: String?,
    val userReferenceHistory: List<UserReferenceHistory>?,
    val campaignList: List<CampaignList3>?,
    val ticketList: List<TicketList5>?,
    val couponList: List<CouponList>?,
    val prefectureAreaBannerList: List<PrefectureAreaBannerList>?,
    val mobilityList: List<MobilityList>?,
)
