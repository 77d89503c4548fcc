package blocks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import wanttogo.WantToGoViewModel

/** The want-to-go view model's launched saving of the checked items into the groups of [groupList] (label 14). */
class ListArgumentSuspendBlock(
    private val viewModel: WantToGoViewModel,
    private val groupList: List<*>,
    private val completion: Continuation<Unit>?,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveToGroups(groupList)
}
