// The stand-in server's own small data set (see StandInServer): a few areas, their ticket sections and banners, the user's
// memos, notices and tickets held, and the devices registered for push.
package server

import java.time.ZoneId
import kotlin.math.cos
import kotlin.math.hypot
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Tickets and banners by area alias code; an absent code means the first area. */
class StandInData {
    val areas: Map<String, List<Map<String, Any?>>> = mapOf(
        "tokyo" to listOf(
            section("Day passes", "01", ticket(101, "Metro 24-hour ticket", 600, "Metro"), ticket(102, "Bus day pass", 500, "City Bus")),
            section("Sightseeing", "02", ticket(103, "Bay cruise", 1200, "Harbor Line", category = 2)),
        ),
        "osaka" to listOf(section("Day passes", "01", ticket(201, "Loop line pass", 800, "Loop Rail"))),
    )

    /** The sections of one area, or an error code for an area the data set doesn't know. */
    fun reasonablePick(areaAliasCode: String?): Map<String, Any?> {
        val code = areaAliasCode ?: areas.keys.first()
        val sections = areas[code] ?: return mapOf("procCode" to "101", "msg" to "unknown area $code", "sectionManageInfoList" to null)
        // The pick's sections are ticket sections (layout pattern 25, as the app reads them)
        return mapOf("procCode" to "00", "msg" to null, "sectionManageInfoList" to sections.map { it + ("layoutPattern" to "25") + ("areaBannerList" to listOf(banner(code))) })
    }

    /** The ticket list by ticket codes: the area tickets whose codes the request names, or the tickets of the areas it names; a request naming neither is refused. */
    fun ticketList(input: Map<String, Any?>): Map<String, Any?> {
        val codes = ((input["ticket"] as Map<*, *>?)?.get("cd") as List<*>?).orEmpty().map { it.toString() }
        val areaCodes = ((input["area"] as Map<*, *>?)?.get("cd") as List<*>?).orEmpty()
        if (codes.isEmpty() && areaCodes.isEmpty()) return mapOf("procCode" to "101", "msg" to "no ticket codes", "ticket_list" to null)
        val tickets = areas.filterKeys { it in areaCodes }.values.flatten().flatMap { it["ticket_list"] as List<Map<String, Any?>> } +
            areas.values.flatten().flatMap { it["ticket_list"] as List<Map<String, Any?>> }.filter { it["cd"].toString() in codes }
        return mapOf("procCode" to "00", "msg" to null, "ticket_list" to tickets)
    }

    /** Each area's centre (lat, lng): the outing top answers with the area nearest the position sent. */
    val centres: Map<String, Pair<Double, Double>> = mapOf("tokyo" to (35.681 to 139.767), "osaka" to (34.702 to 135.496))

    /** The user's memos (the outing top's personal section); a saved memo joins them. */
    val memos: MutableList<Map<String, Any?>> = mutableListOf(
        memo("c1", "Harbor walk", "Bay Park", 35.626, 139.777, "2026/11/02 10:00:00"),
        memo("c2", "Castle visit", "Castle Park", 34.687, 135.526, "2026/11/20 15:30:00"),
    )

    /** Notices: noticeType 13 maintenance, 4 campaign; readStatus 1 once read. */
    val notices: List<Map<String, Any?>> = listOf(
        notice(1, "13", "Maintenance on Sunday night", "2026/12/10 09:00:00", read = false),
        notice(2, "4", "Winter day pass campaign", "2026/12/01 09:00:00", read = true),
    )

    /** GET api/GetNotifications?userId=: the notices of the types the home lists there ("4,13": campaign and maintenance), all without any. */
    fun notifications(query: Map<String, Any?>): Map<String, Any?> {
        val types = (query["userId"] as String?)?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        return mapOf("procCode" to "000", "noticeList" to notices.filter { types.isEmpty() || it["noticeType"] in types })
    }

    /** The tickets the user holds: the area ticket they are of, and how long each stays valid from now (negative: used up). */
    val heldTickets: List<Map<String, Any?>> = listOf(held(101, 1, 12), held(103, 2, 24 * 5), held(102, 3, -2))

