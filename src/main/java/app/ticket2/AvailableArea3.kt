/*
 * Holds one ReplaceInfoFields value, and equals and hashCode delegate to it, so two instances with
 * equal contents are interchangeable as map keys. toString wraps the field in a fixed label
 * through ParcelUtils.
 */
package app.ticket2

import app.common.ReplaceInfoFields
import util.ParcelUtils

class AvailableArea3(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableArea3) return false

        if (replaceInfoFields != other.replaceInfoFields) return false

        return true
    }

    override fun hashCode(): Int {
        return replaceInfoFields.hashCode()
    }

    override fun toString(): String {
        return ParcelUtils.wrapWith("Available_area(replaceInfoFields=", replaceInfoFields, ")")
    }
}
