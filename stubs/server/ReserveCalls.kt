// The stand-in server's commuter-pass calls (see StandInServer): the pass companies of an area, their routes, each
// pass's terms, purchase settings and certificate, the settings' check and the applications sent, answered from this
// small data set.
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package server

import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.readAny
import java.time.LocalDate
import okio.Buffer
import java.time.format.DateTimeFormatter

/** Commuter passes: the companies that sell them by area code, each company's routes, and each route's pass. */
class ReserveCalls {
    private val companies: Map<String, List<Pair<String, String>>> = mapOf(
        "tokyo" to listOf("M1" to "Metro", "B1" to "City Bus"),
        "osaka" to listOf("L1" to "Loop Rail"),
    )

    /** Each company's routes: the pass code and the route's name. */
    private val routes: Map<String, List<Pair<String, String>>> = mapOf(
        "M1" to listOf("M1-01" to "Central Line Ueno - Shinagawa", "M1-02" to "Harbor Line Tokyo - Odaiba"),
        "B1" to listOf("B1-01" to "Bus 12 Station - Hospital"),
        "L1" to listOf("L1-01" to "Loop Line Umeda - Tennoji"),
    )

    private fun companyOf(passCd: String) = routes.entries.firstOrNull { (_, list) -> list.any { it.first == passCd } }?.key

    private fun refused(field: String, msg: String) = mapOf("procCode" to "101", "msg" to msg, field to null)

    /** galdeBexCompanyList: the companies selling passes in the areas named. */
    fun companyList(input: Map<String, Any?>): Map<String, Any?> {
        val areaCodes = ((input["area"] as Map<*, *>?)?.get("cd") as List<*>?).orEmpty()
        val list = areaCodes.flatMap { companies[it].orEmpty() }.distinct()
        return mapOf("procCode" to "00", "msg" to null, "companies" to list.map { (cd, name) -> mapOf("cd" to cd, "name" to name) })
    }

    /** galdeBexRouteList: the company's routes, if the company sells in one of the areas named. */
    fun routeList(input: Map<String, Any?>): Map<String, Any?> {
        val companyCd = input["company_cd"] as String?
        val areaCodes = ((input["area"] as Map<*, *>?)?.get("cd") as List<*>?).orEmpty()
        if (areaCodes.none { area -> companies[area].orEmpty().any { it.first == companyCd } }) {
            return refused("commuter_pass_routes", "no company $companyCd in $areaCodes")
        }
        val list = routes[companyCd].orEmpty().map { (cd, name) -> mapOf("commuter_pass_cd" to cd, "route_name" to name) }
        return mapOf("procCode" to "00", "msg" to null, "commuter_pass_routes" to list)
    }

    /** galdeBexTermsAndConditions: the pass's terms, each section one entry that links to its page. */
    fun terms(input: Map<String, Any?>): Map<String, Any?> {
        val passCd = input["commuter_pass_cd"] as String? ?: ""
        val company = companyOf(passCd) ?: return refused("terms_and_conditions", "unknown pass $passCd")
        val entry = { section: String -> listOf(mapOf("text" to "https://pass.example/$passCd/$section", "replaceList" to emptyList<Any>())) }
        val area = companies.entries.first { (_, list) -> list.any { it.first == company } }.key
        return mapOf("procCode" to "00", "msg" to null, "terms_and_conditions" to mapOf(
            "available_area" to mapOf("text" to "Valid in $area", "replaceList" to listOf(mapOf("link" to area, "url" to "https://pass.example/area/$area",
                "dialog" to "", "bold" to "", "textColor" to "", "backgroundColor" to ""))),
            "about_this_pass" to entry("about"), "purchase_info" to entry("buying"), "usage_info" to entry("usage"),
            "refund_info" to entry("refund"), "privacy_policies" to entry("privacy"),
        ))
    }

