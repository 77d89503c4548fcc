package app.mycollection

import app.lifecycle.ext.ViewModelScopes
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import memo.MemoTaskLambda

/**
 * DispatchSuspendLambda's kind 1, moved out as it stands: starts the memo group view model's task kind 9 in the view model's scope.
 * It stays outside the build with MyCollectionGroupFragment, whose view model is another version's group-tab MemoListViewModel;
 * memo.MemoTaskLambda is in no file, and no file gives its kind 9's body.
 */
class MyCollectionGroupMemoTask(private val creationContext: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel = (creationContext as MyCollectionGroupFragment).viewModel
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, MemoTaskLambda(viewModel, null, 9), 3)
        return Unit
    }
}
