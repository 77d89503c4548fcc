/*
 * Adapts a no-argument suspend block to the scope-taking shape launch expects; the scope is
 * ignored.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope

internal class DelegatingSuspendLambda(
    private val type: Int,
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block()
}
