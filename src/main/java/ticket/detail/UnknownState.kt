/*
 * Immutable PurchaseError for an unclassified failure whose equality and hash depend only on the
 * message; toString prints it as Unknown.
 */
package ticket.detail

class UnknownState(override val message: String) : PurchaseError {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownState) return false
        // Equal messages on different PurchaseError types still compare unequal.
        if (message != other.message) return false
        return true
    }
    override fun hashCode(): Int {
        return message.hashCode()
    }
    override fun toString(): String {
        return "Unknown(message=" + message + ")"
    }
}
