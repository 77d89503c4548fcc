/*
 * Wraps a single ReplaceInfoFields value and delegates equality, hashing and text form to it. Two
 * wrappers are equal exactly when their wrapped values are.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

class BenefitsText(val replaceInfoFields: ReplaceInfoFields) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BenefitsText) return false

        if (replaceInfoFields != other.replaceInfoFields) return false

        return true
    }

    override fun hashCode(): Int = replaceInfoFields.hashCode()

    override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}