    /** galdeBexSettingInfo: what the purchase settings ask for the pass (its period and purpose). */
    fun settingInfo(input: Map<String, Any?>): Map<String, Any?> {
        val passCd = input["commuter_pass_cd"] as String? ?: ""
        val company = companyOf(passCd) ?: return refused("setting_info", "unknown pass $passCd")
        val option = { index: Int, name: String, review: Boolean -> mapOf("index" to index, "name" to name, "need_review_flg" to review) }
        return mapOf("procCode" to "00", "msg" to null, "setting_info" to mapOf(
            "company_name" to companies.values.flatten().first { it.first == company }.second,
            "commuter_pass_name" to routes.getValue(company).first { it.first == passCd }.second,
            "items" to listOf(
                mapOf("index" to 1, "name" to "Period", "input_type" to 2, "message" to null,
                    "options" to listOf(option(1, "1 month", false), option(2, "3 months", false), option(3, "6 months", false))),
                mapOf("index" to 2, "name" to "Purpose", "input_type" to 3, "message" to "Students need a certificate",
                    "options" to listOf(option(1, "Commuting to work", false), option(2, "Commuting to school", true))),
            ),
            "need_review_message" to mapOf("title" to "Review needed", "message" to "The certificate is checked before the pass is issued", "image_url" to ""),
        ))
    }

    /** Each route's one-month fare. */
    private val monthlyFares: Map<String, Int> = mapOf("M1-01" to 9800, "M1-02" to 7200, "B1-01" to 6500, "L1-01" to 8400)

    /**
     * galdeBexApplicationCheck: whether the chosen settings can be applied for (result 1; 4 when the period or purpose is
     * missing or unknown), with the price (the months' fares, less a tenth for 3 months and a fifth for 6, half for
     * school) and the period from today.
     */
    fun applicationCheck(input: Map<String, Any?>): Map<String, Any?> {
        val passCd = input["commuter_pass_cd"] as String? ?: ""
        val fare = monthlyFares[passCd] ?: return mapOf("procCode" to "101", "msg" to "unknown pass $passCd", "result" to 0, "price" to 0)
        val chosen = (input["selected_items"] as List<*>?).orEmpty().filterIsInstance<Map<*, *>>()
            .associate { (it["index"] as Number).toInt() to (it["option_index"] as Number).toInt() }
        val months = mapOf(1 to 1, 2 to 3, 3 to 6)[chosen[1]]
        val purpose = chosen[2]
        if (months == null || purpose !in setOf(1, 2)) return mapOf("procCode" to "00", "msg" to null, "result" to 4, "price" to 0)
        val discount = mapOf(1 to 1.0, 3 to 0.9, 6 to 0.8).getValue(months) * (if (purpose == 2) 0.5 else 1.0)
        val today = LocalDate.now()
        val format = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        return mapOf("procCode" to "00", "msg" to null, "result" to 1, "price" to (fare * months * discount).toInt(),
            "specific_valid_period" to "${today.format(format)} - ${today.plusMonths(months.toLong()).minusDays(1).format(format)}")
    }

    /** galdeBexCertificateInfo: what the pass's certificate asks (its type and number). */
    fun certificateInfo(input: Map<String, Any?>): Map<String, Any?> {
        val passCd = input["commuter_pass_cd"] as String? ?: ""
        if (companyOf(passCd) == null) return refused("certificate_info", "unknown pass $passCd")
        val option = { index: Int, name: String -> mapOf("index" to index, "name" to name) }
        return mapOf("procCode" to "00", "msg" to null, "certificate_info" to mapOf(
            "intro_message" to listOf("Enter the certificate of your workplace or school"),
            "items" to listOf(
                mapOf("index" to 1, "name" to "Certificate type", "input_type" to 2,
                    "options" to listOf(option(1, "Employee ID"), option(2, "Student ID"))),
                mapOf("index" to 2, "name" to "Certificate number", "input_type" to 1, "options" to null),
            ),
        ))
    }

    /**
     * Applications by application id: those sent (api/CPApplication) and two earlier ones, one approved for the
     * Central Line and one rejected; each keeps its form's fields, its review status (1 in review, 2 approved,
     * 3 rejected), its reason and the day it was sent.
     */
    private val applications = linkedMapOf(
        "A100" to earlierApplication("M1-01", "2", "", "Sato", "Hana", "Commuting to work"),
        "A101" to earlierApplication("B1-01", "3", "The certificate can't be read", "Sato", "Hana", "Commuting to school"),
        "A099" to earlierApplication("M1-02", "2", "", "Sato", "Hana", "Commuting to work"),
    )

