// The stand-in server's REST answers for the coupon and campaign screens (part of the stand-in server, see StandInServer.kt):
// the campaigns and the tickets each offers, computed from the stand-in data's area tickets.
package server

/** The campaigns by type, each campaign's detail with the tickets it offers, and the account's coupons' uses. */
class CouponCalls(private val data: StandInData) {
    /** Each campaign: code, type, titles, notes and the codes of the area tickets it offers with the invite code. */
    private val campaigns = listOf(
        Campaign(1, 1, "Invite a friend", "Both of you ride for less", "Ask your friend to enter your code.", "One code per friend.", "FRIEND-1", listOf(101, 103)),
        Campaign(2, 2, "Winter cruise 200 yen off", "For the bay cruise", "Valid until the end of February.", "Once per account.", "WINTER", listOf(103)),
        Campaign(3, 2, "Spring metro 100 yen off", "For the metro day ticket", "Valid in April.", "Once per account.", "SPRING", listOf(101)),
        Campaign(4, 2, "Autumn bus 50 yen off", "For the bus day pass", "Valid in October.", "Once per account.", "AUTUMN", listOf(102)),
    )

    /** The codes of the special coupons (type 2) that promotion codes gave the account. */
    private val registered = mutableSetOf(2)

    /** The account's coupons by code and set number: how many uses each allows, and how many it has had. */
    private val coupons = mutableListOf(OwnedCoupon(501, 1, 2), OwnedCoupon(502, 1, 1))

    private data class OwnedCoupon(val cd: Int, val setNo: Int, val available: Int, var used: Int = 0)

    /** POST api/PostUseCoupon {couponCd, couponSetNo}: uses the account's coupon once; an unknown coupon or one with no use left is refused. */
    fun useCoupon(body: Map<String, Any?>): Map<String, Any?> {
        val coupon = coupons.firstOrNull { it.cd.toString() == body["couponCd"] && it.setNo.toString() == body["couponSetNo"] }
            ?: return mapOf("procCode" to "301", "procMsgTitle" to "Coupon", "procMsg" to "The account holds no coupon ${body["couponCd"]}.")
        if (coupon.used >= coupon.available) return mapOf("procCode" to "302", "procMsgTitle" to "Coupon", "procMsg" to "This coupon has no use left.")
        coupon.used++
        return mapOf("procCode" to "000", "msg" to "Coupon used (${coupon.available - coupon.used} left).", "usedAt" to mapOf("facilityCd" to null, "shopCd" to null))
    }

    private data class Campaign(
        val cd: Int, val type: Int, val mainTitle: String, val subTitle: String, val supplement: String, val notes: String,
        val inputCode: String, val tickets: List<Int>,
    )

    /** GET api/GetCampaigns?type=: the running campaigns of that type (1: invite a friend), of type 2 those the account holds. */
    fun campaignList(query: Map<String, Any?>): Map<String, Any?> = mapOf(
        "procCode" to "000",
        "campaignList" to campaigns.filter { it.type.toString() == query["type"] && (it.type != 2 || it.cd in registered) }.map {
            mapOf("campaignCd" to it.cd, "languageName" to "en", "mainTitle" to it.mainTitle, "bannerImgUrl" to "https://img.example/campaign${it.cd}.png")
        },
    )

    /** POST api/CampaignRegistAccount {campaignInputCode}: gives the account the special coupon of that code; an unknown code or one already given is refused. */
    fun registerAccount(body: Map<String, Any?>): Map<String, Any?> {
        val campaign = campaigns.firstOrNull { it.type == 2 && it.inputCode.equals(body["campaignInputCode"] as String?, ignoreCase = true) }
            ?: return mapOf("procCode" to "201", "procMsgTitle" to "Promotion code", "procMsg" to "This promotion code is not valid.")
        if (!registered.add(campaign.cd)) return mapOf("procCode" to "202", "procMsgTitle" to "Promotion code", "procMsg" to "This promotion code was already used.")
        return mapOf("procCode" to "000", "ticketCd" to campaign.tickets.first().toString(), "campaignType" to campaign.type.toString(), "displayName" to campaign.mainTitle)
    }

    /** GET api/GetCampaignsDetail?id=: the campaign with each offered ticket's name, company and price kinds; an unknown code is refused. */
    fun campaignDetail(query: Map<String, Any?>): Map<String, Any?> {
        val campaign = campaigns.firstOrNull { it.cd.toString() == query["id"] }
            ?: return mapOf("procCode" to "101", "procMsgTitle" to "Campaign", "procMsg" to "No campaign ${query["id"]}.")
        val tickets = data.areas.values.flatten().flatMap { it["ticket_list"] as List<Map<String, Any?>> }.associateBy { it["cd"] }
        return mapOf(
            "procCode" to "000",
            "campaignDetail" to mapOf(
                "campaignCd" to campaign.cd, "campaignType" to campaign.type, "mainTitle" to campaign.mainTitle, "subTitle" to campaign.subTitle,
                "supplement" to campaign.supplement, "notes" to campaign.notes,
                "ticketCampaignList" to campaign.tickets.mapNotNull(tickets::get).map { ticket ->
                    mapOf(
                        "ticketCd" to ticket["cd"], "ticketLanguageName" to ticket["name"], "campaignInputCode" to campaign.inputCode,
                        "thumbnailImgUrl" to (ticket["image_url"] as Map<*, *>)["thumbnail"],
                        "operationLanguageName" to (ticket["company"] as Map<*, *>)["name"],
                        "campaignTicketAssignList" to (ticket["amount"] as List<Map<String, Any?>>).map {
                            mapOf("ticketKindCd" to it["ticket_kind_cd"], "assignKind" to 1, "assignNumber" to 1, "ticketKindLanguageName" to "Adult", "ticketPrice" to it["price"])
                        },
                    )
                },
            ),
        )
    }
}
