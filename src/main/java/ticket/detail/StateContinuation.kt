/*
 * Resumes by handing null to the owner TicketStepMapper's emit and returning its result.
 */
package ticket.detail

// Kotlin class: ticket.detail.StateContinuation
internal class StateContinuation(
    val owner: TicketStepMapper,
) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.emit(null)
    }
}
