/*
 * Handles callback results on the memo detail screen, with the branch number fixed at construction
 * choosing the case. Each branch casts the incoming value to the type it expects, so a handler
 * built with the wrong branch for its caller fails with ClassCastException. The results come from
 * group creation, back presses, navigation, list updates, alert buttons, place picks and
 * bottom-sheet selections. Most turn into navigation, list submissions or coroutines on the
 * fragment's or shared view model's scope.
 */
package app.memo.creation

import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import common.findNavController
import app.dialogs.AlertButton
import app.collection.group.GroupCreateCallback
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.`67`.MemoDetailFragment
import kotlinx.coroutines.launch
import app.mapimage.MapHelpers
import app.mycollection.DispatchRunnable
import app.ticket.flow.SuspendTask
import app.rank.SpotPlace
import animation.MultiStateSuspendLambda

class MemoDetailResultHandler(
    private val fragment: MemoDetailFragment,
    private val branch: Int
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when(branch) {
            0 -> {
                val callback = result as GroupCreateCallback
                // A callback without a group id stops here with nothing scheduled.
                val groupId = callback.groupId ?: return
                // The follow-up is posted to the main thread with a 100 ms delay rather than run
                // inline.
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(fragment, callback, groupId, 29), 100L)
            }
            1 -> {
                result as OnBackPressedCallback
                fragment.findNavController().n()
            }
            2 -> {
                val memoDetailAction = result as NavController
                // Opening the saved-group sheet needs both a current memo and its id. If either is
                // null, nothing navigates.
                val memo = fragment.sharedViewModel.memoUi.memo.value ?: return
                val memoId = memo.id ?: return

                memoDetailAction.navigate(MapHelpers.newSavedGroupState(SavedGroupBottomSheetTopItem.Memo,null, memoId, null, null))
            }
            3 -> {
                val pageList = result as List<*>
                fragment.sectionCommonAdapter.submitList(pageList)
            }
            4 -> {
                val button = result as AlertButton
                // Only the positive button launches the coroutine. Any other button does nothing
                // here.
                if (button == AlertButton.Positive) {
                    fragment.lifecycleScope.launch(block = MemoDetailLaunchBlock(fragment, null, 0))
                }
            }
            5 -> {
                val place = result as SpotPlace

                with(fragment) {
                    val viewModel = sharedViewModel
                    viewModel.viewModelScope.launch(block = SuspendTask(viewModel, place, null, 8))
                    // The snackbar appears right after the launch, without waiting for the place
                    // to be added.
                    showSnackbar(R.string.ma_snack_memo_place_added_msg, R.string.ma_snack_memo_place_added_msg)
                }
            }
            6 -> {
                val item = result as BottomSheetItem
                fragment.lifecycleScope.launch(block = MultiStateSuspendLambda(item, fragment, null, 15))
            }
            7 -> {
                val itemList = result as List<*>
                fragment.lifecycleScope.launch(block = MultiStateSuspendLambda(fragment, itemList, null, 16))
            }
            else -> {
                val findActionMemoDetail = result as NavController
                fragment.findNavController().n()
            }
        }
    }
}
