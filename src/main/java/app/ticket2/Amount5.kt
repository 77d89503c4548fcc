/*
 * Wraps a single AmountFields value so it can be compared, hashed and printed as a unit, with
 * equality and hash taken from that one field only.
 */
package app.ticket2

import app.common.AmountFields

class Amount5(
    val amountFields: AmountFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Amount5) return false

        if (amountFields != other.amountFields) return false

        return true
    }

    override fun hashCode(): Int {
        return amountFields.hashCode()
    }

    override fun toString(): String {
        return "Amount1(amountFields=$amountFields)"
    }
}
