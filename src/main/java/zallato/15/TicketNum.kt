/*
 * Holds a single ObjectType named "TicketNum", built once and returned by getType.
 */
package zallato.`15`

import app.bff.param.ObjectType

class TicketNum {
    companion object {
        private val type = ObjectType.Builder(name = "TicketNum").build()

        fun getType(): ObjectType = type
    }
}
