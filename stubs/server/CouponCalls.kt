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
    private val coupons = mutableListOf(OwnedCoupon(501, 1, 2), OwnedCoupon(502, 1, 1), OwnedCoupon(602, 1, 1)) +
        (1..3).map { OwnedCoupon(601, it, 1) }

    /** The shops where a coupon of a set is used, by facility: facility code and name, then each shop's code, name, QR content, input code and stock. */
    private val setShops = mapOf(
        601 to listOf(
            SetFacility("F1", "Harbor Mall", listOf(SetShop("S1", "Cafe Blue", "QR-S1", "1111", 5), SetShop("S2", "Book Nook", "QR-S2", "2222", 1))),
            SetFacility("F2", "Station Plaza", listOf(SetShop("S3", "Noodle Bar", "QR-S3", "3333", 0))),
        ),
    )

    private data class SetFacility(val cd: String, val name: String, val shops: List<SetShop>)
    private data class SetShop(val cd: String, val name: String, val qr: String, val code: String, val stock: Int)

    /** The set numbers of [input]'s coupon that it names and that have a use left. */
    private fun usableSets(input: Map<String, Any?>): List<OwnedCoupon> {
        val setNos = (input["coupon_set_no_list"] as List<*>?).orEmpty().map { it.toString() }
        return coupons.filter { it.cd.toString() == input["coupon_cd"].toString() && it.setNo.toString() in setNos && it.used < it.available }
    }

    /** couponSetsShopList: the shops of the coupon's sets, each usable while a set has a use left and the shop has stock. */
    fun setsShopList(input: Map<String, Any?>): Map<String, Any?> {
        val facilities = setShops[(input["coupon_cd"] as Number?)?.toInt()]
            ?: return mapOf("procCode" to "401", "msg" to "No coupon set ${input["coupon_cd"]}.", "coupon_sets_shop" to null)
        val left = usableSets(input).isNotEmpty()
        return mapOf("procCode" to "000", "msg" to null, "coupon_sets_shop" to mapOf(
            "coupon_cd" to input["coupon_cd"], "coupon_set_no_list" to usableSets(input).map { it.setNo },
            "facilities" to facilities.map { facility ->
                mapOf("cd" to facility.cd, "name" to facility.name, "name_ja" to null, "shops" to facility.shops.map {
                    mapOf("cd" to it.cd, "name" to it.name, "name_ja" to null, "status" to if (!left) 1 else if (it.stock > 0) 0 else 2,
                        "stock_status" to when { it.stock == 0 -> 2; it.stock < 3 -> 1; else -> 0 }, "stock_count" to it.stock, "stock_total" to 5)
                })
            },
            "app_detail" to mapOf(
                "title" to "Shops for this coupon", "message_available" to "Usable at the shops below.", "message_how_to_use" to "Scan the QR code at the shop's till.",
                "button_label_usable" to "Usable", "button_label_used" to "Used", "button_label_unavailable" to "Unavailable", "button_label_qr" to "Scan the shop's QR code",
                "button_label_stock_available" to "In stock", "button_label_stock_low" to "Few left", "button_label_stock_finished" to "Sold out",
                "dialog_title_limit" to "Limit reached", "dialog_message_limit" to "No use left.",
            ),
        ))
    }

    /** Each coupon's detail: code, name, usage kind (0 show, 3 QR), texts, the codes of the shops' facilities it is used at and its category. */
    private val details = mapOf(
        601 to CouponText("Harbor Mall 10% off", 3, "10% off at the mall's shops", "One use per set.", "Scan the shop's QR code at the till.", listOf("F1", "F2"), 41),
        602 to CouponText("Station Plaza free coffee", 0, "A free coffee at the plaza's cafe", "One per visit.", "Show this screen at the till.", emptyList(), 42),
    )

    private data class CouponText(val name: String, val usageKind: Int, val benefit: String, val condition: String, val howToUse: String, val facilities: List<String>, val category: Int)

    /** The coupons' categories by code. */
    private val categories = mapOf(41 to "Shopping", 42 to "Food")

    private val company = mapOf("cd" to "HM", "name" to "Harbor Mall Co.", "nickname" to null)

    /**
     * The ticket top's coupon display type ("4"): the coupons with a detail in one coupon section (layout 35), each with
     * the uses its sets have left and its category, and the coupons' categories; other display types pass unchanged.
     */
    fun couponTop(answer: Map<String, Any?>, request: Map<String, Any?>): Map<String, Any?> {
        if (request["displayType"] != "4") return answer
        val list = details.map { (cd, coupon) ->
            val sets = coupons.filter { it.cd == cd }
            val left = sets.count { it.used < it.available }
            mapOf("cd" to cd, "set_no" to sets.firstOrNull()?.setNo, "name" to coupon.name, "type" to 0, "usage_kind" to coupon.usageKind,
                "status" to if (left > 0) 1 else 0, "usage_count" to mapOf("available" to left, "used" to sets.size - left),
                "image_url" to mapOf("thumbnail" to "https://img.example/coupon$cd.png"), "benefits_text" to text(coupon.benefit),
                "condition_text" to text(coupon.condition), "company" to company, "external_site_info" to null, "category" to mapOf("cd" to coupon.category))
        }
        return answer + mapOf(
            "child_categories" to details.values.map { it.category }.distinct().map { mapOf("cd" to it, "name" to categories[it]) },
            "sectionManageInfoList" to listOf(mapOf("sectionName" to "Coupons", "layoutPattern" to "35", "coupon_list" to list)),
        )
    }

    private fun text(text: String) = listOf(mapOf("text" to text, "replaceList" to emptyList<Any>()))

    /** couponDetail: the coupon with its uses left, the sets the account holds and its shops; an unknown coupon is refused. */
    fun couponDetail(filter: Map<String, Any?>): Map<String, Any?> {
        val cd = ((filter["coupon"] as Map<*, *>?)?.get("cd") as Number?)?.toInt()
        val coupon = details[cd] ?: return mapOf("procCode" to "403", "msg" to "No coupon $cd.", "coupon" to null)
        val sets = coupons.filter { it.cd == cd }
        val left = sets.count { it.used < it.available }
        val empty = emptyList<Any>()
        return mapOf("procCode" to "000", "msg" to null, "coupon" to mapOf(
            "cd" to cd, "set_no" to sets.firstOrNull()?.setNo, "name" to coupon.name, "type" to 0, "is_stock" to true, "available_kind" to 0,
            "usage_kind" to coupon.usageKind, "status" to if (left > 0) 1 else 0, "display" to null,
            "usage_count" to mapOf("available" to left, "used" to sets.size - left), "description" to text(coupon.benefit),
            "image_url" to mapOf("normal" to "https://img.example/coupon$cd.png", "thumbnail" to null),
            "benefits_text" to text(coupon.benefit), "condition_text" to text(coupon.condition), "how_to_use" to text(coupon.howToUse),
            "usage_guide" to empty, "supplement_inused" to empty, "supplement_unused" to empty, "accent_area" to empty, "available_shop" to empty,
            "give_condition" to empty, "give_target_comment" to empty, "survey_url" to null, "usage_button_title" to null, "notes" to empty,
            "coupon_owned" to sets.map { mapOf("coupon_set_no" to it.setNo, "sale_and_usage_link" to null, "expire_limit" to "2026-12-31", "remain_time" to null, "ticket_related" to null) },
            "stock" to null, "browse_history" to null, "company" to company,
            "facility" to setShops[cd].orEmpty().filter { it.cd in coupon.facilities }.map { facility ->
                mapOf("cd" to facility.cd, "name" to facility.name, "name_ja" to null, "address" to null, "image_url" to null, "shop" to facility.shops.map {
                    mapOf("cd" to it.cd, "name" to it.name, "name_ja" to null, "address" to null, "industry_cd" to null, "image_url" to null,
                        "usage_status" to 0, "used_status" to 0, "used_at" to null, "usage_count" to null, "distance" to null, "location" to null, "facility_cd" to facility.cd)
                })
            },
            "ticket_related" to empty, "external_site_info" to null,
            "app_details" to mapOf(
                "message_expired_date" to "Valid until 2026-12-31", "message_use_count_limit" to "$left left", "button_label" to "Use the coupon",
                "message_in_use_for_shop" to null, "description_in_use" to null, "dialog_used_facility" to null, "dialog_used_shop" to null,
                "dialog_desc_in_use" to null, "dialog_date_time" to null, "dialog_close" to null, "dialog_title_limit" to null, "dialog_message_limit" to null,
            ),
        ))
    }

    /** couponAvailableNums: how many of the coupon's sets can be used now at the shop that the QR content or the input code names; an unknown shop is refused. */
    fun availableNums(input: Map<String, Any?>): Map<String, Any?> {
        val info = input["use_shop_info"] as Map<*, *>?
        val facilities = setShops[(input["coupon_cd"] as Number?)?.toInt()].orEmpty()
        val facility = facilities.firstOrNull { f -> f.shops.any { it.qr == info?.get("qr_code_info") || it.code == info?.get("input_code") } }
            ?: return mapOf("procCode" to "402", "msg" to "No shop of this coupon has that code.", "coupon_available_nums" to null)
        val shop = facility.shops.first { it.qr == info?.get("qr_code_info") || it.code == info?.get("input_code") }
        val sets = usableSets(input)
        return mapOf("procCode" to "000", "msg" to null, "coupon_available_nums" to mapOf(
            "coupon_cd" to input["coupon_cd"], "coupon_name" to null, "coupon_set_no_list" to sets.map { it.setNo },
            "usage_shop_info" to mapOf("facility_cd" to facility.cd, "facility_name" to facility.name, "facility_name_ja" to null,
                "shop" to mapOf("shop_cd" to shop.cd, "shop_name" to shop.name, "shop_name_ja" to null, "available_nums" to sets.size, "stock_count" to shop.stock)),
            "app_detail" to mapOf(
                "message_use_count_limit" to "You can use up to ${sets.size}.", "message_usage_limit" to "This coupon has no use left.",
                "message_stock_exceeded" to "The shop has only ${shop.stock} left.", "dialog_confirm" to "Use the coupon here?",
                "dialog_desc_in_use" to "Show this screen to the staff.", "dialog_use_count" to "Coupons to use", "button_label" to "Use",
            ),
        ))
    }

    private data class OwnedCoupon(val cd: Int, val setNo: Int, val available: Int, var used: Int = 0)

    /** POST api/PostUseCoupon {couponCd, couponSetNo}: uses the account's coupon once; an unknown coupon or one with no use left is refused. */
    fun useCoupon(body: Map<String, Any?>): Map<String, Any?> {
        val coupon = coupons.firstOrNull { it.cd.toString() == body["couponCd"] && it.setNo.toString() == body["couponSetNo"] }
            ?: return mapOf("procCode" to "301", "procMsgTitle" to "Coupon", "procMsg" to "The account holds no coupon ${body["couponCd"]}.")
        if (coupon.used >= coupon.available) return mapOf("procCode" to "302", "procMsgTitle" to "Coupon", "procMsg" to "This coupon has no use left.")
        coupon.used++
        return mapOf("procCode" to "000", "msg" to "Coupon used (${coupon.available - coupon.used} left).", "usedAt" to mapOf("facilityCd" to null, "shopCd" to null))
    }

    companion object {
        /** The ticket server's coupon set queries. */
        const val SCHEMA = """
extend type Query { couponSetsShopList(input: CouponSetsShopListInput!): CouponSetsShopList
  couponDetail(filter: CouponDetailInput!): CouponDetail
  couponAvailableNums(input: CouponAvailableNumsInput!): CouponAvailableNums }
input CouponSetsShopListInput { coupon_cd: Int! coupon_set_no_list: [String] }
input CouponAvailableNumsInput { coupon_cd: Int! coupon_set_no_list: [String] use_shop_info: UseShopInfoInput }
input UseShopInfoInput { qr_code_info: String input_code: String }
input CouponDetailInput { coupon: CouponDetailFilter location: CouponDetailLocation }
input CouponDetailFilter { cd: Int! coupon_set_no: Int used_at: CouponUsedAtInput }
input CouponUsedAtInput { facility_cd: String shop_cd: String }
input CouponDetailLocation { latitude: Float longitude: Float }
type CouponDetail { procCode: String! msg: String coupon: DetailCoupon }
type DetailCoupon { cd: Int! set_no: Int name: String type: Int is_stock: Boolean available_kind: Int usage_kind: Int status: Int
  display: CouponDisplay usage_count: UsageCount description: [ReplaceInfo] image_url: ImageUrl benefits_text: [ReplaceInfo]
  condition_text: [ReplaceInfo] how_to_use: [ReplaceInfo] usage_guide: [ReplaceInfo] supplement_inused: [ReplaceInfo]
  supplement_unused: [ReplaceInfo] accent_area: [ReplaceInfo] available_shop: [ReplaceInfo] give_condition: [ReplaceInfo]
  give_target_comment: [ReplaceInfo] survey_url: String usage_button_title: String notes: [ReplaceInfo] coupon_owned: [CouponOwned]
  stock: CouponStock browse_history: CouponBrowseHistory company: Company facility: [DetailFacility] ticket_related: [CouponTicketRelated]
  external_site_info: ExternalSiteInfo app_details: DetailAppDetails }
type CouponDisplay { start: String end: String order: Int }
type CouponOwned { coupon_set_no: Int sale_and_usage_link: Int expire_limit: String remain_time: String ticket_related: CouponTicketRelated }
type CouponTicketRelated { cd: Int name: String image_url: String description: [ReplaceInfo] benefits_text: [ReplaceInfo] company: Company }
type CouponStock { total: [Int] remain: [Int] }
type CouponBrowseHistory { datetime: String count: Int }
type DetailFacility { cd: String name: String name_ja: String address: String image_url: String shop: [DetailShop] }
type DetailShop { cd: String name: String name_ja: String address: String industry_cd: String image_url: String usage_status: Int
  used_status: Int used_at: String usage_count: UsageCount distance: String location: DetailShopLocation facility_cd: String }
type DetailShopLocation { latitude: Float longitude: Float }
type DetailAppDetails { message_expired_date: String message_use_count_limit: String button_label: String message_in_use_for_shop: String
  description_in_use: String dialog_used_facility: String dialog_used_shop: String dialog_desc_in_use: String dialog_date_time: String
  dialog_close: String dialog_title_limit: String dialog_message_limit: String }
type CouponSetsShopList { procCode: String! msg: String coupon_sets_shop: CouponSetsShop }
type CouponSetsShop { coupon_cd: Int! coupon_set_no_list: [Int!]! facilities: [SetFacility] app_detail: SetsShopAppDetail! }
type SetFacility { cd: String! name: String name_ja: String shops: [SetShop] }
type SetShop { cd: String! name: String name_ja: String status: Int stock_status: Int stock_count: Int stock_total: Int }
type SetsShopAppDetail { title: String message_available: String! message_how_to_use: String button_label_usable: String!
  button_label_used: String! button_label_unavailable: String! button_label_qr: String! button_label_stock_available: String
  button_label_stock_low: String button_label_stock_finished: String dialog_title_limit: String dialog_message_limit: String }
type CouponAvailableNums { procCode: String! msg: String coupon_available_nums: CouponAvailableSets }
type CouponAvailableSets { coupon_cd: Int! coupon_name: String coupon_set_no_list: [Int!]! usage_shop_info: UsageShopInfo! app_detail: AvailableAppDetail! }
type UsageShopInfo { facility_cd: String! facility_name: String facility_name_ja: String shop: UsageShop! }
type UsageShop { shop_cd: String! shop_name: String shop_name_ja: String available_nums: Int! stock_count: Int }
type AvailableAppDetail { message_use_count_limit: String! message_usage_limit: String! message_stock_exceeded: String dialog_confirm: String!
  dialog_desc_in_use: String dialog_use_count: String! button_label: String! }
"""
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
