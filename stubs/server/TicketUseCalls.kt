// The stand-in server's answers for the tickets the user holds once bought (see StandInServer): their purchases (the
// payment history), their uses (the usage history and a use's detail) and the start of a use at a gate, computed from StandInData's held tickets.
package server

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class TicketUseCalls(private val data: StandInData) {
    private val tickets = data.areas.values.flatten().flatMap { it["ticket_list"] as List<Map<String, Any?>> }.associateBy { it["cd"] }

    /** Each held ticket's purchase: bought a day apart, the latest a day ago, one adult ticket at its price. */
    private val purchases: List<Map<String, Any?>> = data.heldTickets.mapIndexed { index, held ->
        val ticket = tickets.getValue(held["ticket_cd"])
        val price = ((ticket["amount"] as List<Map<String, Any?>>).first()["price"] as Int)
        mapOf(
            "held" to held, "ticket" to ticket, "price" to price, "receipt_no" to "R${held["sale_and_usage_link"]}",
            "purchased_at" to ZonedDateTime.now(TOKYO).minusDays(index + 1L),
        )
    }

    /**
     * The user's bike-share reservations: one returned three days ago (its ride and fee), one reserved ten minutes ago and
     * not yet started, the one a cancel ends (its fee refunded), and one reserved twelve minutes ago, whose bike is still
     * to be unlocked.
     */
    private val bikeReservations: MutableList<Map<String, Any?>> = mutableListOf(
        bikeReservation("B20001", ZonedDateTime.now(TOKYO).minusDays(3), "YKH00101", "East Exit Port", "330", "Paid", "Returned")
            .plus(listOf("usageStartDatetime" to ZonedDateTime.now(TOKYO).minusDays(3).plusMinutes(5).format(DATE_TIME),
                "usageEndDatetime" to ZonedDateTime.now(TOKYO).minusDays(3).plusMinutes(47).format(DATE_TIME))),
        bikeReservation("B20002", ZonedDateTime.now(TOKYO).minusMinutes(10), "YKH00102", "Harbor Park Port", "165", "Paid", "Reserved"),
        bikeReservation("B20003", ZonedDateTime.now(TOKYO).minusMinutes(12), "YKH00103", "Station Front Port", "165", "Paid", "Reserved"),
    )

    /**
     * The held tickets started (their "link/detail" keys), each with its gate status: 0 entered, 1 exited or not entered
     * yet, and when it last passed a gate.
     */
    private val started: MutableMap<String, Pair<Int, ZonedDateTime?>> = java.util.concurrent.ConcurrentHashMap()

    /**
     * The my-ticket answer (StandInData's), each ticket with its purchase: date, total, receipt and refund state; a ticket
     * whose company's gates manage entry and exit ([ENTRY_EXIT_COMPANIES]) has that barcode kind.
     */
    fun myTickets(): Map<String, Any?> {
        val answer = data.myTickets()
        fun withPurchase(ticket: Map<String, Any?>): Map<String, Any?> {
            val link = (ticket["ticket_key"] as List<Map<String, Any?>>).first()["sale_and_usage_link"]
            val purchase = purchases.first { (it["held"] as Map<String, Any?>)["sale_and_usage_link"] == link }
            val company = (tickets.getValue(ticket["cd"])["company"] as Map<String, Any?>)["cd"]
            return ticket + ENTRY_EXIT_COMPANIES[company]?.let { mapOf("qr_type" to it) }.orEmpty() + ("purchase_details" to listOf(mapOf(
                "purchase_date" to (purchase["purchased_at"] as ZonedDateTime).format(DATE_TIME), "status" to 1,
                "total_amount" to purchase["price"], "receipt_no" to purchase["receipt_no"], "type" to 0,
            )))
        }
        return answer + ("purchasedReserveTicketList" to (answer["purchasedReserveTicketList"] as List<Map<String, Any?>>).map(::withPurchase)) +
            ("usageInfos" to bikeReservations.map(::withStatus).filter { it["status"] != null })
    }

    /**
     * The payment history of a period (range: the filter's key, LAST_ONE_MONTH to TWO_YEARS_AGO), newest first,
     * countPerPage to a page (pageNo from 1, nextPageNo while more remain), with the commuter passes' rows that [passRows]
     * gives for the period; an unknown period is refused.
     */
    fun paymentHistory(request: Map<String, Any?>, passRows: (LocalDate, LocalDate) -> List<Pair<ZonedDateTime, Map<String, Any?>>>): Map<String, Any?> {
        val (from, to) = period(request["range"] as String?)
            ?: return mapOf("procCode" to "101", "msg" to "unknown range ${request["range"]}", "settlementHistoryList" to null)
        val size = (request["countPerPage"] as String?)?.toIntOrNull() ?: 30
        val page = (request["pageNo"] as String?)?.toIntOrNull() ?: 1
        val bikes = bikeReservations.map { mapOf("purchased_at" to ZonedDateTime.parse(it["reservedDatetime"] as String, DATE_TIME.withZone(TOKYO)), "bike" to it) }
        val passes = passRows(from, to).map { (at, row) -> mapOf("purchased_at" to at, "row" to row) }
        val all = (purchases + bikes).filter { (it["purchased_at"] as ZonedDateTime).toLocalDate() in from..to }.plus(passes)
            .sortedByDescending { it["purchased_at"] as ZonedDateTime }
        val rows = all.drop((page - 1) * size).take(size).map { purchase ->
            if ("bike" in purchase) return@map mapOf("ticket_info" to null, "usageInfos" to purchase["bike"])
            if ("row" in purchase) return@map purchase["row"]
            val ticket = purchase["ticket"] as Map<String, Any?>
            val price = purchase["price"] as Int
            mapOf(
                "ticket_info" to mapOf(
                    "cd" to ticket["cd"], "commuter_pass_cd" to null, "application_id" to null, "name" to ticket["name"],
                    "use_type" to ticket["use_type"], "purchase" to listOf(mapOf("ticket_kind_cd" to 1, "amount" to price, "num" to 1)),
                    "purchase_datetime" to (purchase["purchased_at"] as ZonedDateTime).format(DATE_TIME), "total_amount_display" to true,
                    "total_amount" to price, "discount_amount" to 0, "image_url" to ticket["image_url"], "message" to "",
                    "benefits_text" to ticket["benefits_text"],
                    "detail_button" to mapOf("text" to "Receipt", "receipt_no" to purchase["receipt_no"], "type" to 0),
                ),
                "usageInfos" to null,
            )
        }
        val next = if (page * size < all.size) "${page + 1}" else ""
        return mapOf("procCode" to "00", "msg" to null, "totalCount" to "${all.size}", "nextPageNo" to next, "settlementHistoryList" to rows)
    }

    /**
     * A purchase's detail by its receipt number: the ticket bought, its settlement (paid by card, one adult ticket at its
     * price, valid as long as the held ticket) and no refund; an unknown receipt is refused.
     */
    fun purchaseDetail(input: Map<String, Any?>): Map<String, Any?> {
        val purchase = purchases.firstOrNull { it["receipt_no"] == input["receipt_no"] }
            ?: return mapOf("procCode" to "101", "msg" to "no purchase ${input["receipt_no"]}", "ticket" to null)
        val ticket = purchase["ticket"] as Map<String, Any?>
        val held = purchase["held"] as Map<String, Any?>
        val price = purchase["price"] as Int
        return mapOf(
            "procCode" to "00", "msg" to null,
            "ticket" to mapOf(
                "cd" to ticket["cd"], "name" to ticket["name"], "company" to ticket["company"], "use_type" to ticket["use_type"],
                "price" to listOf(mapOf("id" to 1, "ticket_kind_cd" to held["ticket_kind_cd"], "num" to 1)), "image_url" to ticket["image_url"],
                "settlement_info" to mapOf(
                    "status" to "Paid", "purchase_datetime" to (purchase["purchased_at"] as ZonedDateTime).format(DATE_TIME),
                    "expire_limit_at" to held["limit_at"], "payment_means_code" to "1", "method" to "Credit card",
                    "total_amount_display" to true, "total_amount" to price, "cancel_fee" to null, "refund_amount" to null,
                    "discount_amount" to 0, "discount_type" to null,
                    "detail_list" to listOf(mapOf("ticket_kind_cd" to held["ticket_kind_cd"], "amount" to price, "num" to 1)),
                ),
                "benefits_text" to ticket["benefits_text"], "option_list" to emptyList<Any>(), "refund_button" to null,
                "refund_info" to null, "is_renewable" to false,
            ),
        )
    }

    /** The ticket uses between use_datetime's start and end (yyyy/MM/dd, both days included), newest first. */
    fun usageHistory(input: Map<String, Any?>): Map<String, Any?> {
        val range = input["use_datetime"] as Map<String, Any?>?
        val from = (range?.get("start") as String?)?.let { LocalDate.parse(it, DATE) } ?: LocalDate.MIN
        val to = (range?.get("end") as String?)?.let { LocalDate.parse(it, DATE) } ?: LocalDate.MAX
        val list = uses().filter { (it.second).toLocalDate() in from..to }.sortedByDescending { it.second }.map { (held, usedAt) ->
            val ticket = tickets.getValue(held["ticket_cd"])
            mapOf(
                "cd" to ticket["cd"], "application_id" to null, "name" to ticket["name"], "use_type" to ticket["use_type"],
                "used" to listOf(mapOf("ticket_kind_cd" to 1, "num" to 1, "ticket_kind_name" to "Adult")),
                "use_datetime" to usedAt.format(DATE_TIME), "usage_status_cd" to 2, "usage_status_name" to "Used",
                "ticket_key" to listOf(mapOf("sale_and_usage_link" to held["sale_and_usage_link"], "detail_no" to held["detail_no"])),
                "benefits_text" to ticket["benefits_text"], "force_stop_info" to null,
            )
        }
        return mapOf("procCode" to "00", "msg" to null, "ticket_list" to list)
    }

    /**
     * A used ticket's detail by its key (the first of ticket_key): its name, image, validity and status, and its QR uses
     * (an entry at the harbor gate and the exit at the central gate half an hour later); an unknown key is refused.
     */
    fun usageHistoryDetail(input: Map<String, Any?>): Map<String, Any?> {
        val key = (input["ticket_key"] as List<Map<String, Any?>>?).orEmpty().firstOrNull()
        val (held, usedAt) = uses().firstOrNull { it.first["sale_and_usage_link"] == key?.get("sale_and_usage_link") }
            ?: return mapOf("procCode" to "101", "msg" to "no use of ticket $key", "ticket" to null)
        val ticket = tickets.getValue(held["ticket_cd"])
        val ticketKey = mapOf("sale_and_usage_link" to held["sale_and_usage_link"], "detail_no" to held["detail_no"])
        val used = listOf(mapOf("ticket_kind_cd" to 1, "num" to 1, "ticket_kind_name" to "Adult"))
        val validAt = ZonedDateTime.parse(held["limit_at"] as String, DATE_TIME.withZone(TOKYO)).minusDays(1).format(DATE_TIME)
        val qrUses = listOf(
            mapOf("used_date" to usedAt.minusMinutes(30).format(DATE_TIME), "used_location" to "Harbor Gate", "used_action" to 1, "used_action_name" to "Entry"),
            mapOf("used_date" to usedAt.format(DATE_TIME), "used_location" to "Central Gate", "used_action" to 2, "used_action_name" to "Exit"),
        )
        return mapOf(
            "procCode" to "00", "msg" to null,
            "ticket" to mapOf(
                "cd" to ticket["cd"], "name" to ticket["name"], "image_url" to ticket["image_url"], "company" to ticket["company"], "qr_type" to 1,
                "used" to used, "valid_at" to validAt, "valid_end_limit_at" to held["limit_at"], "usage_status_cd" to 2, "usage_status_name" to "Used",
                "ticket_key" to listOf(ticketKey), "benefits_text" to ticket["benefits_text"], "force_stop_info" to null,
                "parent_qr_usage_histories" to listOf(mapOf(
                    "status" to 2, "ticket_num" to 1, "ticket_name" to ticket["name"], "abt_ticket_id" to "A${held["sale_and_usage_link"]}",
                    "usage_kind" to "QR", "usage_history" to qrUses, "ticket_key" to ticketKey,
                )),
                "ticket_usage_history_unified_list" to emptyList<Any>(),
            ),
        )
    }

    /** The bike-share usage infos (api/GetDocomoBSUsageInfos): the reservation of reserveId, or all of them without one. */
    fun bikeUsageInfos(body: Map<String, Any?>): Map<String, Any?> {
        val id = (body["reserveId"] as String?).orEmpty()
        return mapOf("procCode" to "000", "usageInfos" to bikeReservations.filter { id.isEmpty() || it["reserveId"] == id }.map(::withStatus))
    }

    /** A reservation's status by its times: RESERVE before its start, USING until its end, none once it has ended. */
    private fun withStatus(reservation: Map<String, Any?>): Map<String, Any?> = reservation + ("status" to when {
        (reservation["usageEndDatetime"] as String).isNotEmpty() -> null
        (reservation["usageStartDatetime"] as String).isNotEmpty() -> "USING"
        else -> "RESERVE"
    })

    /**
     * Unlocks the reserved bike whose QR code is scanned (api/UnlockDocomoBSBicycle): the code must name the reservation's
     * bike, and the reservation must not have started; its use then starts now.
     */
    fun unlockBike(body: Map<String, Any?>): Map<String, Any?> {
        val index = bikeReservations.indexOfFirst { it["reserveId"] == body["reserveId"] }
        val reservation = bikeReservations.getOrNull(index) ?: return mapOf("procCode" to "101", "procMsg" to "No such reservation.")
        if (withStatus(reservation)["status"] != "RESERVE") return mapOf("procCode" to "102", "procMsg" to "This reservation is not waiting for its bike.")
        if (body["qrCodeText"] != reservation["bikeId"]) return mapOf("procCode" to "103", "procMsg" to "This is not the reserved bike.")
        bikeReservations[index] = reservation + mapOf("usageStartDatetime" to ZonedDateTime.now(TOKYO).format(DATE_TIME), "statusExplain" to "In use")
        return mapOf("procCode" to "000", "procMsg" to "The bike is unlocked.", "status" to "USING")
    }

    /**
     * Cancels the reservation not yet started (api/DocomoBSBicycleReservedCancel): it ends now and its fee is refunded;
     * with none to cancel the cancel is refused.
     */
    fun cancelBikeReservation(): Map<String, Any?> {
        val index = bikeReservations.indexOfFirst { (it["usageStartDatetime"] as String).isEmpty() && (it["usageEndDatetime"] as String).isEmpty() }
        if (index < 0) return mapOf("procCode" to "101", "procMsg" to "No reservation to cancel.")
        bikeReservations[index] = bikeReservations[index] + mapOf(
            "usageEndDatetime" to ZonedDateTime.now(TOKYO).format(DATE_TIME), "paymentStatus" to "Refunded", "statusExplain" to "Cancelled",
        )
        return mapOf("procCode" to "000")
    }

    /** Whether a reservation not yet ended holds the bike. */
    fun bikeHeld(bikeId: String) = bikeReservations.any { it["bikeId"] == bikeId && (it["usageEndDatetime"] as String).isEmpty() }

    /** The bike pre-reservations by order number: the bike and port of each, until the order is placed. */
    private val bikeOrders: MutableMap<String, Pair<String, String>> = java.util.concurrent.ConcurrentHashMap()

    /**
     * Pre-reserves a bike at its port for a signed-in user (api/PostDocomoBSBicyclePreReserved): an order number for the
     * bike, with no payment page to pass first; a bike that a reservation not yet ended holds is refused.
     */
    fun preReserveBike(user: String?, body: Map<String, Any?>): Map<String, Any?> {
        val refused = { msg: String -> mapOf("procCode" to "101", "procMsg" to msg, "orderNo" to "", "redirectUrl" to "") }
        if (user == null) return refused("Not signed in.")
        val bikeId = body["bikeId"] as String? ?: return refused("No bike.")
        if (bikeHeld(bikeId)) return refused("This bike is reserved already.")
        val orderNo = "DBS${bikeOrders.size + 1}"
        bikeOrders[orderNo] = bikeId to (body["portId"] as String?).orEmpty()
        return mapOf("procCode" to "000", "orderNo" to orderNo, "reserveId" to null, "bikeId" to bikeId, "redirectUrl" to "")
    }

    /**
     * Places a pre-reserved order (api/GetDocomoBSBicycleReserved): the payment service charges the reservation's fee
     * (it refuses unless a test accepts payments, [BenefitCalls.paymentsAccepted]), and the bike is reserved from now;
     * an unknown or placed order is refused.
     */
    fun reserveBike(user: String?, body: Map<String, Any?>): Map<String, Any?> {
        val (bikeId, portId) = bikeOrders[body["orderNo"]] ?: return mapOf("procCode" to "101", "procMsg" to "No such order.")
        if (user == null) return mapOf("procCode" to "101", "procMsg" to "Not signed in.")
        if (!BenefitCalls.paymentsAccepted) return mapOf("procCode" to "102", "procMsg" to "The payment service refused the payment.")
        bikeOrders.remove(body["orderNo"])
        val reservation = bikeReservation("B2${1000 + bikeReservations.size}", ZonedDateTime.now(TOKYO), portId, portId, "165", "Paid", "Reserved") +
            mapOf("bikeId" to bikeId, "bikeCSAType" to body["bikeCSAType"])
        bikeReservations += reservation
        return mapOf("procCode" to "000") + reservation
    }

    /** The uses made: each held ticket that is used up, an hour before it ended. */
    private fun uses(): List<Pair<Map<String, Any?>, ZonedDateTime>> =
        data.heldTickets.filter { it["status"] == 2 }.map { it to ZonedDateTime.parse(it["limit_at"] as String, DATE_TIME.withZone(TOKYO)).minusHours(1) }

    /** A payment history period's first and last day, by the filter's key. */
    private fun period(key: String?): Pair<LocalDate, LocalDate>? {
        val today = LocalDate.now(TOKYO)
        return when (key) {
            "LAST_ONE_MONTH" -> today.minusMonths(1) to today
            "LAST_SIX_MONTH" -> today.minusMonths(6) to today
            "THIS_YEAR" -> today.withDayOfYear(1) to today.withDayOfYear(today.lengthOfYear())
            "LAST_YEAR" -> today.minusYears(1).withDayOfYear(1) to today.withDayOfYear(1).minusDays(1)
            "TWO_YEARS_AGO" -> today.minusYears(2).withDayOfYear(1) to today.minusYears(1).withDayOfYear(1).minusDays(1)
            else -> null
        }
    }

    /**
     * The terms of use shown before a held ticket is used (`ticketTermsOfUse`): the terms, the ticket's benefits, the
     * user's still valid tickets of it as one held kind with their keys, and for a ticket used at a gate
     * ([GATE_COMPANIES]) the reading of the gate's QR code first, with its popup; an unknown ticket is refused.
     */
    fun termsOfUse(input: Map<String, Any?>): Map<String, Any?> {
        val ticket = tickets[(input["ticket_cd"] as Number?)?.toInt()]
            ?: return mapOf("procCode" to "101", "msg" to "no ticket ${input["ticket_cd"]}", "ticket" to null)
        val now = System.currentTimeMillis()
        val held = data.heldTickets.filter { it["ticket_cd"] == ticket["cd"] && (it["validUntil"] as Long) > now }
        val gate = (ticket["company"] as Map<String, Any?>)["cd"] in GATE_COMPANIES
        fun text(text: String) = mapOf("text" to text, "replaceList" to emptyList<Any>())
        return mapOf("procCode" to "00", "msg" to null, "ticket" to mapOf(
            "cd" to ticket["cd"], "qr_flg" to gate, "number_unselectable_flag" to false,
            "description" to mapOf("title" to "Terms of use", "message" to "Use the ticket on the day it is started.", "caution" to ""),
            "usage_button" to mapOf("text" to "Start using", "enable" to held.isNotEmpty()),
            "cancel_button" to mapOf("text" to "Cancel"), "next_button" to mapOf("text" to "Next"),
            "usage_button_bubble_message" to "Tap just before use",
            "pre_scan_qr_popup" to if (gate) mapOf(
                "qr_scan_button" to mapOf("text" to "Scan the gate's QR code"), "cancel_button" to mapOf("text" to "Back"),
                "qr_scan_button_bubble_message" to "Tap at the gate", "produce_ticket" to listOf(text("Read the QR code at the gate to start the ticket.")),
                "ticket_name" to ticket["name"], "image_url" to mapOf("normal" to (ticket["image_url"] as Map<String, Any?>)["thumbnail"], "thumbnail" to null),
            ) else null,
            "use_type" to listOf(mapOf("cd" to 1, "name" to "Adult")),
            "hold" to listOf(mapOf(
                "ticket_kind_cd" to 1, "num" to held.size, "usage_extends" to null,
                "ticket_key" to held.map { mapOf("sale_and_usage_link" to it["sale_and_usage_link"], "detail_no" to it["detail_no"]) },
            )),
            "benefits" to ticket["benefits_text"], "option_list" to emptyList<Any>(),
        ))
    }

    /**
     * Starts using held tickets (api/TicketActivations, ...InputCode, ...QRInfo): each key sent must be a held ticket of
     * ticketCd still valid; the gate's code, read from its QR code or typed ([codeField] of the body), must be the ticket's
     * company's. Anything else is refused with its reason.
     */
    fun activate(body: Map<String, Any?>, codeField: String?): Map<String, Any?> {
        val cd = (body["ticketCd"] as String?)?.toIntOrNull()
        fun refusal(detailCode: String, reason: String) =
            mapOf("procCode" to "101", "isSuccess" to false, "detailCode" to detailCode, "msg" to reason, "errorMsg" to reason)
        val ticket = tickets[cd] ?: return refusal("2", "No such ticket.")
        val now = System.currentTimeMillis()
        val held = data.heldTickets.filter { it["ticket_cd"] == cd && (it["validUntil"] as Long) > now }
            .map { "${it["sale_and_usage_link"]}/${it["detail_no"]}" }
        val keys = (body["ownKeysList"] as List<Map<String, Any?>>?).orEmpty().map { "${it["saleAndUsageLink"]}/${it["detailNo"]}" }
        if (keys.isEmpty() || !held.containsAll(keys)) return refusal("3", "These tickets can't be used.")
        if (codeField != null && body[codeField] != (ticket["company"] as Map<String, Any?>)["cd"]) {
            return refusal("4", "This code is not the ticket's gate's.")
        }
        keys.forEach { started.putIfAbsent(it, 1 to null) }
        return mapOf("procCode" to "000", "isSuccess" to true)
    }

    /**
     * usingTicketDetail of held tickets in use: their ticket, company, validity, what they produce (the ticket and how many
     * adults) and the notice to show the screen, and one QR ticket for each key with its gate status; null when a key is of
     * no started ticket (a commuter pass's keys are answered elsewhere).
     */
    fun usingTicketDetail(input: Map<String, Any?>): Map<String, Any?>? {
        fun text(text: String) = mapOf("text" to text, "replaceList" to emptyList<Any>())
        val keys = (input["ticket_key"] as List<Map<String, Any?>>?).orEmpty().map { "${it["sale_and_usage_link"]}/${it["detail_no"]}" }
        val held = keys.map { key -> data.heldTickets.firstOrNull { "${it["sale_and_usage_link"]}/${it["detail_no"]}" == key } ?: return null }
        if (held.isEmpty() || keys.any { it !in started } || held.map { it["ticket_cd"] }.distinct().size > 1) return null
        val ticket = tickets.getValue(held.first()["ticket_cd"])
        val ticketKeys = held.map { mapOf("sale_and_usage_link" to it["sale_and_usage_link"], "detail_no" to it["detail_no"]) }
        val limit = held.maxOf { it["limit_at"] as String }
        return mapOf("procCode" to "00", "msg" to null, "ticket" to mapOf(
            "cd" to ticket["cd"], "application_id" to null, "company" to ticket["company"], "type" to ticket["type"], "type_detail" to ticket["type_detail"],
            "qr_flg" to true, "qr_type" to (ENTRY_EXIT_COMPANIES[(ticket["company"] as Map<String, Any?>)["cd"]] ?: 1), "name" to ticket["name"],
            "available_number" to listOf(mapOf("cd" to 1, "name" to "Adult", "num" to held.size)), "image_url" to ticket["image_url"],
            "image_background_color" to null, "produce_ticket" to listOf(text("${ticket["name"]}: Adult x${held.size}")),
            "expire_date" to mapOf("value" to listOf(limit), "date_format" to "Valid until %s", "disp_formats" to listOf("yyyy/MM/dd HH:mm"), "method" to 0),
            "available_area" to null, "service_detail" to null, "notice" to listOf(text("Show this screen to the staff when you board.")),
            "privacy_policies" to emptyList<Any>(),
            "show_used_watermark" to false, "facility_usage_info" to null, "coupon_list" to emptyList<Any>(), "spot_list" to emptyList<Any>(),
            "catalog_list" to emptyList<Any>(), "ticket_key" to ticketKeys,
            "usage_history_info" to listOf(mapOf("valid_at" to ZonedDateTime.parse(limit, DATE_TIME.withZone(TOKYO)).minusDays(1).format(DATE_TIME),
                "valid_end_limit_at" to limit, "ticket_key" to ticketKeys)),
            "qr_ticket_infos" to held.mapIndexed { index, it ->
                val (status, lastUsed) = started.getValue("${it["sale_and_usage_link"]}/${it["detail_no"]}")
                mapOf("ticket_num" to index + 1, "ticket_kind_name" to "Adult", "status" to 1, "abt_ticket_id" to "A${it["sale_and_usage_link"]}",
                    "last_used_date" to lastUsed?.format(DATE_TIME).orEmpty(), "entry_exit_status" to status,
                    "entry_exit_status_name" to if (status == 0) "Entered" else if (lastUsed == null) "Not entered yet" else "Exited")
            },
        ))
    }

    /** The held tickets started and still valid, as the ticket notice lists tickets in use: with their ticket's type and barcode kind. */
    fun ticketsInUse(): List<Map<String, Any?>> {
        val now = System.currentTimeMillis()
        return data.heldTickets.filter { "${it["sale_and_usage_link"]}/${it["detail_no"]}" in started && (it["validUntil"] as Long) > now }.map { held ->
            val ticket = tickets.getValue(held["ticket_cd"])
            held + mapOf("type" to ticket["type"], "type_detail" to ticket["type_detail"], "qr_flg" to true,
                "qr_type" to (ENTRY_EXIT_COMPANIES[(ticket["company"] as Map<String, Any?>)["cd"]] ?: 1))
        }
    }

    /**
     * A gate's code read for tickets in use (api/TicketUsageQrInfo): the code must be the gate's of the ticket's company
     * and each key a started ticket; each then passes the gate, entering if it was out and leaving if it was in.
     */
    fun usageQrInfo(body: Map<String, Any?>): Map<String, Any?> {
        val ticket = tickets[(body["ticketCd"] as String?)?.toIntOrNull()]
        val keys = (body["ownKeysList"] as List<Map<String, Any?>>?).orEmpty().map { "${it["saleAndUsageLink"]}/${it["detailNo"]}" }
        fun refusal(reason: String) = mapOf("procCode" to "101", "msgTitle" to "The code can't be used", "procMsg" to reason)
        if (ticket == null || keys.isEmpty() || keys.any { it !in started }) return refusal("These tickets are not in use.")
        if (body["qrData"] != (ticket["company"] as Map<String, Any?>)["cd"]) return refusal("This code is not the ticket's gate's.")
        val entering = started.getValue(keys.first()).first != 0
        keys.forEach { started[it] = (if (entering) 0 else 1) to ZonedDateTime.now(TOKYO) }
        return if (entering) mapOf("procCode" to "000", "msgTitle" to "Entered", "procMsg" to "Show the ticket again when you leave.")
            else mapOf("procCode" to "000", "msgTitle" to "Exited", "procMsg" to "Thank you for riding.")
    }

    companion object {
        /** A bike-share reservation of Bike Share Tokyo (its port ids start with the company's code), reserved at [at]. */
        private fun bikeReservation(id: String, at: ZonedDateTime, portId: String, port: String, fee: String, payment: String, status: String) = mapOf(
            "type" to "101", "status" to null, "reserveId" to id, "paymentStatus" to payment, "statusExplain" to status,
            "bikeId" to "BK-${id.takeLast(3)}", "bikeCSAType" to "1", "bikeCSATypeIconURL" to null, "reservationWord" to "ride",
            "onBoardUnitImgURL" to null, "passcode" to "4821", "passcodeExplain" to "Enter the passcode on the bike's panel.",
            "passcodeHelpUrl" to null, "bikeBizName" to "Bike Share Tokyo", "reservedDatetime" to at.format(DATE_TIME),
            "startPortInfo" to mapOf("portId" to portId, "name" to port, "lat" to "35.6812", "lng" to "139.7671", "address" to "1-9 Marunouchi",
                "distance" to null, "openingHours" to "24 hours", "url" to null, "available" to "true"),
            "howToUse" to null, "usageStartDatetime" to "", "usageEndDatetime" to "", "usageFee" to fee, "thumbnailImgUrl" to null,
            "cycleServiceInfo" to mapOf("mobilityGuideUrl" to "https://bike-share.example/guide", "descriptionInfos" to emptyList<Any>()),
            "supportId" to "S-$id", "supportGuide" to "Quote this support ID when you contact Bike Share Tokyo.", "entName" to "Bike Share Tokyo",
            "operatorName" to "Bike Share Tokyo Operations",
        )

        /** The companies whose gates manage entry and exit, with their tickets' barcode kind (12: cross entrance). */
        private val ENTRY_EXIT_COMPANIES = mapOf("harbor line" to 12)

        /** The companies whose gates read a QR code before a ticket is used (the others' tickets start at once). */
        private val GATE_COMPANIES = setOf("metro", "city bus")

        private val TOKYO: ZoneId = ZoneId.of("Asia/Tokyo")
        private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        private val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

        /** The BFF's payment history query. */
        const val BFF_SCHEMA = """
extend type Query { bffPaymentHistory(request: BffPaymentHistoryRequest!): BffPaymentHistory }
input BffPaymentHistoryRequest { lat: String lng: String range: String pageNo: String countPerPage: String }
type BffPaymentHistory { procCode: String! msg: String totalCount: String nextPageNo: String settlementHistoryList: [Settlement] }
type Settlement { ticket_info: SettlementTicket usageInfos: SettlementUsage }
type SettlementUsage { type: String status: String reserveId: String paymentStatus: String statusExplain: String bikeId: String
  bikeCSAType: String bikeCSATypeIconURL: String reservationWord: String onBoardUnitImgURL: String passcode: String
  passcodeExplain: String passcodeHelpUrl: String bikeBizName: String reservedDatetime: String startPortInfo: Port howToUse: String
  usageStartDatetime: String usageEndDatetime: String endPortInfo: Port usageFee: String cancelReservedDatetime: String
  thumbnailImgUrl: String supportId: String supportGuide: String entName: String operatorName: String }
type SettlementTicket { cd: Int! commuter_pass_cd: String application_id: String name: String! use_type: [UseType]
  purchase: [SettlementKind] purchase_datetime: String! total_amount_display: Boolean! total_amount: Int! discount_amount: Int
  image_url: ImageUrl message: String! benefits_text: [ReplaceInfo] detail_button: SettlementDetailButton! }
type SettlementKind { ticket_kind_cd: Int amount: Int num: Int }
type SettlementDetailButton { text: String! receipt_no: String! type: Int! }
"""

        /** The ticket server's usage history query. */
        const val NTIX_SCHEMA = """
extend type Query { ticketUsageHistory(input: TicketUsageHistoryInput!): TicketUsageHistory
  ticketTermsOfUse(input: TicketTermsOfUseInput!): TicketTermsOfUseAnswer
  ticketUsageHistoryDetail(input: TicketUsageHistoryDetailInput!): TicketUsageHistoryDetail
  ticketPurchaseDetail(input: TicketPurchaseDetailInput!): TicketPurchaseDetail }
input TicketTermsOfUseInput { ticket_cd: Int! }
type TicketTermsOfUseAnswer { procCode: String! msg: String ticket: TermsTicket }
type TermsTicket { cd: Int! qr_flg: Boolean! number_unselectable_flag: Boolean! description: TermsDescription! usage_button: ButtonControl!
  cancel_button: ButtonText! next_button: ButtonText! usage_button_bubble_message: String! pre_scan_qr_popup: PreScanQrPopup
  use_type: [UseType] hold: [TermsHold] benefits: [ReplaceInfo] option_list: [TermsOption] }
type TermsDescription { title: String! message: String! caution: String }
type PreScanQrPopup { qr_scan_button: ButtonText! cancel_button: ButtonText! qr_scan_button_bubble_message: String!
  produce_ticket: [ReplaceInfo] ticket_name: String image_url: ImageUrl }
type TermsHold { ticket_kind_cd: Int! num: Int! ticket_key: [TicketKey] usage_extends: TermsUsageExtend }
type TermsUsageExtend { ticket_kind_cd: Int number: Int }
type TermsOption { cd: Int! kind: Int! text: String usage_guide_url: String }
input TicketPurchaseDetailInput { receipt_no: String! is_refund: Boolean type: Int }
type TicketPurchaseDetail { procCode: String! msg: String ticket: PurchaseDetailTicket }
type PurchaseDetailTicket { cd: Int! name: String! company: Company use_type: [UseType] price: [PurchaseDetailPrice] image_url: ImageUrl
  settlement_info: PurchaseSettlement! benefits_text: [ReplaceInfo] option_list: [PurchaseOption]! refund_button: ButtonControl
  refund_info: PurchaseRefundInfo is_renewable: Boolean! }
type PurchaseDetailPrice { id: Int ticket_kind_cd: Int num: Int }
type PurchaseSettlement { status: String! purchase_datetime: String! expire_limit_at: String! payment_means_code: String! method: String
  total_amount_display: Boolean! total_amount: Int! cancel_fee: Int refund_amount: Int discount_amount: Int discount_type: String
  detail_list: [PurchaseKind] }
type PurchaseKind { ticket_kind_cd: Int! amount: Int! num: Int! }
type PurchaseOption { cd: Int! kind: Int! name: ReplaceInfo! insurance_target_list: [PurchaseInsured]! }
type PurchaseInsured { usage_kind_name: String last_name: String first_name: String }
type PurchaseRefundInfo { title: String! text: String note: String type: Int! holders: [PurchaseHolder] confirm_button: ButtonText!
  cancel_button: ButtonText! }
type PurchaseHolder { label: String! own_key: TicketKey! }
input TicketUsageHistoryDetailInput { ticket_key: [TicketKeyInput] }
input TicketKeyInput { sale_and_usage_link: Int detail_no: Int }
type TicketUsageHistoryDetail { procCode: String! msg: String ticket: UsedTicketDetail }
type UsedTicketDetail { cd: Int! name: String image_url: ImageUrl company: Company qr_type: Int! used: [UsedKind] valid_at: String
  valid_end_limit_at: String usage_status_cd: Int! usage_status_name: String! ticket_key: [TicketKey!]! benefits_text: [ReplaceInfo]
  force_stop_info: ForceStopInfo parent_qr_usage_histories: [QrUsageHistory] ticket_usage_history_unified_list: [UnifiedUsage]! }
type QrUsageHistory { status: Int! ticket_num: Int! ticket_name: String! abt_ticket_id: String! usage_kind: String!
  usage_history: [QrUse!]! ticket_key: TicketKey! }
type QrUse { used_date: String! used_location: String! used_action: Int! used_action_name: String! }
type UnifiedUsage { type: Int! cd: Int! name: String! valid_at: String valid_end_limit_at: String facility_name: String shop_name: String
  used: [UsedKind!]! ticket_key: [TicketKey!]! qr_type: Int! company_cd: String! usage_status_cd: Int usage_status_name: String
  image_url: ImageUrl child_qr_usage_histories: [ChildQrUsage] }
type ChildQrUsage { status: Int ticket_name: String usage_history: [ChildQrUse] }
type ChildQrUse { ticket_num: Int abt_ticket_id: String usage_kind: String usage_history: [QrUse] ticket_key: TicketKey }
input TicketUsageHistoryInput { use_datetime: UseDatetimeRange }
input UseDatetimeRange { start: String end: String }
type TicketUsageHistory { procCode: String! msg: String ticket_list: [UsedTicket!] }
type UsedTicket { cd: Int! application_id: String name: String use_type: [UseType] used: [UsedKind!]! use_datetime: String!
  usage_status_cd: Int! usage_status_name: String! ticket_key: [TicketKey!]! benefits_text: [ReplaceInfo] force_stop_info: ForceStopInfo }
type UsedKind { ticket_kind_cd: Int! num: Int! ticket_kind_name: String! }
type ForceStopInfo { force_stop_message: String force_stop_tickets: [ForceStopTicket] }
type ForceStopTicket { force_stop_at: String ticket_kind_cd: Int num: Int ticket_kind_name: String ticket_keys: [TicketKey] }
"""
    }
}
