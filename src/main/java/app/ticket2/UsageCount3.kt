/*
 * Pairs nullable available and used counts. Equality compares both fields. The hash is
 * 31*available + used with null counted as 0, so available 3 and used 1 give 94.
 */
package app.ticket2

import text.StringBuilderHelper

class UsageCount3(
    val available: Int?,
    val used: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageCount3) return false

        if (available != other.available) return false
        if (used != other.used) return false

        return true
    }

    override fun hashCode(): Int {
        var result = available?.hashCode() ?: 0
        result = 31 * result + (used?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilderHelper.joinPair("Usage_count(available=", available, ", used=", used, ")")
    }
}
