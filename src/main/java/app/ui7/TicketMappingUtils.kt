/*
 * Ticket mapping helpers. One builds a MyTicketInfo from a notice's first used ticket, two others
 * pack a nullable Boolean into a byte and back, and the last decides whether a ticket detail row
 * can expand.
 */
package app.ui7

import ticket.ExpireDate
import ticket.TicketDetailExpandData
import ticket.TicketDetailExpandType
import ticket.TicketKind
import ticket.TicketNotice
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

fun TicketNotice.toMyTicketInfo(): MyTicketInfo {
    // Throws NullPointerException if usedTicketInfo is empty or ticketCd, type or typeDetail is
    // null. Fields not taken from the notice get empty strings, lists or false.
    val ticketInfo = this.usedTicketInfo.firstOrNull()!!
    return MyTicketInfo(
        cd = ticketInfo.ticketCd!!,
        name = this.usedTicketInfo.firstOrNull()!!.ticketName ?: "",
        type = this.type!!,
        typeDetail = this.typeDetail!!,
        qrFlg = this.qrFlg,
        qrKind = this.qrKind,
        "",
        emptyList(),
        "",
        ExpireDate(emptyList(), "", emptyList(), 0),
        emptyList(),
        ticketKey = this.ticketKey ?: emptyList(),
        false,
        emptyList(),
        "",
        false,
        "",
        "",
    )
}

@Suppress("NOTHING_TO_INLINE")
inline fun Boolean?.toByte(): Byte {
    // true maps to 1, false to 0 and null to -1; toBoolean reverses this, and any other byte, such
    // as 5, gives null.
    return when (this) {
        true -> 1
        false -> 0
        else -> -1
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Byte.toBoolean(): Boolean? {
    return when (this) {
        0.toByte() -> false
        1.toByte() -> true
        else -> null
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun TicketDetailExpandData.isExpandable(): Boolean {
    return when (this.type) {
        // Ticket rows expand when a non-empty price is present. Catalog rows also need SALE_TARGET
        // kind. Coupon rows never expand.
        TicketDetailExpandType.EXPAND_TICKET -> catalogItem?.ticketPrice?.isNotEmpty() ?: false
        TicketDetailExpandType.EXPAND_CATALOG -> (catalogItem?.ticketPrice?.isNotEmpty() ?: false) && catalogItem?.ticketKind == TicketKind.SALE_TARGET
        TicketDetailExpandType.EXPAND_COUPON -> false
    }
}
