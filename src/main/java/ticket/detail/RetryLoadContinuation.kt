/*
 * Resumes by calling the owner's loadTicketDetail with null and passing back whatever it returns.
 */
package ticket.detail

// Kotlin class: ticket.detail.RetryLoadContinuation
internal class RetryLoadContinuation(
    val owner: MyTicketDetailViewModel,
) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.loadTicketDetail(null)
    }
}