    /** The passes bought and in use, by their ticket key (sale and usage link, detail number): the application each was bought on, from the first of this month for a month. */
    private val passesInUse: Map<Pair<Int, Int>, String> = mapOf((9100 to 1) to "A099")

    private fun passValidity(): Map<String, Any?> {
        val first = LocalDate.now().withDayOfMonth(1)
        val format = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        return mapOf("value" to listOf(first.atStartOfDay().format(format), first.plusMonths(1).minusDays(1).atTime(23, 59, 59).format(format)),
            "date_format" to "%s - %s", "disp_formats" to listOf("yyyy/MM/dd", "yyyy/MM/dd"), "method" to 0)
    }

    /** My tickets with the passes in use (commuter_pass_usages), each under its application's pass and settings. */
    fun passUsages(myTickets: Map<String, Any?>): Map<String, Any?> = myTickets + mapOf("commuter_pass_usages" to passesInUse.map { (key, id) ->
        val form = applications.getValue(id)
        val passCd = form.getValue("galdeBexCd")
        val detail = applicationDetail(mapOf("application_id" to id))["application_detail"] as Map<*, *>
        val items = ((detail["commuter_pass_info"] as Map<*, *>)["items"] as List<*>).filterIsInstance<Map<*, *>>().associate { it["name"] to it["value"] }
        mapOf("ticket_key" to listOf(mapOf("sale_and_usage_link" to key.first, "detail_no" to key.second)), "commuter_pass_cd" to passCd,
            "application_id" to id, "commuter_pass_name" to routes.values.flatten().first { it.first == passCd }.second,
            "passenger_type" to "Adult", "usage_purpose" to items["Purpose"], "discount" to "", "valid_period" to items["Period"], "image_url" to "",
            "expire_date" to passValidity(), "is_renewable" to false, "is_device_changing" to false)
    })

    /**
     * usingTicketDetail: a pass in use by its ticket key: its route and company, its validity, the terms' sections of its pass
     * and the application it was bought on; keys of no pass in use are refused.
     */
    fun usingTicketDetail(input: Map<String, Any?>): Map<String, Any?> {
        val (key, id) = passInUse(input) ?: return refused("ticket", "no pass in use under ${input["ticket_key"]}")
        val passCd = applications.getValue(id).getValue("galdeBexCd")
        val terms = terms(mapOf("commuter_pass_cd" to passCd))["terms_and_conditions"] as Map<*, *>
        return mapOf("procCode" to "00", "msg" to null, "ticket" to terms.filterKeys { it != "privacy_policies" } + passTicket(key, id) + mapOf(
            "application_id" to id, "type" to 3, "type_detail" to 0, "qr_flg" to false, "available_number" to emptyList<Any>(),
            "image_background_color" to null, "produce_ticket" to emptyList<Any>(), "expire_date" to passValidity(), "service_detail" to null,
            "notice" to emptyList<Any>(), "privacy_policies" to terms["privacy_policies"], "show_used_watermark" to false,
            "facility_usage_info" to null, "coupon_list" to emptyList<Any>(), "spot_list" to emptyList<Any>(), "catalog_list" to emptyList<Any>(),
            "usage_history_info" to emptyList<Any>(), "qr_ticket_infos" to emptyList<Any>(),
        ))
    }

    /** ticketUsageHistoryDetail for a pass in use: its route, company and period, in use; null for the key of no pass. */
    fun passUsageHistoryDetail(input: Map<String, Any?>): Map<String, Any?>? {
        val (key, id) = passInUse(input) ?: return null
        val validity = passValidity()["value"] as List<*>
        return mapOf("procCode" to "00", "msg" to null, "ticket" to passTicket(key, id) + mapOf(
            "used" to listOf(mapOf("ticket_kind_cd" to 1, "num" to 1, "ticket_kind_name" to "Adult")),
            "valid_at" to validity[0], "valid_end_limit_at" to validity[1], "usage_status_cd" to 1, "usage_status_name" to "In use",
            "benefits_text" to emptyList<Any>(), "force_stop_info" to null, "parent_qr_usage_histories" to emptyList<Any>(),
            "ticket_usage_history_unified_list" to emptyList<Any>(),
        ))
    }

