package animation

import app.draw.ObjectHolder
import app.ticket8.TicketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

/**
 * The merged coroutine body whose kind 23 ObjectHolder.checkStatuses runs in its scope (no file held it): the usage check
 * of ticket [first] with the scanned code [second] for each own key of [items], side by side, its results in the keys' order.
 */
class MultiStepSuspendLambda(
    val items: Any?,
    val target: Any?,
    val first: Any?,
    val second: Any?,
    continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        23 -> {
            val repository = (target as ObjectHolder).target as TicketRepository
            (items as List<*>).map { key ->
                scope.async {
                    repository.fetchUsageQrInfo(first as String, second as String, listOf(key as MyTicketInfoTicketKey))
                }
            }.awaitAll()
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
