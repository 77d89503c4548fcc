/*
 * A PaymentStatus with a message; it writes its own value equality and prints as Unknown(...).
 */
package app.bicycle

class UnknownState(
    val message: String
) : PaymentStatus {
    /**
     * The type check means an UnknownState never equals a ProcessingState, even when both hold the
     * same message.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownState) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Unknown(message=$message)"
    }
}
