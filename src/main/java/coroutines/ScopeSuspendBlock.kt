package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import wanttogo.WantToGoViewModel

/** The want-to-go view model's launched load of the list's next page (label 18). */
class ScopeSuspendBlock(
    private val viewModel: WantToGoViewModel,
    private val completion: Continuation<Unit>?,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadNextPage()
}
