/*
 * Resumes by passing null to the owner TicketStepMapper's emit and returning what it gives.
 */
package ticket.detail

// Kotlin class: ticket.detail.RetryContinuation
internal class RetryContinuation(
    val owner: TicketStepMapper,
) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.emit(null)
    }
}
