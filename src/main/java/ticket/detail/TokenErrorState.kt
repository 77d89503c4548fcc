/*
 * Immutable PurchaseError for a token failure whose equality and hash depend only on the message;
 * toString prints it as TokenError.
 */
package ticket.detail

class TokenErrorState(override val message: String) : PurchaseError {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenErrorState) return false
        // Only the exact TokenErrorState type can be equal, even when another PurchaseError
        // carries the same text.
        if (message != other.message) return false
        return true
    }
    override fun hashCode(): Int {
        return message.hashCode()
    }
    override fun toString(): String {
        return "TokenError(message=" + message + ")"
    }
}
