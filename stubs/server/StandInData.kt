// The stand-in server's own small data set (see StandInServer): a few areas, their ticket sections and banners, and the devices registered for push.
package server

/** Tickets and banners by area alias code; an absent code means the first area. */
class StandInData {
    val areas: Map<String, List<Map<String, Any?>>> = mapOf(
        "tokyo" to listOf(
            section("Day passes", "LIST", ticket(101, "Metro 24-hour ticket", 600, "Metro"), ticket(102, "Bus day pass", 500, "City Bus")),
            section("Sightseeing", "CAROUSEL", ticket(103, "Bay cruise", 1200, "Harbor Line")),
        ),
        "osaka" to listOf(section("Day passes", "LIST", ticket(201, "Loop line pass", 800, "Loop Rail"))),
    )

    /** The sections of one area, or an error code for an area the data set doesn't know. */
    fun reasonablePick(areaAliasCode: String?): Map<String, Any?> {
        val code = areaAliasCode ?: areas.keys.first()
        val sections = areas[code] ?: return mapOf("procCode" to "101", "msg" to "unknown area $code", "sectionManageInfoList" to null)
        return mapOf("procCode" to "00", "msg" to null, "sectionManageInfoList" to sections.map { it + ("areaBannerList" to listOf(banner(code))) })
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

    private fun section(name: String, layout: String, vararg tickets: Map<String, Any?>) =
        mapOf("sectionName" to name, "layoutPattern" to layout, "ticket_list" to tickets.toList())

    private fun ticket(cd: Int, name: String, price: Int, company: String) = mapOf(
        "cd" to cd, "name" to name, "category" to mapOf("cd" to listOf("PASS")), "company" to mapOf("nickname" to company),
        "use_type" to listOf(mapOf("cd" to 1, "name" to "QR")), "amount" to listOf(mapOf("ticket_kind_cd" to 1, "price" to price)),
        "image_url" to mapOf("thumbnail" to "https://img.example/$cd.png"),
        "benefits_text" to listOf(mapOf("text" to "$name for $price yen", "replaceList" to emptyList<Any>())),
        "external_site_sales_info" to mapOf("url" to null, "description" to null, "method" to 0, "dialog_title" to null, "dialog_message" to null),
    )

    private fun banner(area: String) = mapOf(
        "sortNo" to "1", "thumbnailImgUrl" to "https://img.example/$area.png", "thumbnailText" to area,
        "externalSiteUrl" to null, "transitionPattern" to "AREA", "transitionAreaAliasCode" to area,
    )
}
