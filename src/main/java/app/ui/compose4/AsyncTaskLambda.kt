package app.ui.compose4

import kotlinx.coroutines.CoroutineScope
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.viewmodel.benefit.myticket.CatalogTicketViewModel
import kotlin.coroutines.Continuation

/**
 * A merged suspend lambda, written from its callers; [kind] picks the branch. Kind 21 (the catalog ticket screen's
 * load, its reload and the terms' keys): the catalog ticket's detail loads under the keys [value].
 */
class AsyncTaskLambda(
    val target: Any?,
    val value: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            21 -> (target as CatalogTicketViewModel).load(value as List<MyTicketInfoTicketKey>)
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
