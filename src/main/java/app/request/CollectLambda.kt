/*
 * Forwards each value, together with the stored scope, holder and four callbacks, to
 * SaveFavoriteContinuation.handleEvents and suspends until that call returns.
 */
package app.request

import kotlinx.coroutines.CoroutineScope

class CollectLambda(
    val scope: CoroutineScope,
    val holder: NavGraphHolder,
    val onStart: (Any?) -> Any?,
    val onData: (Any?) -> Any?,
    val onTransform: (Any?, Any?, Any?) -> Any?,
    val onError: (Any?) -> Any?,
) {
    suspend operator fun invoke(value: c4.n0_2) {
        SaveFavoriteContinuation.handleEvents(value,
            scope,
            holder,
            onStart,
            onData,
            onTransform,
            onError)
    }
}
