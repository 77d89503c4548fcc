/*
 * Collects the creation fragment's UI state. Mode 0 feeds viewModel.uiStateFlow to a
 * ScreenActionLambda. Any other mode passes the view lifecycle owner and STARTED to
 * LifecycleScopes.repeatOnLifecycle, which runs a fresh mode-0 instance.
 */
package app.collection2

import androidx.lifecycle.Lifecycle
import app.lifecycle.ext.LifecycleScopes
import app.lifecycle.ext.ScreenActionLambda
import flow.FlowCollectors
import zallato.`fun`.myroute.feature.myCollection.group.MyCollectionGroupCreationFragment

class GroupCreationCoroutine(private val fragment: MyCollectionGroupCreationFragment, private val mode: Int) {
    suspend fun invoke() {
        if (this.mode == 0) {
            val dslLambda = ScreenActionLambda(fragment, null, 7)
            FlowCollectors.collect(this.fragment.viewModel.uiStateFlow, dslLambda)
        } else {
            LifecycleScopes.repeatOnLifecycle(
                this.fragment.viewLifecycleOwner,
                Lifecycle.State.STARTED
            ) { GroupCreationCoroutine(fragment, 0).invoke() }
        }
    }
}
