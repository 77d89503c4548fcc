// Part of the stand-in server (see StandInServer): the ticket server's ticket detail and sales conditions, computed from the
// area tickets of StandInData.
package server

/** The ticket detail and the conditions a ticket is sold under, for the tickets of [data]'s areas. */
class BenefitCalls(private val data: StandInData, private val reserve: ReserveCalls) {

    /** The shops' tickets (the shop display type's tickets), of the shops category. */
    private val shopTickets = listOf(
        shopTicket(301, "Aquarium admission", 2000, "Bay Aquarium"),
        shopTicket(302, "Tower observatory", 1500, "City Tower"),
    )

    /** The campaigns: a discount in yen per counted ticket of their ticket codes. */
    private val campaigns = listOf(
        mapOf("cd" to 1, "name" to "Day pass discount", "description" to "100 yen off each day pass", "descriptionValue" to 100,
            "expireLimitAt" to "2026/12/31 23:59:59", "ticketCds" to listOf(101, 102)),
    )

    private fun ticket(cd: Any?): Map<String, Any?>? =
        (data.areas.values.flatten().flatMap { it["ticket_list"] as List<Map<String, Any?>> } + shopTickets).firstOrNull { it["cd"].toString() == cd.toString() }

    private fun shopTicket(cd: Int, name: String, price: Int, shop: String) = mapOf(
        "cd" to cd, "name" to name, "type" to 2, "type_detail" to 1, "category" to mapOf("cd" to listOf(SHOPS)),
        "purchase_button" to mapOf("text" to "Buy", "enable" to true), "company" to mapOf("cd" to shop.lowercase(), "name" to shop, "nickname" to shop),
        "use_type" to listOf(mapOf("cd" to 1, "name" to "Admission")), "amount" to listOf(mapOf("ticket_kind_cd" to 1, "price" to price, "id" to cd * 10 + 1)),
        "image_url" to mapOf("thumbnail" to "https://img.example/$cd.png"),
        "benefits_text" to listOf(text("$name for $price yen")), "overview" to listOf(text("$name at $shop")),
        "external_site_sales_info" to mapOf("url" to null, "description" to null, "method" to 0, "dialog_title" to null, "dialog_message" to null),
    )

    /** The mobility services reservable in the areas whose codes the body lists (the reservations page after an area is picked). */
    fun reservationBizList(areaCodes: List<Any?>): Map<String, Any?> =
        mapOf("procCode" to "000", "mobilityList" to areaCodes.flatMap { area -> reserve.mobilities[area].orEmpty() })

    /**
     * The ticket top with this screen's other display types: for the reservations ("2") the mobility services'
     * sub-categories (ReserveCalls.reservable lists the area's services); for the shops ("3") the shops' tickets in a tickets section
     * (layout 25) and the shops category.
     */
    fun reasonableTop(answer: Map<String, Any?>, request: Map<String, Any?>): Map<String, Any?> {
        val sections = answer["sectionManageInfoList"] as List<*>? ?: return answer
        return when (request["displayType"]) {
            "2" -> answer + mapOf(
                "trafficCategory" to listOf(mapOf("categoryCode" to 2, "categoryName" to "Reservations", "subCategory" to listOf(
                    mapOf("subCategoryCode" to 1, "subCategoryName" to "Car share"), mapOf("subCategoryCode" to 2, "subCategoryName" to "Bike share"),
                    mapOf("subCategoryCode" to 3, "subCategoryName" to "Taxi")))),
            )
            "3" -> answer + mapOf(
                "child_categories" to listOf(mapOf("cd" to SHOPS, "name" to "Shops")),
                "sectionManageInfoList" to sections + mapOf("sectionName" to "Shops", "layoutPattern" to "25", "ticket_list" to shopTickets),
            )
            else -> answer
        }
    }

    private fun text(text: String) = mapOf("text" to text, "replaceList" to emptyList<Any>())

    /** The detail of the ticket the input names (its ticket code), or a refusal for a code the data set doesn't hold. */
    fun ticketDetail(input: Map<String, Any?>): Map<String, Any?> {
        val cd = (input["ticket"] as Map<*, *>?)?.get("cd")
        val ticket = ticket(cd) ?: return mapOf("procCode" to "101", "msg" to "unknown ticket $cd", "ticket" to null)
        val company = (ticket["company"] as Map<*, *>)["name"]
        return mapOf("procCode" to "00", "msg" to null, "ticket" to ticket + mapOf(
            "image_url" to mapOf("normal" to "https://img.example/${ticket["cd"]}-large.png", "thumbnail" to (ticket["image_url"] as Map<*, *>)["thumbnail"]),
            "hold" to emptyList<Any>(), "purchase_limit" to null, "stock" to null, "is_overseas_sms_auth" to "0",
            "benefits" to ticket["benefits_text"], "expire_date" to "Valid for 24 hours from the first use",
            "notice" to listOf(text("Sold by $company; not refundable once used")),
            "spot_list" to emptyList<Any>(), "coupon_list" to emptyList<Any>(), "option_list" to emptyList<Any>(),
            "catalog_list" to emptyList<Any>(), "campaigns" to emptyList<Any>(), "purchase_completed_message" to "Your ${ticket["name"]} is in My tickets",
        ))
    }