    /** The pass in use under the input's first ticket key, with its application's id. */
    private fun passInUse(input: Map<String, Any?>): Pair<Pair<Int, Int>, String>? {
        val key = (input["ticket_key"] as List<*>?).orEmpty().filterIsInstance<Map<*, *>>().firstOrNull()
            ?.let { (it["sale_and_usage_link"] as Number?)?.toInt() to (it["detail_no"] as Number?)?.toInt() } ?: return null
        val id = passesInUse[key] ?: return null
        return (key.first!! to key.second!!) to id
    }

    /** What a pass in use's ticket shows: its code, route, company and key. */
    private fun passTicket(key: Pair<Int, Int>, id: String): Map<String, Any?> {
        val passCd = applications.getValue(id).getValue("galdeBexCd")
        val companyCd = companyOf(passCd)!!
        return mapOf("cd" to 900 + applications.keys.indexOf(id), "name" to routes.values.flatten().first { it.first == passCd }.second,
            "company" to mapOf("cd" to companyCd, "name" to companies.values.flatten().first { it.first == companyCd }.second, "nickname" to null),
            "image_url" to mapOf("normal" to "", "thumbnail" to ""), "qr_type" to 0,
            "ticket_key" to listOf(mapOf("sale_and_usage_link" to key.first, "detail_no" to key.second)))
    }

    private fun earlierApplication(passCd: String, status: String, reason: String, lastName: String, firstName: String, purpose: String) = mapOf(
        "galdeBexCd" to passCd, "status" to status, "reason" to reason, "sentOn" to LocalDate.now().toString(),
        "galdeBexSetting" to """[{"number":1,"optionsNumber":1},{"number":2,"optionsNumber":${if (purpose == "Commuting to work") 1 else 2}}]""",
        "userSetting" to """[{"number":1,"inputText":"$lastName"},{"number":2,"inputText":"$firstName"}]""",
        "certificateSetting" to "[]",
    )

    /**
     * api/CPApplication (a multipart form): the application for a known pass with each of the applicant's details is accepted
     * (result 1) and kept under review; one for an unknown pass or without details is turned down (result 2).
     */
    fun application(form: Map<String, String>): Map<String, Any?> {
        val passCd = form["galdeBexCd"].orEmpty()
        // The applicant's details by number: 1-5 and 7 are texts (names, birth date, phone number), 6 the gender.
        val user = (BufferedSourceJsonReader(Buffer().writeUtf8(form["userSetting"] ?: "[]")).readAny() as List<*>)
            .filterIsInstance<Map<*, *>>().associate { (it["number"] as Number).toInt() to it["inputText"] as String? }
        if (companyOf(passCd) == null || listOf(1, 2, 3, 4, 5, 7).any { user[it].isNullOrBlank() }) {
            return mapOf("procCode" to "000", "procMsg" to "The application for $passCd can't be accepted", "result" to 2)
        }
        val id = "A${applications.size + 1}"
        // A purpose that needs review (school) waits for it; any other is approved at once.
        val needsReview = json(form["galdeBexSetting"]).any { it["number"] == 2 && it["optionsNumber"] == 2 }
        applications[id] = form + mapOf("status" to if (needsReview) "1" else "2", "reason" to "", "sentOn" to LocalDate.now().toString())
        return mapOf("procCode" to "000", "procMsg" to null, "result" to 1)
    }

    /** A form field's JSON list of inputs, each with its whole numbers as Ints. */
    private fun json(text: String?): List<Map<String, Any?>> =
        (BufferedSourceJsonReader(Buffer().writeUtf8(text ?: "[]")).readAny() as List<*>).filterIsInstance<Map<String, Any?>>()
            .map { item -> item.mapValues { (_, v) -> if (v is Number) v.toInt() else v } }

