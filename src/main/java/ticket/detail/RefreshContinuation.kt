/*
 * Resumes by calling the owner TicketStepMapper's emit with null and returning that result.
 */
package ticket.detail

// Kotlin class: ticket.detail.RefreshContinuation
internal class RefreshContinuation(
    val owner: TicketStepMapper,
) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.emit(null)
    }
}
