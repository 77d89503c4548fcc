package ticket

import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern

/** A ticket's display pattern by its type detail code, in the patterns' order (TicketTypePattern.fromOrdinal). */
object TicketTypePatternCompanion {
    fun of(type: Int, typeDetail: Int): TicketTypePattern? = TicketTypePattern.fromOrdinal(typeDetail)
}
