/*
 * Clears one of the owner's flows by emitting null: variant 0 clears error, and any other variant
 * clears selectedTicket.
 */
package ticket.detail

import kotlinx.coroutines.CoroutineScope

// Kotlin class: ticket.detail.TicketActionLambda
internal class TicketActionLambda(
    val owner: TicketDetailViewModel3,
    val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> owner.error.emit(null)
            else -> owner.selectedTicket.emit(null)
        }
    }
}
