/*
 * Immutable PurchaseError that carries a message; two instances are equal when their messages
 * match, and toString labels the value Processing.
 */
package ticket.detail

class ProcessingState(override val message: String) : PurchaseError {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessingState) return false
        // Equality ignores object identity and class hierarchy beyond the exact type: a different
        // PurchaseError with the same message is not equal.
        if (message != other.message) return false
        return true
    }
    override fun hashCode(): Int {
        return message.hashCode()
    }
    override fun toString(): String {
        return "Processing(message=" + message + ")"
    }
}
