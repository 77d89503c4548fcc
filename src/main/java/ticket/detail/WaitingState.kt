/*
 * PurchaseError that pairs a message with an order number; equality needs both fields to match,
 * and the hash mixes both.
 */
package ticket.detail

class WaitingState(override val message: String, val orderNo: String) : PurchaseError {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitingState) return false
        if (message != other.message) return false
        if (orderNo != other.orderNo) return false
        return true
    }
    override fun hashCode(): Int {
        var res = message.hashCode()
        // Combines the two hashes as message times 31 plus orderNo; for hashes 2 and 5 this gives
        // 67, and Int overflow simply wraps.
        res = res * 31 + orderNo.hashCode()
        return res
    }
    override fun toString(): String {
        return "Waiting(message=" + message + ", orderNo=" + orderNo + ")"
    }
}