    /**
     * The outing top at a position: the nearest area's sections ([sectionsOf] the area, its ticket sections unless given),
     * countPerPage to a page (pageNo from 1, nextPageNo while more remain), the memos, the notices and what the held tickets
     * come to. A request without a position or page is refused.
     */
    fun outingInfoTop(request: Map<String, Any?>, sectionsOf: (String) -> List<Map<String, Any?>> = { areas.getValue(it) }): Map<String, Any?> {
        val lat = (request["lat"] as String?)?.toDoubleOrNull()
        val lng = (request["lng"] as String?)?.toDoubleOrNull()
        val pageNo = (request["pageNo"] as String?)?.toIntOrNull() ?: 0
        val count = (request["countPerPage"] as String?)?.toIntOrNull() ?: 0
        if (lat == null || lng == null || pageNo < 1 || count < 1) return mapOf("procCode" to "101", "msg" to "position and page are required")
        val code = nearestArea(lat, lng)
        val sections = sectionsOf(code).mapIndexed { i, section -> section + ("sectionId" to "$code-${i + 1}") }
        return mapOf(
            "procCode" to "00", "msg" to null,
            "nextPageNo" to if (pageNo * count < sections.size) "${pageNo + 1}" else null,
            "ticketNotice" to ticketNotice(),
            "noticeBadge" to mapOf("displayFlg" to if (notices.any { it["readStatus"] == 0 }) "1" else "0"),
            "noticeList" to notices,
            "personalInfoList" to listOf(mapOf("sectionId" to "memo", "sectionName" to "Memos", "sectionType" to "MEMO", "layoutPattern" to "1", "memoInfo" to memos)),
            "sectionManageInfoList" to sections.drop((pageNo - 1) * count).take(count),
        )
    }

    /** The map's transport categories (type, name), in display order, and each area's spot categories (id, name). */
    val transportCategories = listOf("105" to "Train", "102" to "Bus", "103" to "Car rental", "101" to "Bike share")

    /** The transport facilities: (id, type, name, lat, lng), the type one of [transportCategories] or the car share stations (104). */
    val facilities = listOf(
        listOf("f1", "105", "Central Station", "35.681", "139.767"), listOf("f2", "105", "Market Station", "35.666", "139.771"),
        listOf("f3", "102", "Central Bus Stop", "35.680", "139.764"), listOf("f4", "101", "Central Bike Port", "35.683", "139.769"),
        listOf("f5", "101", "Harbor Bike Port", "35.646", "139.776"), listOf("f6", "105", "Castle Station", "34.687", "135.526"),
        listOf("f7", "103", "Castle Car Rental", "34.689", "135.523"),
        listOf("f8", "104", "Central Car Share Station", "35.682", "139.765"), listOf("f9", "104", "Harbor Car Share Station", "35.648", "139.774"),
    )

    /**
     * GET api/GetTransportationFacility: the facilities of the type (bannerUrl) within 5 km of the position (contentType,
     * mainTitle: the app's facility searches pass type, latitude and longitude first), nearest first; refused without them.
     */
    fun transportationFacilities(query: Map<String, Any?>): Map<String, Any?> {
        val lat = (query["contentType"] as String?)?.toDoubleOrNull()
        val lng = (query["mainTitle"] as String?)?.toDoubleOrNull()
        if (query["bannerUrl"] == null || lat == null || lng == null) return mapOf("procCode" to "101", "procMsg" to "a type and a position are required")
        val km = { f: List<String> -> hypot((f[3].toDouble() - lat) * 111.0, (f[4].toDouble() - lng) * 111.0 * cos(Math.toRadians(lat))) }
        return mapOf(
            "procCode" to "000",
            "facilityList" to facilities.filter { it[1] == query["bannerUrl"] && km(it) <= 5.0 }.sortedBy(km).map { (id, type, name, fLat, fLng) ->
                mapOf("facilityId" to id, "type" to type, "name" to name, "lat" to fLat, "lng" to fLng, "description" to "", "sourceType" to "1",
                    "mobBizId" to "YKH".takeIf { type == "101" })
            },
        )
    }

