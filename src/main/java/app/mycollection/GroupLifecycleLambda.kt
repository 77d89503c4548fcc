/*
 * Builds the suspend blocks that tie the group fragment's view-model flows to its view lifecycle.
 * Outer cases hand an inner instance to repeatOnLifecycle at STARTED, and inner cases collect one
 * flow into the matching GroupUiLambda.
 */
package app.mycollection

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import r70.collectLatest
import app.lifecycle.ext.repeatOnLifecycle

// Lambda contains fragment lifecycle and flow-collection setup.
// Lambda 承载 Fragment 生命周期和数据接收逻辑。
internal class GroupLifecycleLambda(
    private val caseIndex: Int,
    private val fragment: MyCollectionGroupFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> fragment.viewModel.groupItemsState.collectLatest(GroupUiLambda(0, fragment))
            // Case 1 is the outer wrapper for case 0, the group-list collection.
            1 -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                GroupLifecycleLambda(0, fragment)
            )
            // Case 2 collects delete results, and any other index wraps case 2 at STARTED.
            2 -> fragment.viewModel.deleteGroupState.collectLatest(GroupUiLambda(1, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                GroupLifecycleLambda(2, fragment)
            )
        }
    }
}
