package app.mycollection

import app.contents.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * A merged suspend lambda, written from its callers; [kind] picks the branch. Kind 10 (the home's section list): the
 * paged sections' loading flag becomes the home's loading state.
 */
class CollectSuspendLambda(
    val target: Any?,
    val value: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> (target as HomeViewModel).uiState.update { it.copy(isLoading = value as Boolean) }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
