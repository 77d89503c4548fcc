// The stand-in server's commuter-pass payments (see StandInServer): each pass in use's purchase as the payment history
// lists it, its purchase detail with the refund that the ticket server offers, the refund token and the refund itself.
package server

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The payments of the passes in use ([ReserveCalls]), each bought three days ago at its application's amount. */
class PassPaymentCalls(private val reserve: ReserveCalls) {
    private val payments: List<Map<String, Any?>> = (reserve.passUsages(emptyMap())["commuter_pass_usages"] as List<Map<String, Any?>>).map { pass ->
        val ticket = reserve.usingTicketDetail(mapOf("ticket_key" to pass["ticket_key"]))["ticket"] as Map<String, Any?>
        val detail = reserve.applicationDetail(mapOf("application_id" to pass["application_id"]))["application_detail"] as Map<String, Any?>
        mapOf("pass" to pass, "ticket" to ticket, "price" to detail["amount"], "receipt_no" to "R${pass["application_id"]}",
            "purchased_at" to ZonedDateTime.now(TOKYO).minusDays(3))
    }

    /** The receipts refunded, and the refund tokens handed out and not yet used. */
    private val refunded: MutableSet<Any?> = ConcurrentHashMap.newKeySet()
    private val tokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The payment history's rows of the passes bought in [from, to], each with its purchase time. */
    fun historyRows(from: java.time.LocalDate, to: java.time.LocalDate): List<Pair<ZonedDateTime, Map<String, Any?>>> =
        payments.filter { (it["purchased_at"] as ZonedDateTime).toLocalDate() in from..to }.map { payment ->
            val pass = payment["pass"] as Map<String, Any?>
            val ticket = payment["ticket"] as Map<String, Any?>
            val price = payment["price"] as Int
            payment["purchased_at"] as ZonedDateTime to mapOf(
                "ticket_info" to mapOf(
                    "cd" to ticket["cd"], "commuter_pass_cd" to pass["commuter_pass_cd"], "application_id" to pass["application_id"],
                    "name" to ticket["name"], "use_type" to emptyList<Any>(), "purchase" to listOf(mapOf("ticket_kind_cd" to 1, "amount" to price, "num" to 1)),
                    "purchase_datetime" to (payment["purchased_at"] as ZonedDateTime).format(DATE_TIME), "total_amount_display" to true,
                    "total_amount" to price, "discount_amount" to 0, "image_url" to ticket["image_url"], "message" to "", "benefits_text" to emptyList<Any>(),
                    "detail_button" to mapOf("text" to "Receipt of pass", "receipt_no" to payment["receipt_no"], "type" to if (payment["receipt_no"] in refunded) 1 else 0),
                ),
                "usageInfos" to null,
            )
        }

    /**
     * ticketPurchaseDetail of a pass's receipt: the pass, paid by card, and while it is not refunded the refund button and
     * its confirmation (the pass's key, a 220 yen fee); once refunded, the fee and the amount paid back. Null for a receipt
     * of no pass.
     */
    fun purchaseDetail(input: Map<String, Any?>): Map<String, Any?>? {
        val payment = payments.firstOrNull { it["receipt_no"] == input["receipt_no"] } ?: return null
        val ticket = payment["ticket"] as Map<String, Any?>
        val pass = payment["pass"] as Map<String, Any?>
        val price = payment["price"] as Int
        val done = payment["receipt_no"] in refunded
        val validity = (pass["expire_date"] as Map<String, Any?>)["value"] as List<*>
        return mapOf("procCode" to "00", "msg" to null, "ticket" to mapOf(
            "cd" to ticket["cd"], "name" to ticket["name"], "company" to ticket["company"], "use_type" to emptyList<Any>(),
            "price" to listOf(mapOf("id" to 1, "ticket_kind_cd" to 1, "num" to 1)), "image_url" to ticket["image_url"],
            "settlement_info" to mapOf(
                "status" to if (done) "Refunded" else "Paid", "purchase_datetime" to (payment["purchased_at"] as ZonedDateTime).format(DATE_TIME),
                "expire_limit_at" to validity[1], "payment_means_code" to "1", "method" to "Credit card",
                "total_amount_display" to true, "total_amount" to price, "cancel_fee" to if (done) FEE else null,
                "refund_amount" to if (done) price - FEE else null, "discount_amount" to 0, "discount_type" to null,
                "detail_list" to listOf(mapOf("ticket_kind_cd" to 1, "amount" to price, "num" to 1)),
            ),
            "benefits_text" to emptyList<Any>(), "option_list" to emptyList<Any>(),
            "refund_button" to if (done) null else mapOf("text" to "Refund this pass", "enable" to true),
            "refund_info" to if (done) null else mapOf(
                "title" to "Refund the commuter pass", "text" to "The pass can't be used once refunded.", "note" to "A fee of $FEE yen is kept.",
                "type" to 1, "holders" to listOf(mapOf("label" to "${ticket["name"]} (Adult)", "own_key" to (ticket["ticket_key"] as List<*>).first())),
                "confirm_button" to mapOf("text" to "Refund"), "cancel_button" to mapOf("text" to "Keep the pass"),
            ),
            "is_renewable" to true,
        ))
    }

    /** api/PostGenerateTokenTicketRefund: a token for one refund, for a signed-in user only. */
    fun refundToken(user: String?): Map<String, Any?> =
        if (user == null) refusal("Not signed in.") else mapOf("procCode" to "000", "token" to UUID.randomUUID().toString().also { tokens += it })

    /**
     * api/PostTicketRefund: refunds the pass of ticketCd when the token is one handed out and the keys are the pass's own
     * keys; a used or unknown token, other keys, or a pass refunded already is refused with its message.
     */
    fun refund(body: Map<String, Any?>): Map<String, Any?> {
        if (!tokens.remove(body["token"])) return refusal("The refund token is not valid.")
        val payment = payments.firstOrNull { "${(it["ticket"] as Map<String, Any?>)["cd"]}" == body["ticketCd"] }
            ?: return refusal("No pass ${body["ticketCd"]} to refund.")
        val keys = ((payment["ticket"] as Map<String, Any?>)["ticket_key"] as List<Map<String, Any?>>)
            .map { mapOf("saleAndUsageLink" to "${it["sale_and_usage_link"]}", "detailNo" to "${it["detail_no"]}") }
        if (body["ownKeysList"] != keys) return refusal("These tickets are not the pass's own.")
        if (!refunded.add(payment["receipt_no"])) return refusal("The pass has been refunded already.")
        return mapOf("procCode" to "000", "msg" to null)
    }

    private fun refusal(msg: String) = mapOf("procCode" to "101", "detailCode" to "1", "msg" to msg)

    private companion object {
        /** The refund's fee, in yen. */
        const val FEE = 220
        val TOKYO: ZoneId = ZoneId.of("Asia/Tokyo")
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
    }
}