    /**
     * galdeBexApplicationDetail: the application's review, its pass items (period and purpose, with the option
     * chosen), the applicant and certificate items as sent, its amount and its purchase deadline (two weeks after it
     * was sent).
     */
    fun applicationDetail(input: Map<String, Any?>): Map<String, Any?> {
        val id = input["application_id"] as String? ?: ""
        val form = applications[id] ?: return refused("application_detail", "unknown application $id")
        val passCd = form.getValue("galdeBexCd")
        val chosen = json(form["galdeBexSetting"]).associate { it["number"] as Int to it["optionsNumber"] as Int? }
        val periods = listOf("1 month", "3 months", "6 months")
        val purposes = listOf("Commuting to work", "Commuting to school")
        val userNames = listOf("Last name", "First name", "Last name kana", "First name kana", "Birth date", "Gender", "Phone number")
        val price = (applicationCheck(mapOf("commuter_pass_cd" to passCd,
            "selected_items" to chosen.map { (index, option) -> mapOf("index" to index, "option_index" to option) }))["price"] as Int?) ?: 0
        return mapOf("procCode" to "00", "msg" to null, "application_detail" to mapOf(
            "ticket_cd" to 900 + applications.keys.indexOf(id),
            "review_status" to mapOf("status" to form.getValue("status").toInt(), "rejection_reason" to form.getValue("reason")),
            "commuter_pass_info" to mapOf("items" to listOfNotNull(
                chosen[1]?.let { mapOf("index" to 1, "name" to "Period", "option_index" to it, "value" to periods[it - 1]) },
                chosen[2]?.let { mapOf("index" to 2, "name" to "Purpose", "option_index" to it, "value" to purposes[it - 1]) },
            )),
            "user_info" to mapOf("items" to json(form["userSetting"]).mapNotNull { item ->
                (item["inputText"] as String?)?.let { mapOf("name" to userNames[(item["number"] as Int) - 1], "value" to it) }
            }),
            "certificate_info" to mapOf("items" to json(form["certificateSetting"]).map { item ->
                mapOf("name" to "Item ${item["number"]}", "value" to (item["inputText"] ?: "Option ${item["optionsNumber"]}"))
            }),
            "image_url" to "", "notes" to null, "amount" to price,
            "purchase_deadline" to LocalDate.parse(form.getValue("sentOn")).plusWeeks(2).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
        ))
    }

    /** api/CPDeleteApplication: a known application is withdrawn. */
    fun deleteApplication(body: Map<String, Any?>): Map<String, Any?> =
        if (applications.remove(body["application_id"] as String?) != null) mapOf("procCode" to "000", "msg" to null)
        else mapOf("procCode" to "101", "msg" to "No application ${body["application_id"]}")

    /** The mobilities that can be reserved by area code: a car share, a bike share and a taxi with their fees. */
    val mobilities: Map<String, List<Map<String, Any?>>> = mapOf(
        "tokyo" to listOf(
            mobility("tokyo", "TSH", "Toyota Share", "Car share", "Cars from a station near you, by the quarter hour", "Reserve a car",
                "220" to "15 minutes", "3,300" to "6 hours"),
            mobility("tokyo", "YKH", "Bike Share Tokyo", "Bike share", "Bicycles from ports across the city", "Reserve a bicycle",
                "165" to "30 minutes"),
            mobility("tokyo", "TXI", "City Taxi", "Taxi", "Taxis to the door, booked in advance", "Book a taxi",
                "500" to "first kilometre"),
        ),
        "osaka" to listOf(mobility("osaka", "TSH", "Toyota Share", "Car share", "Cars from a station near you", "Reserve a car", "220" to "15 minutes")),
    )

    private fun mobility(area: String, cd: String, name: String, group: String, description: String, button: String, vararg fees: Pair<String, String>) = mapOf(
        "areaCode" to area, "subCategoryCode" to listOf("Car share", "Bike share", "Taxi").indexOf(group) + 1, "bizCompanyCd" to cd, "bizNum" to "1", "bizName" to name, "bizGroupName" to group,
        "trsType" to "1", "thumbnailImgUrl" to "", "reserveDisplayCd" to "1", "reserveBtnText" to button, "reserveUrl" to "https://reserve.example/$cd",
        "mobilityGuideText" to "", "mobilityGuideUrl" to "", "note" to "Reservations can be cancelled until the start",
        "urlScheme" to "${cd.lowercase()}://reserve", "storeUrl" to "https://store.example/${cd.lowercase()}",
        "description" to description, "descriptionInfos" to fees.map { (fee, unit) -> mapOf("fee" to fee, "description" to "Fee", "unit" to unit) },
    )

