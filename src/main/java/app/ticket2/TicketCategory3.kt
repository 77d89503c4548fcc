/*
 * Holds a non-null ArrayList of Int codes. Equality and hash follow the list contents in order,
 * and toString prints them under the label Category. Changing the list after the object is used as
 * a key changes its hash.
 */
package app.ticket2

import text.StringBuilderHelper

class TicketCategory3(
    val cd: ArrayList<Int>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketCategory3) return false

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
