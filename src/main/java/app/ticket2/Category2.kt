/*
 * Holds a list of nullable Int codes. Equality and hash use list equality, so both element order
 * and null entries matter.
 */
package app.ticket2

import text.StringBuilderHelper

class Category2(
    val cd: List<Int?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category2) return false

        if (cd != other.cd) return false

        return true
    }

    override fun hashCode(): Int {
        return cd.hashCode()
    }

    override fun toString(): String {
        return StringBuilderHelper.joinList("Category(cd=", ")", cd)
    }
}
