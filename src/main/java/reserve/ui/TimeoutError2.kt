/*
 * ErrorType for a timeout, printed as TIMEOUT together with its message.
 */
package reserve.ui

data class TimeoutError2(
    override val message: String,
) : ErrorType {
    override fun toString(): String = "TIMEOUT(message=$message)"
}
