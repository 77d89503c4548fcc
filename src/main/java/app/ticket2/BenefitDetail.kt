/*
 * Holds one ReplaceInfoFields value. equals and hashCode defer to it, so two instances built from
 * equal field objects compare equal and land in the same hash bucket.
 */
package app.ticket2

import app.common.ReplaceInfoFields
import util.ParcelUtils

class BenefitDetail(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BenefitDetail) return false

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
