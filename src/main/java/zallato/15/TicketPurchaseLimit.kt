/*
 * Holds a single ObjectType named "TicketPurchaseLimit", built once and returned by getType.
 */
package zallato.`15`

import app.bff.param.ObjectType

class TicketPurchaseLimit {
    companion object {
        private val type = ObjectType.Builder(name = "TicketPurchaseLimit").build()

        fun getType(): ObjectType = type
    }
}
