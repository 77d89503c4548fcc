/*
 * Single-argument callback for SpotDetailFragment, with its branch chosen by type. Type 0 stores a
 * horizontal scroll position, and type 1 passes scroll state to the view model's savedStateHolder.
 * Type 2 passes a result list to ActionSuspendLambda variant 15. Other types post a delayed
 * DispatchRunnable when group creation returns an id. Every branch returns Unit.
 */
package app.fragment2

import android.os.Handler
import android.os.Looper
import app.collection.group.GroupCreateCallback
import zallato.`fun`.myroute.view.fragment.spot.SpotDetailFragment
import app.mycollection.ActionSuspendLambda
import app.mycollection.DispatchRunnable

class SpotDetailCallback2(val fragment: SpotDetailFragment, val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            // Keeps only the low half of the Long. Example: 0x0000000500000064 gives 100 + 40 =
            // 140, and the high half is ignored.
            0 -> {
                // 下位32ビットの値に余白40を足す
                fragment.scrollPositionX = ((value as f5.l).a and 0xffffffffL).toInt() + 40
            }

            1 -> {
                val scrollState = value as HashMap<*, *>
                fragment.viewModel.savedStateHolder.j(scrollState)
            }

            2 -> {
                val resultList = value as List<*>
                o70.j0.q(u7.b1_2.i(fragment), null, null, ActionSuspendLambda(fragment, resultList, null, 15), 3)
            }

            else -> {
                val result = value as GroupCreateCallback
                val groupId = result.groupId
                if (groupId != null) {
                    // Runs after 100 ms on the main looper; a null groupId skips it.
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(fragment, result, groupId, 3), 100L)
                }
            }
        }
        return Unit
    }
}
