/*
 * Each time the owner's view lifecycle reaches the state held in flow, a GroupChildObserver block
 * is started for index and childFragment, and it is cancelled when the lifecycle drops below that
 * state.
 */
package app.mycollection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupChildFragment

class CollectLifecycleFlow(
    private val index: Int,
    private val owner: MyCollectionGroupChildFragment,
    private val flow: Lifecycle.State,
    private val childFragment: MyCollectionGroupChildFragment
) {



    /**
     * Suspends until the view lifecycle is destroyed.
     */
    suspend fun collect() {
      owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
          state = flow,
          block = GroupChildObserver(index,childFragment))
    }

}
