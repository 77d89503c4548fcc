/*
 * Holds one ReplaceInfoFields value and compares, hashes and prints only through it.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Benefit2(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String {
        return "Benefit(replaceInfoFields=$replaceInfoFields)"
    }

    /**
     * The hash is the wrapped value's own hash, with no mixing step.
     */
    override fun hashCode(): Int {
        return replaceInfoFields.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Benefit2) return false

        if (replaceInfoFields != other.replaceInfoFields) return false

        return true
    }
}
