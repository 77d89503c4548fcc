/*
 * A PurchaseError that holds only its message as data.
 */
package ticket.detail

data class LastCancellationSuccess(override val message: String): PurchaseError