    /** The conditions the ticket the input names is sold under: ten a purchase at most, its prices and the sheet's purchase button. */
    fun ticketSalesConditions(input: Map<String, Any?>): Map<String, Any?> {
        val cd = input["ticket_cd"]
        val ticket = ticket(cd) ?: return mapOf("procCode" to "101", "msg" to "unknown ticket $cd", "ticket" to null)
        val kinds = (ticket["amount"] as List<Map<String, Any?>>).map { it["ticket_kind_cd"] }
        return mapOf("procCode" to "00", "msg" to null, "ticket" to mapOf(
            "cd" to ticket["cd"],
            "purchase_limit" to mapOf("total" to 10, "set" to null, "individual" to kinds.map { mapOf("ticket_kind_cd" to it, "num" to 10) },
                "dialog" to mapOf("title" to "Purchase limit", "message" to "Up to 10 tickets a purchase")),
            "additional_purchase" to mapOf("dialog" to mapOf("title" to "Already bought", "message" to "You hold this ticket already")),
            "payment_detail_message" to null, "incidentals" to "Tickets can't be refunded once used",
            "hold" to emptyList<Any>(), "stock" to emptyList<Any>(), "purchase_button" to mapOf("text" to "Go to payment", "enable" to true),
            "use_type" to ticket["use_type"], "amount" to ticket["amount"], "benefits" to ticket["benefits_text"],
            "expire_date" to "Valid for 24 hours from the first use", "insurance" to insurances[ticket["cd"]], "pre_purchase_notes" to null,
        ))
    }

    /** The insurances sold with a ticket, by its code: its name (linking its terms), its agency and its notes. */
    private val insurances = mapOf(
        101 to mapOf("option_cd" to 1,
            "name" to mapOf("text" to "Travel accident insurance", "replaceList" to listOf(mapOf("link" to "Travel accident insurance",
                "url" to "https://insurance.example/travel", "dialog" to "", "bold" to ""))),
            "agency" to mapOf("cd" to "sun", "name" to "Sun Insurance Agency", "nickname" to "Sun"),
            "supplement" to listOf(text("Insured persons' names in full-width katakana"), text("Cover lasts while the ticket is valid"))),
    )

    private val orders = mutableListOf<String>()

    /**
     * The payment service's purchase token: the stand-in's payment service answers unpaid (a refused payment, no token)
     * unless a test's own call accepts payments ([paymentsAccepted]).
     */
    fun generateTicketPurchaseToken(body: Map<String, Any?>): Map<String, Any?> =
        if (paymentsAccepted) mapOf("procCode" to "000", "token" to "token-${body["ticketCd"]}")
        else mapOf("procCode" to "000", "detailCode" to "2", "msg" to "The payment service refused the payment.")

    /** A purchase with a payment service token: a new order, whose payment the payment service's page authenticates (PayPay's own page for PayPay). */
    fun postTicketPurchases(body: Map<String, Any?>): Map<String, Any?> {
        if (ticket(body["ticketCd"]) == null || body["token"] == null) return mapOf("procCode" to "101", "detailCode" to "3", "msg" to "No such ticket or token.")
        val orderNo = synchronized(orders) { "O${orders.size + 1}".also { orders += it } }
        val page = if (body["payMeansCode"] == "3") "paypay" else "3ds"
        return mapOf("procCode" to "000", "orderNo" to orderNo, "startUrl" to "https://payment.example/$page/$orderNo")
    }

    /** The payment result of an order: paid (detail code 1) when payments are accepted, refused (2) otherwise. */
    fun checkPaymentResult(body: Map<String, Any?>): Map<String, Any?> = when {
        body["orderNo"] !in orders -> mapOf("procCode" to "101", "msg" to "Unknown order ${body["orderNo"]}.")
        paymentsAccepted -> mapOf("procCode" to "000", "detailCode" to "1")
        else -> mapOf("procCode" to "000", "detailCode" to "2", "msg" to "The payment service refused the payment.")
    }

    /**
     * The campaigns that apply to the tickets the filter counts (`campaignList` at `/ivc/graphql`): each campaign takes
     * its discount off every counted ticket of its codes, at most the ticket's total; with no items, all campaigns.
     */
    fun campaignList(filter: Map<String, Any?>): Map<String, Any?> {
        val items = (filter["items"] as List<Map<String, Any?>>?)
        val found = campaigns.flatMap { campaign ->
            if (items == null) return@flatMap listOf(campaign)
            items.filter { (it["ticketCd"] as Int?) in campaign["ticketCds"] as List<*> }.map { item ->
                val total = (item["ticketTotalAmount"] as Int?) ?: 0
                campaign + mapOf(
                    "ticketCd" to item["ticketCd"], "ticketKindCd" to item["ticketKindCd"], "ticketAmount" to item["ticketAmount"],
                    "ticketNumber" to item["ticketNumber"], "ticketTotalAmount" to total,
                    "discountAmount" to minOf((campaign["descriptionValue"] as Int) * ((item["ticketNumber"] as Int?) ?: 0), total),
                )
            }
        }
        return mapOf(
            "procCode" to "000", "msg" to null, "useableCampaignExists" to found.isNotEmpty(),
            "numberOfCampaigns" to mapOf("total" to found.size, "discountNoCode" to found.size, "discountFixedCode" to 0, "discountInviteCode" to 0, "registered" to 0),
            "campaigns" to found,
        )
    }

