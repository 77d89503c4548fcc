/*
 * Resumes by calling emit on the owner TicketStepMapper with null and returning its result.
 */
package ticket.detail

// Kotlin class: ticket.detail.WaitContinuation
internal class WaitContinuation(
    val owner: TicketStepMapper,
) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.emit(null)
    }
}
