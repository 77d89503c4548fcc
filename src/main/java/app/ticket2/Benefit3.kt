/*
 * Wraps one ReplaceInfoFields value, and equality, hash and printed text all come from that field
 * alone. An object of another type with the same contents is never equal.
 */
package app.ticket2

import app.common.ReplaceInfoFields
import util.ParcelUtils

class Benefit3(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Benefit3) return false

        if (replaceInfoFields != other.replaceInfoFields) return false

        return true
    }

    override fun hashCode(): Int {
        return replaceInfoFields.hashCode()
    }

    override fun toString(): String {
        return ParcelUtils.wrapWith("Benefit(replaceInfoFields=", replaceInfoFields, ")")
    }
}
