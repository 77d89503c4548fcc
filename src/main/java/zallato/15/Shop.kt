/*
 * Holds a single ObjectType named "Shop", built once and returned by getType.
 */
package zallato.`15`

import app.bff.param.ObjectType

class Shop {
    companion object {
        private val type = ObjectType.Builder(name = "Shop").build()

        fun getType(): ObjectType = type
    }
}