    companion object {
        /** The shops' ticket category. */
        private const val SHOPS = 3

        /** Whether the payment service takes payments: never, unless a test's own call sets it. */
        @JvmStatic
        var paymentsAccepted = false

        /** The ticket server's detail and sales conditions, over the BFF schema's and NTIX_SCHEMA's ticket types. */
        /** The campaign service's schema (`/ivc/graphql`). */
        const val IVC_SCHEMA = """
type Query { campaignList(filter: CampaignListRequest!): CampaignListResult }
input CampaignListRequest { items: [CampaignListItem] }
input CampaignListItem { ticketCd: Int ticketKindCd: Int ticketAmount: Int ticketNumber: Int ticketTotalAmount: Int }
type CampaignListResult { procCode: String msg: String useableCampaignExists: Boolean numberOfCampaigns: CampaignCounts campaigns: [CampaignItem] }
type CampaignCounts { total: Int discountNoCode: Int discountFixedCode: Int discountInviteCode: Int registered: Int }
type CampaignItem { cd: Int name: String expireLimitAt: String description: String descriptionValue: Int discountAmount: Int ticketCd: Int
  ticketKindCd: Int ticketAmount: Int ticketNumber: Int ticketTotalAmount: Int }
"""

        const val SCHEMA = """
extend type Query { ticketDetail(input: TicketDetailInput!): TicketDetailResult
  ticketSalesConditions(input: TicketSalesConditionsInput!): TicketSalesConditionsResult }
input TicketDetailInput { ticket: TicketDetailTicket! location: TicketDetailLocation option: TicketDetailOption }
input TicketDetailTicket { cd: Int! }
input TicketDetailLocation { latitude: Float longitude: Float }
input TicketDetailOption { regist_browse_history: Boolean expire_date_display_flg: Boolean }
type TicketDetailResult { procCode: String! msg: String ticket: Ticket }
extend type Ticket { hold: [TicketKindNum] purchase_limit: TicketPurchaseLimit stock: TicketStock is_overseas_sms_auth: String
  use_limit_message: [ReplaceInfo] privacy_policies: [ReplaceInfo] spot_list: [TicketSpot] coupon_list: [TicketCoupon]
  option_list: [TicketOption] catalog_list: [TicketCatalog] campaigns: [TicketCampaign] purchase_completed_message: String }
type TicketKindNum { ticket_kind_cd: Int num: Int }
type TicketPurchaseLimit { total: Int individual: [TicketKindNum] dialog_title: String dialog_message: String }
type TicketStock { total: [TicketKindNum] remain: [TicketKindNum] }
type TicketSpot { name: String image_url: String address: String location: TicketSpotLocation distance: String }
type TicketSpotLocation { latitude: Float longitude: Float }
type TicketCoupon { cd: Int condition_text: [ReplaceInfo] benefits_text: [ReplaceInfo] name: String image_url: ImageUrl company: Company
  how_to_use: [ReplaceInfo] notes: [ReplaceInfo] }
type TicketOption { cd: Int kind: Int text: String usage_guide_url: String }
type TicketCatalog { cd: Int ticket_kind: Int image_url: ImageUrl name: String detail: ReplaceInfo use_type: [UseType] amount: [TicketAmount]
  overview: [ReplaceInfo] notice: [ReplaceInfo] privacy_policies: [ReplaceInfo] available_area: ReplaceInfo }
type TicketCampaign { cd: Int type: Int input_code: String main_title: String sub_title: String campaign_link_label: String img_url: String
  supplement: String posting_message: String }
input TicketSalesConditionsInput { ticket_cd: Int! }
type TicketSalesConditionsResult { procCode: String! msg: String ticket: SalesConditions }
type SalesConditions { cd: Int purchase_limit: SalesPurchaseLimit additional_purchase: AdditionalPurchase payment_detail_message: String
  incidentals: String hold: [TicketKindNum] stock: [TicketKindNum] purchase_button: PurchaseButton use_type: [UseType]
  amount: [TicketAmount] benefits: [ReplaceInfo] expire_date: String insurance: SalesInsurance pre_purchase_notes: PrePurchaseNotes }
type SalesPurchaseLimit { total: Int set: Int individual: [TicketKindNum] dialog: DialogText }
type AdditionalPurchase { dialog: DialogText }
type DialogText { title: String message: String }
type SalesInsurance { option_cd: Int name: ReplaceInfo agency: Company supplement: [ReplaceInfo] }
type PrePurchaseNotes { title: String message: String }
"""
    }
}
