/*
 * Handles values for the group-child fragment, with the element chosen at construction selecting
 * the branch. Element 0 takes a nullable Boolean guest flag: guests get a login dialog, others get
 * an add-group snackbar, and in both cases a GroupSuspendLambda then runs in the child view
 * model's scope. Any other element treats the value as a list for the adapter.
 */
package app.mycollection

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.collection.group.GroupSuspendLambda
import app.content.DialogHelper
import app.ui.showAddGroupSnackbar
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupChildFragment
import kotlinx.coroutines.launch

class GroupChildCollector(
    private val element: Int,
    private val fragment: MyCollectionGroupChildFragment
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (element) {
            0 -> {
                // a null value is ignored
                val isGuest = value as Boolean? ?: return
                if (isGuest) {
                    DialogHelper.showLoginInductionDialog(
                        fragment.requireContext(),
                        fragment,
                        R.id.myCollectionGroupChild,
                        CollectionFragmentAction(
                            fragment,
                            2
                        )
                    )
                } else {
                    // The group name is cast to String, so this line throws if groupName holds
                    // null or another type.
                    fragment.showAddGroupSnackbar(
                        fragment.binding.root,
                        AnalyticsEvent.SAVED_GROUP_CONTENT_LIST,
                        fragment.childViewModel.groupName.value as String
                    )
                }

                with(fragment.childViewModel) {
                    // Launched after either branch, so it runs for guests and non-guests alike;
                    // launch returns at once without waiting for the block.
                    viewModelScope.launch(block = GroupSuspendLambda(this, null, 5))
                }
            }
            else -> {
                // The unchecked cast is not checked at run time, so a non-list value fails inside
                // the cast here and element types are never verified.
                @Suppress("UNCHECKED_CAST")
                fragment.groupChildAdapter.submitList(value as List<Nothing>)
            }
        }
    }
}
