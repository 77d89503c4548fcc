/*
 * Reservation result that carries only the ErrorType explaining the failure.
 */
package reserve.ui

data class FailedResult(
    val type: ErrorType,
) : ReserveResult {
    override fun toString(): String = "Fail(type=$type)"
}
