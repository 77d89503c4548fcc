/*
 * Holds the result of using several coupons at once: a process code, a message, a coupon code, set
 * numbers, per-coupon usage entries, a usage time, and the used-number and validity strings. It
 * does not extend the base response type and defines value equality by hand over all eight fields.
 * Its hashCode and toString cover the same fields, so equal objects hash alike.
 */
package zallato.`fun`.myroute.data.client.rest.response

import zallato.`fun`.myroute.data.client.rest.dto.CouponUsedAt

class UseCouponMultipleResponse {

    var procCode: String? = null
        private set
    var msg: String? = null
        private set
    var couponCd = 0
        private set
    /**
     * The set numbers are private and never read from outside, but they still count in equality,
     * hashing and the text form.
     */
    private lateinit var couponSetNo: List<Int>
    lateinit var usedCouponInfoList: List<UsedCouponInfoList>
        private set
    private lateinit var usedAt: CouponUsedAt
    lateinit var usedNumber: String
        private set
    lateinit var validAt: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UseCouponMultipleResponse) return false
        if (this.procCode != other.procCode) return false
        if (this.msg != other.msg) return false
        if (this.couponCd != other.couponCd) return false
        if (this.couponSetNo != other.couponSetNo) return false
        if (this.usedCouponInfoList != other.usedCouponInfoList) return false
        if (this.usedAt != other.usedAt) return false
        if (this.usedNumber != other.usedNumber) return false
        if (this.validAt != other.validAt) return false
        return true
    }

    /**
     * Folds each field in the same order as equals, using multiplier 31, and a null nullable field
     * adds 0; every lateinit field must be set first, because reading an unset one throws.
     */
    override fun hashCode(): Int {
        var result = this.procCode?.hashCode() ?: 0
        result = 31 * result + (this.msg?.hashCode() ?: 0)
        result = 31 * result + this.couponCd.hashCode()
        result = 31 * result + this.couponSetNo.hashCode()
        result = 31 * result + this.usedCouponInfoList.hashCode()
        result = 31 * result + this.usedAt.hashCode()
        result = 31 * result + this.usedNumber.hashCode()
        result = 31 * result + this.validAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "UseCouponMultipleResponse(" +
                "procCode=" + this.procCode + ", msg=" + this.msg + ", couponCd=" + this.couponCd + ", " +
                "couponSetNo=" + this.couponSetNo + ", usedCouponInfoList=" + this.usedCouponInfoList + ", " +
                "usedAt=" + this.usedAt + ", usedNumber=" + this.usedNumber + ", validAt=" + this.validAt + ")"
    }

}