    /** Each facility type's transport type, list icon and group name in the nearby list: (trsType, iconType, name). */
    private val nearestKinds = mapOf(
        "105" to listOf("10", "0", "Train"), "102" to listOf("20", "1", "Bus"), "103" to listOf("70", "5", "Car rental"),
        "101" to listOf("50", "6", "Bike share"), "104" to listOf("60", "7", "Car share"),
    )

    /**
     * POST api/NearestSearch {lat, lng, range}: the facilities within range metres (1,000 when none is sent) of the position,
     * grouped by facility type in [transportCategories]' order and nearest first within each; refused without a position.
     */
    fun nearestSearch(body: Map<String, Any?>): Map<String, Any?> {
        val lat = (body["lat"] as String?)?.toDoubleOrNull()
        val lng = (body["lng"] as String?)?.toDoubleOrNull()
        if (lat == null || lng == null) return mapOf("procCode" to "101", "procMsg" to "a position is required")
        val range = (body["range"] as String?)?.toDoubleOrNull() ?: 1000.0
        val metres = { f: List<String> -> 1000 * hypot((f[3].toDouble() - lat) * 111.0, (f[4].toDouble() - lng) * 111.0 * cos(Math.toRadians(lat))) }
        val order = nearestKinds.keys.toList()
        return mapOf("procCode" to "000", "searchList" to facilities.filter { metres(it) <= range }
            .sortedWith(compareBy({ order.indexOf(it[1]) }, metres)).map { f ->
                val (trsType, iconType, group) = nearestKinds.getValue(f[1])
                mapOf(
                    "lat" to f[3], "lng" to f[4], "name" to f[2], "mobPointCd" to f[0], "trsType" to trsType, "address" to "${f[2]}, ${nearestArea(f[3].toDouble(), f[4].toDouble()).replaceFirstChar { it.uppercase() }}",
                    "distance" to "%.0f".format(metres(f)), "iconType" to iconType, "trsFacilityType" to f[1], "trsFacilityName" to group,
                )
            })
    }

    val spotCategories: Map<String, List<Pair<String, String>>> = mapOf(
        "tokyo" to listOf("61000" to "Sightseeing", "62000" to "Gourmet"),
        "osaka" to listOf("61000" to "Sightseeing", "63000" to "Shopping"),
    )

    /**
     * The map's top: its categories, with the spot categories of the area nearest the position sent (the first without one);
     * the ticket notice is the outing top's.
     */
    fun mapSearchTop(request: Map<String, Any?>): Map<String, Any?> {
        val lat = (request["lat"] as String?)?.toDoubleOrNull()
        val lng = (request["lng"] as String?)?.toDoubleOrNull()
        val code = if (lat == null || lng == null) areas.keys.first() else nearestArea(lat, lng)
        return mapOf(
            "procCode" to "00", "msg" to null,
            "transportationCategoryList" to transportCategories.mapIndexed { i, (type, name) -> mapOf("type" to type, "name" to name, "displayOrder" to "${i + 1}") },
            "spotCategoryInfoList" to spotCategories.getValue(code).map { (id, name) -> mapOf("categoryId" to id, "categoryName" to name) },
            "myCollectionGroupList" to emptyList<Any>(), "sectionManageInfoList" to emptyList<Any>(), "ticketNotice" to null,
        )
    }

    /** Regions, their prefectures and the areas in each (an area's alias code keys [areas] and [centres]). */
    val regions: List<Triple<String, String, List<String>>> = listOf(Triple("kanto", "tokyo-to", listOf("tokyo")), Triple("kansai", "osaka-fu", listOf("osaka")))

    /** Ticket category names by code. */
    val categories: Map<Int, String> = mapOf(1 to "Day pass", 2 to "Sightseeing")

