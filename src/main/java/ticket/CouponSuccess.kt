/*
 * A successful CouponResult holding four values, with equality, hashing and text output written by
 * hand over all four.
 */
package ticket

import java.util.ArrayList

class CouponSuccess(
    val couponCd: Int,
    val couponSetNoList: ArrayList<*>,
    val usedNumber: Int,
    val validAt: String
) : CouponResult {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CouponSuccess) {
                val couponSuccess = other
                // Objects differ if any one field differs; the list is compared with its own
                // element-by-element equals, so element order matters.
                if (this.couponCd != couponSuccess.couponCd || this.couponSetNoList != couponSuccess.couponSetNoList || this.usedNumber != couponSuccess.usedNumber || this.validAt != couponSuccess.validAt) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Chains the four field hashes with the usual multiply-by-31 pattern, so equal objects
        // always hash alike.
        return ((this.couponCd.hashCode() * 31 + this.couponSetNoList.hashCode()) * 31 + this.usedNumber) * 31 + this.validAt.hashCode()
    }

    override fun toString(): String {
        // The text starts with "Success(" rather than the class name.
        return "Success(couponCd=" + this.couponCd + ", couponSetNoList=" + this.couponSetNoList + ", usedNumber=" + this.usedNumber + ", validAt=" + this.validAt + ")"
    }
}
