/*
 * Single-field holder whose equality, hash and text all come from replaceInfoFields. Because of
 * the is-check, it never equals an object of another type that holds the same value.
 */
package app.ticket2

import app.common.ReplaceInfoFields
import util.ParcelUtils

class AvailableAreaFields(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableAreaFields) return false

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
