/*
 * Holds a used ticket's status, ticket code, name, kind code and limit time, all nullable.
 * Equality compares all five fields. The hash folds them in declaration order with multiplier 31,
 * counting null as 0. toString builds its text on one builder across three helper calls and prints
 * snake_case labels.
 */
package app.ticket2

import animation.CommonHelpers
import text.StringBuilderHelper

class UsedTicketInfo2(
    val status: Int?,
    val ticketCd: Int?,
    val ticketName: String?,
    val ticketKindCd: Int?,
    val limitAt: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsedTicketInfo2) return false

        if (status != other.status) return false
        if (ticketCd != other.ticketCd) return false
        if (ticketName != other.ticketName) return false
        if (ticketKindCd != other.ticketKindCd) return false
        if (limitAt != other.limitAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: status 1 and ticketCd 2 with the rest null give 1*31+2 = 33. The three later
        // steps each multiply by 31, giving 33*29791 = 983103.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (ticketCd?.hashCode() ?: 0)
        result = 31 * result + (ticketName?.hashCode() ?: 0)
        result = 31 * result + (ticketKindCd?.hashCode() ?: 0)
        result = 31 * result + (limitAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The two calls below reuse the builder returned here, so they must run in this order to
        // keep each label next to its value.
        val start = StringBuilderHelper.startBuilder("Used_ticket_info(status=", status, ", ticket_cd=", ticketCd, ", ticket_name=")
        StringBuilderHelper.appendFieldPair(start, ticketName, ", ticket_kind_cd=", ticketKindCd, ", limit_at=")
        return CommonHelpers.appendTwo(start, limitAt, ")")
    }
}
