/*
 * Suspends until holder.awaitIdle returns; invoke ignores its scope and runs a fresh copy with the
 * same kind and holder.
 */
package app.request

import kotlinx.coroutines.CoroutineScope

class DelayLambda(
    val kind: Int,
    val holder: NavGraphHolder,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        DelayLambda(kind, holder).invokeSuspend()
    }

    suspend fun invokeSuspend() {
        holder.awaitIdle()
    }
}
