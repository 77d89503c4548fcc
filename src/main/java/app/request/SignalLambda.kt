/*
 * Calls holder.activate for kinds 0, 3 and 6 and holder.deactivate for any other kind; the scope
 * argument is ignored.
 */
package app.request

import kotlinx.coroutines.CoroutineScope

class SignalLambda(
    val kind: Int,
    val holder: NavGraphHolder,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        SignalLambda(kind, holder).invokeSuspend()
    }

    suspend fun invokeSuspend() {
        when (kind) {
            0, 3, 6 -> holder.activate()
            else -> holder.deactivate()
        }
    }
}
