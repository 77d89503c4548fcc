package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import wanttogo.WantToGoViewModel

/** The want-to-go view model's launched removal of one item, or of the checked items when [collectionId] is null (label 20). */
class ScopeArgumentSuspendBlock(
    private val viewModel: WantToGoViewModel,
    private val collectionId: String?,
    private val completion: Continuation<Unit>?,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeItems(collectionId)
}
