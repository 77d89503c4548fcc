/*
 * Failed payment status for PaymentStatus2, with a message; toString prints it under the label
 * Failed.
 */
package app.bicycle

data class FailedStatus(
    val message: String
) : PaymentStatus2 {
    override fun toString(): String {
        return "Failed(message=$message)"
    }
}