    /**
     * The ticket top: the regions (the area nearest the position sent, or the first without one, marked default), the
     * categories of that area's tickets, what the held tickets come to, and the area's sections; for the ticket display
     * type ("1") also the tickets for sale, every ticket of the area's sections in one section of the ticket list's
     * layout (25).
     */
    fun reasonableTop(request: Map<String, Any?>): Map<String, Any?> {
        val lat = (request["lat"] as String?)?.toDoubleOrNull()
        val lng = (request["lng"] as String?)?.toDoubleOrNull()
        val code = if (lat == null || lng == null) areas.keys.first() else nearestArea(lat, lng)
        val flag = { isDefault: Boolean -> if (isDefault) "1" else "0" }
        val sections = areas.getValue(code)
        val categoryCodes = sections.flatMap { it["ticket_list"] as List<Map<String, Any?>> }
            .flatMap { (it["category"] as Map<String, Any?>)["cd"] as List<Int> }.distinct()
        return mapOf(
            "procCode" to "000", "msg" to null,
            "regionList" to regions.map { (region, prefecture, codes) ->
                val areaList = codes.map { area ->
                    mapOf("areaCodeList" to listOf(area), "areaName" to area.replaceFirstChar(Char::uppercase), "areaAliasCode" to area,
                        "typicalLat" to "${centres.getValue(area).first}", "typicalLng" to "${centres.getValue(area).second}",
                        "isDefault" to flag(area == code))
                }
                mapOf("regionAliasCode" to region, "regionName" to region.replaceFirstChar(Char::uppercase), "isDefault" to flag(code in codes),
                    "prefectureList" to listOf(mapOf("prefectureAliasCode" to prefecture, "prefectureName" to prefecture,
                        "areaList" to areaList, "isDefault" to flag(code in codes))))
            },
            "child_categories" to categoryCodes.map { mapOf("cd" to it, "name" to categories[it]) },
            "ticketNotice" to ticketNotice(),
            "sectionManageInfoList" to if (request["displayType"] != "1") sections
                else sections + section("Tickets", "25", *sections.flatMap { it["ticket_list"] as List<Map<String, Any?>> }.toTypedArray()),
        )
    }

    /** The user's memos, countPerPage to a page (pageNo from 1; all on one page without them), with their total count. */
    fun collectionMemos(request: Map<String, Any?>): Map<String, Any?> {
        val pageNo = (request["pageNo"] as String?)?.toIntOrNull() ?: 1
        val count = (request["countPerPage"] as String?)?.toIntOrNull() ?: memos.size
        if (pageNo < 1 || count < 1) return mapOf("procCode" to "101", "msg" to "pageNo and countPerPage start from 1")
        return mapOf(
            "procCode" to "000", "msg" to null, "totalCount" to "${memos.size}",
            "nextPageNo" to if (pageNo * count < memos.size) "${pageNo + 1}" else null,
            "memoInfo" to memos.drop((pageNo - 1) * count).take(count),
        )
    }

    private fun nearestArea(lat: Double, lng: Double) =
        centres.minBy { (_, c) -> (c.first - lat) * (c.first - lat) + (c.second - lng) * (c.second - lng) }.key

    /** The user's tickets in use, each as the ticket notice lists it (its status, type, barcode kind and key); the server's ticket calls give them. */
    var ticketsInUse: () -> List<Map<String, Any?>> = { emptyList() }