    /** The benefit top for reservations (display type 2): the default area's reservable mobilities in one section (layout 44). */
    fun reservable(top: Map<String, Any?>, request: Map<String, Any?>): Map<String, Any?> {
        if (request["displayType"] != "2") return top
        val area = (top["regionList"] as List<*>?).orEmpty().filterIsInstance<Map<*, *>>()
            .flatMap { (it["prefectureList"] as List<*>).filterIsInstance<Map<*, *>>() }
            .flatMap { (it["areaList"] as List<*>).filterIsInstance<Map<*, *>>() }
            .firstOrNull { it["isDefault"] == "1" }?.get("areaAliasCode")
        val section = mapOf("sectionId" to "reserve", "sectionName" to "Reservations", "layoutPattern" to "44", "mobilityList" to mobilities[area].orEmpty())
        // Its success code is the one the reserve detail checks for (000).
        return top + mapOf("procCode" to "000", "sectionManageInfoList" to listOf(section))
    }

    companion object {
        /** The fields of a multipart form body (text parts only; files are named by their file name). */
        fun formFields(body: ByteArray, contentType: String?): Map<String, String> {
            val boundary = contentType?.substringAfter("boundary=", "")?.trim('"').orEmpty()
            if (boundary.isEmpty()) return emptyMap()
            return String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
                val headers = part.substringBefore("\r\n\r\n", "")
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
                val file = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                name to (file ?: String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)))
            }.toMap()
        }

        const val SCHEMA = """
extend type Query { galdeBexCompanyList(input: GaldeBexCompanyListFilter!): GaldeBexCompanyList
  usingTicketDetail(input: UsingTicketDetailInput!): UsingTicketDetail
  galdeBexRouteList(input: GaldeBexRouteListFilter!): GaldeBexRouteList
  galdeBexTermsAndConditions(input: GaldeBexTermsAndConditionsFilter!): GaldeBexTermsAndConditions
  galdeBexSettingInfo(input: GaldeBexSettingInfoFilter!): GaldeBexSettingInfo
  galdeBexApplicationCheck(input: GaldeBexApplicationCheckInput!): GaldeBexApplicationCheck
  galdeBexCertificateInfo(input: GaldeBexCertificateInfoFilter!): GaldeBexCertificateInfo
  galdeBexApplicationDetail(input: GaldeBexApplicationDetailFilter!): GaldeBexApplicationDetail }
input UsingTicketDetailInput { ticket_key: [TicketKeyInput] location: UsingTicketLocation mobile: UsingTicketMobile }
input UsingTicketLocation { latitude: Float longitude: Float }
input UsingTicketMobile { id: String }
type UsingTicketDetail { procCode: String! msg: String ticket: UsingTicket }
type UsingTicket { cd: Int! application_id: String company: Company type: Int! type_detail: Int! qr_flg: Boolean! qr_type: Int name: String!
  available_number: [UsingTicketNumber] image_url: ImageUrl image_background_color: String produce_ticket: [ReplaceInfo]
  expire_date: MyTicketInfoExpireDate! available_area: ReplaceInfo service_detail: ReplaceInfo notice: [ReplaceInfo]
  about_this_pass: [ReplaceInfo] purchase_info: [ReplaceInfo] usage_info: [ReplaceInfo] refund_info: [ReplaceInfo]
  privacy_policies: [ReplaceInfo] show_used_watermark: Boolean! facility_usage_info: UsingFacilityUsage coupon_list: [UsingTicketCoupon]
  spot_list: [UsingTicketSpot] catalog_list: [UsingTicketCatalog] ticket_key: [TicketKey!]! usage_history_info: [UsingTicketUsage!]!
  qr_ticket_infos: [UsingQrTicket] }
type UsingTicketNumber { cd: Int! name: String! num: Int }
type UsingFacilityUsage { usage_date: String facility_name: String shop_name: String }
type UsingTicketCoupon { cd: Int! set_no: Int coupon_set_no_list: [Int] usage_kind: Int status: Int name: String image_url: ImageUrl
  use_button: ButtonControl! }
type UsingTicketSpot { name: String image_url: String distance: String location: TicketSpotLocation! }
type UsingTicketCatalog { cd: Int! status: Int qr_flg: Boolean qr_type: Int pre_scan_qr_popup: UsingPreScanPopup ticket_key: [TicketKey!]!
  name: String image_url: ImageUrl usage_notes: PrePurchaseNotes use_button: ButtonControl! }
type UsingPreScanPopup { qr_scan_button: ButtonText! cancel_button: ButtonText! qr_scan_button_bubble_message: String
  produce_ticket: [ReplaceInfo] ticket_name: String image_url: ImageUrl }
type UsingTicketUsage { valid_at: String valid_end_limit_at: String ticket_key: [TicketKey!]! }
type UsingQrTicket { ticket_num: Int ticket_kind_name: String status: Int abt_ticket_id: String last_used_date: String
  entry_exit_status: Int entry_exit_status_name: String }
input GaldeBexApplicationDetailFilter { application_id: String! }
type GaldeBexApplicationDetail { procCode: String! msg: String application_detail: PassApplicationDetail }
type PassApplicationDetail { ticket_cd: Int! review_status: PassReviewStatus! commuter_pass_info: PassDetailItems! user_info: PassNamedItems!
  certificate_info: PassNamedItems! image_url: String! notes: String amount: Int! purchase_deadline: String! }
type PassReviewStatus { status: Int! rejection_reason: String! }
type PassDetailItems { items: [PassDetailItem!]! }
type PassDetailItem { index: Int! name: String! option_index: Int! value: String! }
type PassNamedItems { items: [PassNamedItem!]! }
type PassNamedItem { name: String! value: String! }
input GaldeBexCertificateInfoFilter { commuter_pass_cd: String! }
type GaldeBexCertificateInfo { procCode: String! msg: String certificate_info: PassCertificateInfo }
type PassCertificateInfo { intro_message: [String!]! items: [PassCertificateItem!]! }
type PassCertificateItem { index: Int! name: String! input_type: Int! options: [PassCertificateOption!] }
type PassCertificateOption { index: Int! name: String! }
input GaldeBexApplicationCheckInput { commuter_pass_cd: String! auth_code: String selected_items: [PassSelectedItem!]! }
input PassSelectedItem { index: Int! option_index: Int! }
type GaldeBexApplicationCheck { procCode: String! msg: String result: Int! price: Int! specific_valid_period: String }
input GaldeBexArea { cd: [String] }
input GaldeBexCompanyListFilter { area: GaldeBexArea! }
input GaldeBexRouteListFilter { area: GaldeBexArea! company_cd: String! }
input GaldeBexTermsAndConditionsFilter { commuter_pass_cd: String! }
input GaldeBexSettingInfoFilter { commuter_pass_cd: String! is_renewal: Boolean }
type GaldeBexCompanyList { procCode: String! msg: String companies: [GaldeBexCompany!] }
type GaldeBexCompany { cd: String! name: String! }
type GaldeBexRouteList { procCode: String! msg: String commuter_pass_routes: [GaldeBexRoute!] }
type GaldeBexRoute { commuter_pass_cd: String! route_name: String! }
type GaldeBexTermsAndConditions { procCode: String! msg: String terms_and_conditions: PassTerms }
type PassTerms { available_area: ReplaceInfo about_this_pass: [ReplaceInfo] purchase_info: [ReplaceInfo] usage_info: [ReplaceInfo]
  refund_info: [ReplaceInfo] privacy_policies: [ReplaceInfo] }
type GaldeBexSettingInfo { procCode: String! msg: String setting_info: PassSettingInfo }
type PassSettingInfo { company_name: String! commuter_pass_name: String! items: [PassSettingItem!]! need_review_message: PassReviewMessage }
type PassSettingItem { index: Int! name: String! input_type: Int! message: String options: [PassSettingOption!] }
type PassSettingOption { index: Int! name: String! need_review_flg: Boolean! }
type PassReviewMessage { title: String! message: String! image_url: String! }
"""
    }
}
