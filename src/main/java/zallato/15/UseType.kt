/*
 * Holds a single ObjectType named "UseType", built once and returned by getType.
 */
package zallato.`15`

import app.bff.param.ObjectType

class UseType {
    companion object {
        private val type = ObjectType.Builder(name = "UseType").build()

        fun getType(): ObjectType = type
    }
}
