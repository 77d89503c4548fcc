// The stand-in server's answers for the catalog ticket the user holds (see StandInServer): a sightseeing pass in use,
// whose catalog lists the admissions it gives; an admission is started when its ticket is first shown.
package server

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

class CatalogTicketCalls {
    private class Entry(val cd: Int, val name: String, val link: Int)

    private val validFrom = ZonedDateTime.now(TOKYO).minusHours(2).format(DATE_TIME)
    private val validUntil = ZonedDateTime.now(TOKYO).plusDays(2).format(DATE_TIME)

    /** The pass's admissions: the tower's and the river bus's, each a ticket of its own key. */
    private val entries = listOf(Entry(3011, "Tower admission", 301101), Entry(3012, "River bus ride", 301201))

    /** The admissions started (their codes). */
    private val started: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** The my-ticket answer with the pass among the tickets in use. */
    fun inUse(answer: Map<String, Any?>): Map<String, Any?> =
        answer + ("usingTicketList" to (answer["usingTicketList"] as List<*>?).orEmpty() + pass())

    /** The pass, as the ticket notice lists a ticket in use: its status, type, barcode kind and key. */
    fun ticketsInUse(): List<Map<String, Any?>> = listOf(mapOf(
        "status" to 1, "ticket_cd" to PASS_CD, "ticket_name" to PASS_NAME, "ticket_kind_cd" to 1, "limit_at" to validUntil,
        "type" to 2, "type_detail" to 1, "qr_flg" to true, "qr_type" to 1,
    ) + key(PASS_LINK))

    private fun pass(): Map<String, Any?> = mapOf(
        "cd" to PASS_CD, "name" to PASS_NAME, "type" to 2, "type_detail" to 1, "company" to COMPANY,
        "use_type" to listOf(mapOf("cd" to 1, "name" to "Adult")), "image_url" to mapOf("thumbnail" to "https://img.example/$PASS_CD.png"),
        "benefits_text" to listOf(text("Two admissions in Tokyo")), "qr_flg" to true, "qr_type" to 1, "is_device_changing" to false,
        "hold" to listOf(mapOf("ticket_kind_cd" to 1, "ticket_kind_name" to "Adult", "num" to 1)),
        "expire_date" to expireDate(), "ticket_key" to listOf(key(PASS_LINK)), "purchase_details" to emptyList<Any>(),
        "usage_button" to mapOf("text" to "Show the tickets"), "usage_button_control" to mapOf("text" to "Show the tickets", "enable" to true),
        "ticket_detail_button" to mapOf("text" to "Ticket details"), "purchase_detail_button" to mapOf("text" to "Purchase details"),
    )

    /**
     * usingTicketDetail of the pass (its admissions, each usable until started) or of one of its admissions (what it
     * produces and its QR ticket); null for other keys.
     */
    fun usingTicketDetail(input: Map<String, Any?>): Map<String, Any?>? {
        val links = (input["ticket_key"] as List<Map<String, Any?>>?).orEmpty().map { it["sale_and_usage_link"] }
        val entry = entries.firstOrNull { listOf(it.link) == links }
        if (entry == null && links != listOf(PASS_LINK)) return null
        val cd = entry?.cd ?: PASS_CD
        val link = entry?.link ?: PASS_LINK
        return mapOf<String, Any?>("procCode" to "00", "msg" to null, "ticket" to mapOf<String, Any?>(
            "cd" to cd, "application_id" to null, "company" to COMPANY, "type" to 2, "type_detail" to 1, "qr_flg" to (entry != null),
            "qr_type" to 1, "name" to (entry?.name ?: PASS_NAME), "available_number" to listOf(mapOf("cd" to 1, "name" to "Adult", "num" to 1)),
            "image_url" to mapOf("normal" to "https://img.example/$cd.png", "thumbnail" to null), "image_background_color" to null,
            "produce_ticket" to listOfNotNull<Map<String, Any?>>(entry?.let { text("${it.name}: Adult x1") }), "expire_date" to expireDate(),
            "available_area" to null, "service_detail" to null, "notice" to listOf(text("Each admission is used once.")),
            "privacy_policies" to emptyList<Any>(), "show_used_watermark" to false, "facility_usage_info" to null,
            "coupon_list" to emptyList<Any>(), "spot_list" to emptyList<Any>(), "ticket_key" to listOf(key(link)),
            "catalog_list" to if (entry != null) emptyList<Map<String, Any?>>() else entries.map {
                val used = it.cd in started
                mapOf<String, Any?>(
                    "cd" to it.cd, "status" to if (used) 1 else 0, "qr_flg" to true, "qr_type" to 1, "pre_scan_qr_popup" to null,
                    "ticket_key" to listOf(key(it.link)), "name" to it.name, "image_url" to mapOf("normal" to "https://img.example/${it.cd}.png"),
                    "usage_notes" to null, "use_button" to mapOf("text" to "Use", "enable" to !used),
                )
            },
            "usage_history_info" to listOf(mapOf("valid_at" to validFrom, "valid_end_limit_at" to validUntil, "ticket_key" to listOf(key(link)))),
            "qr_ticket_infos" to listOfNotNull<Map<String, Any?>>(entry?.let {
                mapOf<String, Any?>("ticket_num" to 1, "ticket_kind_name" to "Adult", "status" to 1, "abt_ticket_id" to "A${it.link}",
                    "last_used_date" to "", "entry_exit_status" to 1, "entry_exit_status_name" to "")
            }),
        ))
    }

    /**
     * Starts an admission of the pass (api/TicketActivations): the key sent must be the admission's; null for a ticket
     * that is not one of them.
     */
    fun activate(body: Map<String, Any?>): Map<String, Any?>? {
        val entry = entries.firstOrNull { it.cd == (body["ticketCd"] as String?)?.toIntOrNull() } ?: return null
        val links = (body["ownKeysList"] as List<Map<String, Any?>>?).orEmpty().map { it["saleAndUsageLink"].toString().toIntOrNull() }
        if (links != listOf(entry.link)) {
            return mapOf("procCode" to "101", "isSuccess" to false, "detailCode" to "3", "msg" to "These tickets can't be used.", "errorMsg" to "These tickets can't be used.")
        }
        started += entry.cd
        return mapOf("procCode" to "000", "isSuccess" to true)
    }

    private fun expireDate() =
        mapOf("value" to listOf(validUntil), "date_format" to "Valid until %s", "disp_formats" to listOf("yyyy/MM/dd HH:mm"), "method" to 0)

    companion object {
        private const val PASS_CD = 301
        private const val PASS_LINK = 30101
        private const val PASS_NAME = "Tokyo sightseeing pass"
        private val COMPANY = mapOf("cd" to "tokyo sightseeing", "name" to "Tokyo Sightseeing", "nickname" to "Tokyo Sightseeing")
        private val TOKYO: ZoneId = ZoneId.of("Asia/Tokyo")
        private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")

        private fun key(link: Int) = mapOf("sale_and_usage_link" to link, "detail_no" to 1)
        private fun text(text: String): Map<String, Any?> = mapOf("text" to text, "replaceList" to emptyList<Any>())
    }
}
