package app.benefit.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * BenefitTicketViewModel's initial load (kind 2, the only kind that a file names): starts the subscriptions of
 * TicketStateLambda, which keep the screen's ticket count, area name, in-use ticket and expiry alert current.
 */
class InitialLoadLambda(private val owner: BenefitTicketViewModel, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TicketStateLambda(owner).start(scope)
    }
}
