/*
 * Holds a single ObjectType named "Ticket", built once and returned by getType.
 */
package zallato.`15`

import app.bff.param.ObjectType

class Ticket {
    companion object {
        private val type = ObjectType.Builder(name = "Ticket").build()

        fun getType(): ObjectType = type
    }
}