    /**
     * The held tickets still valid and not in use, the tickets in use (the first described by the notice's type, barcode
     * kind and key), and how many held tickets end within a day and a week.
     */
    private fun ticketNotice(): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val valid = heldTickets.filter { (it["validUntil"] as Long) > now }
        val used = ticketsInUse()
        val first = used.firstOrNull()
        fun within(hours: Int) = valid.count { (it["validUntil"] as Long) - now < hours * 3_600_000L }
        return mapOf(
            "unused_ticket_info" to valid.filter { held -> used.none { it["sale_and_usage_link"] == held["sale_and_usage_link"] } },
            "used_ticket_info" to used, "ticket_key" to listOfNotNull(first), "type" to first?.get("type"),
            "type_detail" to first?.get("type_detail"), "qr_flg" to first?.get("qr_flg"), "qr_type" to first?.get("qr_type"),
            "imminent_invalidity_ticket_size" to within(24), "expiring_soon_ticket_size" to within(24 * 7),
        )
    }

    /**
     * The my-ticket answer: the held tickets still valid, as tickets bought and not yet in use (their keys, the time they stay
     * valid in the answer's date format, the buttons' labels), none in use, no bike reservations or commuter passes.
     */
    fun myTickets(): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val tickets = areas.values.flatten().flatMap { it["ticket_list"] as List<Map<String, Any?>> }.associateBy { it["cd"] }
        val purchased = heldTickets.filter { (it["validUntil"] as Long) > now }.map { held ->
            val ticket = tickets.getValue(held["ticket_cd"])
            ticket.filterKeys { it in setOf("cd", "name", "type", "type_detail", "company", "use_type", "image_url", "benefits_text") } + mapOf(
                "qr_flg" to true, "qr_type" to 1,
                "hold" to listOf(mapOf("ticket_kind_cd" to held["ticket_kind_cd"], "ticket_kind_name" to "Adult", "num" to 1)),
                "expire_date" to mapOf("value" to listOf(held["limit_at"]), "date_format" to "Valid until %s", "disp_formats" to listOf("yyyy/MM/dd HH:mm"), "method" to 0),
                "ticket_key" to listOf(mapOf("sale_and_usage_link" to held["sale_and_usage_link"], "detail_no" to held["detail_no"])),
                "purchase_details" to emptyList<Any>(),
                "usage_button" to mapOf("text" to "Start using"), "usage_button_control" to mapOf("text" to "Start using", "enable" to true),
                "ticket_detail_button" to mapOf("text" to "Ticket details"), "purchase_detail_button" to mapOf("text" to "Purchase details"),
            )
        }
        return mapOf(
            "procCode" to "00", "msg" to null, "is_device_changing" to false, "ticket_change_device_notification" to null,
            "commuter_pass_applications" to null, "commuter_pass_usages" to null, "commuter_pass_purchased" to null,
            "usingTicketList" to emptyList<Any>(), "purchasedReserveTicketNgFlg" to false, "purchasedReserveTicketList" to purchased,
            "usageInfosNgFlg" to false, "usageInfos" to emptyList<Any>(), "sectionManageInfoList" to emptyList<Any>(),
        )
    }

    /** Push tokens registered by the app, by device id. */
    val notificationUsers: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /** Registers a device's push token; a call without a token or device id is refused. */
    fun registerNotificationUser(request: Map<String, Any?>): Map<String, Any?> {
        val deviceId = request["deviceId"] as String?
        val token = request["deviceToken"] as String?
        if (deviceId.isNullOrEmpty() || token.isNullOrEmpty()) return mapOf("procCode" to "101", "msg" to "deviceId and deviceToken are required")
        notificationUsers[deviceId] = token
        return mapOf("procCode" to "000", "msg" to null)
    }

    /** Places the spot detail query knows (its map info): id, name, address, phone, site, opening hours, rating, position. */
    val places: List<Map<String, Any?>> = listOf(
        place("p1", "Bay Park", "1-1 Harbor, Tokyo", "03-1234-5678", "https://bay-park.example", "9:00-17:00", "4.2", 35.626, 139.777),
        place("p2", "Castle Park", "1-1 Castle, Osaka", "06-9876-5432", null, "9:00-16:30", "4.5", 34.687, 135.526),
    )

    /**
     * The spot detail by the place's name (facilityName) and position (contentLat, contentLng): the known place of that
     * name nearest the position, its distance from the user (lat, lng) in km; a name the data set doesn't know is refused.
     */
    fun spotDetailArticle(request: Map<String, Any?>): Map<String, Any?> {
        val lat = (request["contentLat"] as String?)?.toDoubleOrNull() ?: 0.0
        val lng = (request["contentLng"] as String?)?.toDoubleOrNull() ?: 0.0
        val place = places.filter { it["name"] == request["facilityName"] }
            .minByOrNull { (it["lat"] as Double - lat).let { d -> d * d } + (it["lng"] as Double - lng).let { d -> d * d } }
            ?: return mapOf("procCode" to "101", "msg" to "unknown place ${request["facilityName"]}", "googleMapInfo" to null)
        val userLat = (request["lat"] as String?)?.toDoubleOrNull()
        val userLng = (request["lng"] as String?)?.toDoubleOrNull()
        val km = if (userLat == null || userLng == null) null else kilometres(userLat, userLng, place["lat"] as Double, place["lng"] as Double)
        return mapOf(
            "procCode" to "00", "msg" to null, "myGroupSaveInfo" to null, "myCollectionInfo" to null, "sectionManageInfoList" to emptyList<Any>(),
            "googleMapInfo" to place + mapOf("lat" to "${place["lat"]}", "lng" to "${place["lng"]}", "distance" to km?.let { "%.1fkm".format(it) }),
        )
    }

    private fun kilometres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val h = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 2 * 6371.0 * Math.asin(Math.sqrt(h))
    }

    private fun place(id: String, name: String, address: String, tel: String, site: String?, hours: String, rating: String, lat: Double, lng: Double) = mapOf(
        "place_id" to id, "name" to name, "formatted_address" to address, "formatted_phone_number" to tel, "website" to site,
        "weekday_text" to hours, "rating" to rating, "lat" to lat, "lng" to lng,
    )

    private fun section(name: String, layout: String, vararg tickets: Map<String, Any?>) =
        mapOf("sectionName" to name, "layoutPattern" to layout, "ticket_list" to tickets.toList())

    private fun ticket(cd: Int, name: String, price: Int, company: String, category: Int = 1) = mapOf(
        "cd" to cd, "name" to name, "type" to 1, "type_detail" to 1, "category" to mapOf("cd" to listOf(category)),
        "purchase_button" to mapOf("text" to "Buy", "enable" to true), "company" to mapOf("cd" to company.lowercase(), "name" to company, "nickname" to company),
        "use_type" to listOf(mapOf("cd" to 1, "name" to "QR")), "amount" to listOf(mapOf("ticket_kind_cd" to 1, "price" to price, "id" to cd * 10 + 1)),
        "image_url" to mapOf("thumbnail" to "https://img.example/$cd.png"),
        "benefits_text" to listOf(mapOf("text" to "$name for $price yen", "replaceList" to emptyList<Any>())),
        "overview" to listOf(mapOf("text" to "$name by $company", "replaceList" to emptyList<Any>())),
        "external_site_sales_info" to mapOf("url" to null, "description" to null, "method" to 0, "dialog_title" to null, "dialog_message" to null),
    )

    private fun held(cd: Int, detailNo: Int, hours: Int): Map<String, Any?> {
        val ticket = areas.values.flatten().flatMap { it["ticket_list"] as List<Map<String, Any?>> }.first { it["cd"] == cd }
        val validUntil = ZonedDateTime.now(TOKYO).plusHours(hours.toLong())
        return mapOf(
            "status" to if (hours > 0) 1 else 2, "ticket_cd" to cd, "ticket_name" to ticket["name"], "ticket_kind_cd" to 1,
            "limit_at" to validUntil.format(DATE_TIME), "validUntil" to validUntil.toInstant().toEpochMilli(),
            "sale_and_usage_link" to cd * 100 + detailNo, "detail_no" to detailNo,
        )
    }

    private fun memo(id: String, title: String, place: String, lat: Double, lng: Double, created: String) = mapOf(
        "userId" to "u1", "collectionId" to id, "title" to title, "url" to "https://memo.example/$id", "image1" to "https://img.example/$id.png",
        "image2" to "", "image3" to "", "image4" to "", "image5" to "", "note" to "$title at $place", "placeId" to "p-$id",
        "lat" to "$lat", "lng" to "$lng", "address" to "$place, 1-1", "tel" to "03-0000-0000", "businessHour" to "9:00-17:00",
        "facilityUrl" to "https://place.example/$id", "favoriteFlg" to "0", "deleteFlg" to "0", "createDatetime" to created, "updateDatetime" to created,
        "facilityName" to place,
    )

    private fun notice(id: Int, type: String, title: String, date: String, read: Boolean) = mapOf(
        "noticeId" to id, "language" to "en", "title" to title, "contents" to "$title.", "noticeUrl" to "https://notice.example/$id",
        "registDate" to date, "noticeType" to type, "readStatus" to if (read) 1 else 0,
    )

    private fun banner(area: String) = mapOf(
        "sortNo" to "1", "thumbnailImgUrl" to "https://img.example/$area.png", "thumbnailText" to area,
        "externalSiteUrl" to null, "transitionPattern" to "AREA", "transitionAreaAliasCode" to area,
    )

    private companion object {
        val TOKYO: ZoneId = ZoneId.of("Asia/Tokyo")
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
    }
}
