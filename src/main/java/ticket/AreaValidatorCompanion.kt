package ticket

/**
 * The benefit product kinds and the display-type codes the servers give them (the app's other
 * ticket repository names the same codes as its TicketCategory). fromValue and isValid are CouponTypeKt's.
 */
enum class AreaValidatorCompanion(val value: String) {
    TICKET("1"),
    RESERVE("2"),
    TEMPO("3"),
    COUPON("4");

    fun value(): String = value

    /** The benefit screen's tab for this kind: its tabs run ticket, reserve, shop, coupon, as the kinds do. */
    fun getRouteTicketDisplayTypeIndex(): Int = ordinal

    companion object {
        fun fromValue(value: String?): AreaValidatorCompanion = ticket.fromValue(value)

        fun isValid(value: String?): Boolean = ticket.isValid(value)
    }
}

/** The enum's companion under the name its lookups call it by. */
typealias AreaValidator = AreaValidatorCompanion.Companion
