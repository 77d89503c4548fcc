/*
 * Resumes a suspended step by calling the owner's refreshTicketStatus and returning its result.
 */
package ticket.detail

// Kotlin class: ticket.detail.LoadContinuation
internal class LoadContinuation(
    val owner: MyTicketDetailViewModel,
) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.refreshTicketStatus()
    }
}
