/*
 * PaymentStatus2 value with a message; it prints the same text as UnknownState, so logs cannot
 * tell them apart.
 */
package app.bicycle

data class UnknownStatus(
    val message: String,
) : PaymentStatus2 {
    override fun toString(): String {
        return "Unknown(message=$message)"
    }
}
