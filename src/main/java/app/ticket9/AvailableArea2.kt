/*
 * Wraps one ReplaceInfoFields value; equality, hashing and printing all pass straight through to
 * it.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class AvailableArea2(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String {
        // Prints under the label Available_area, not the class name.
        return "Available_area(replaceInfoFields=$replaceInfoFields)"
    }

    override fun hashCode(): Int {
        return replaceInfoFields.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableArea2) return false

        if (replaceInfoFields != other.replaceInfoFields) return false

        return true
    }
}
