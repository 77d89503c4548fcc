/*
 * Routes one callback value into the facility detail screen, choosing the action by the index
 * fixed at construction. Index 0 stores a Float scroll offset. Index 1 passes a map to the
 * placeholder state. Index 2 applies facility info updates in a coroutine. Any other index handles
 * a group-creation result.
 */
package app.map.support

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.mycollection.DispatchRunnable
import app.collection.group.GroupCreateCallback
import zallato.`66`.FacilityDetailFragment
import kotlinx.coroutines.launch

class FacilityDetailCallback(
    private val fragment: FacilityDetailFragment,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Each branch casts its argument without checking, so a value of the wrong type for the
        // index throws ClassCastException.
        when (index) {
            0 -> {
                fragment.scrollState.value = it as Float
            }
            1 -> {
                val scrollState = it as HashMap<String, Any>
                fragment.viewModel.placeholderState.update(scrollState)
            }
            2 -> {
                val updates = it as List<FacilityInfoUpdate>
                // The launch is tied to the fragment's lifecycle, so the update is cancelled if
                // the fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    fragment.viewModel.applyFacilityInfoUpdates(updates, fragment.isSpecialHoursFacility)
                }
            }
            else -> {
                val result = it as GroupCreateCallback
                val newGroupId = result.groupId
                // Posting happens only when the result carries a group id, and the runnable runs
                // on the main thread after 100 ms.
                if (newGroupId != null) {
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(fragment, result, newGroupId, 25), 100L)
                }
            }
        }
    }
}
