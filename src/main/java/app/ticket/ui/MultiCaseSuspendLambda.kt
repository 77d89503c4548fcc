package app.ticket.ui

import kotlinx.coroutines.CoroutineScope
import ui.binding.ScreenBinding
import kotlin.coroutines.Continuation

/**
 * A merged suspend lambda, written from its callers; [kind] picks the branch. Kind 1 (the catalog ticket's countdown,
 * CatalogTicketDetailBinder mode 0): the time left shows as the ticket's validity.
 */
class MultiCaseSuspendLambda(
    val target: Any?,
    val value: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (target as ScreenBinding).statusText.text = value as String
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
