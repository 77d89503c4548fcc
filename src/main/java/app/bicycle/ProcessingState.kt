/*
 * A PaymentStatus with one message; as a plain class it writes its own value equality, and it
 * prints as Processing(...).
 */
package app.bicycle

class ProcessingState(
    val message: String
) : PaymentStatus {
    /**
     * Equal only to another ProcessingState with the same message, matching hashCode, so hashed
     * collections stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessingState) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Processing(message=$message)"
    }
}
