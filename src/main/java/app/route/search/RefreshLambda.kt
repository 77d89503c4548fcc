/*
 * Clears one of the facility view model's flows by emitting null into it. Kind 0 clears spotFlow
 * and any other kind clears categoryFlow.
 */
package app.route.search

import kotlinx.coroutines.CoroutineScope

class RefreshLambda(
    private val repository: FacilityViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> repository.spotFlow.emit(null)
            else -> repository.categoryFlow.emit(null)
        }
    }
}
