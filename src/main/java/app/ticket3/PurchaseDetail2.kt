/*
 * Holds one purchase record: date and status as text, total amount, receipt number and a refund
 * status type from the benefit entity package. Equality needs all five values to match, and
 * hashing folds them in the same order.
 */
package app.ticket3

import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType

data class PurchaseDetail2(
    val purchaseDate:String,
    val status:String,
    val totalAmount:Int,
    val receiptNo:String,
    val type:RefundStatusType,
) {
    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is PurchaseDetail2) return false

        if(purchaseDate != other.purchaseDate) return false
        if(status != other.status) return false
        if(totalAmount != other.totalAmount) return false
        if(receiptNo != other.receiptNo) return false
        if(type != other.type) return false

        return true
    }
    /**
     * All five values are non-null, so each hashes directly. totalAmount contributes its own Int
     * value; for example, 500 adds 500 after the multiply by 31.
     */
    override fun hashCode(): Int {
        var result = purchaseDate.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + receiptNo.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
    override fun toString(): String {
        return "PurchaseDetail(purchaseDate=${purchaseDate}, status=${status}, totalAmount=${totalAmount}, receiptNo=${receiptNo}, type=${type})"
    }
}
