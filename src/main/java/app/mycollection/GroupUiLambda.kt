/*
 * Handles each value from the group fragment's collected flows, chosen by caseIndex. Case 0 turns
 * a group-item list into a MultiTypeAdapter, wraps it in a ConcatAdapter stored on the fragment
 * and binds it to the RecyclerView. Any other case reads a CollectionResult and, on success, shows
 * and logs a deletion snackbar, then calls toggleState.
 */
package app.mycollection

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaign.MultiTypeAdapter
import app.collection.CollectionResult
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import o70.launch
import tq.AnalyticsEvent
import app.lifecycle.ext.viewModelScope
import app.ui8.EventLogger

// Lambda performs UI/event work depending on the flow type.
// Lambda 流型不同，执行内容不同。
internal class GroupUiLambda(
    private val caseIndex: Int,
    private val fragment: MyCollectionGroupFragment
) : suspend (Any?) -> Unit {

    /**
     * Holds only the latest emission, because each invoke overwrites it before use.
     */
    private var collectedValue: Any? = null

    override suspend fun invoke(value: Any?) {
        collectedValue = value
        when (caseIndex) {
            0 -> { // groupItemsState
                @Suppress("UNCHECKED_CAST")
                val items = collectedValue as List<Any>
                // Create and bind the adapter after group data is loaded.
                // 收藏夹一览获取完成后，再生成 Adapter 并绑定 RecyclerView。
                val adapter = MultiTypeAdapter(
                    4,
                    fragment.requireContext(),
                    items
                ).apply {
                    onEditGroupClickListener = GroupItemClickLambda(fragment, 1)
                }

                // Each emission builds a new adapter pair and replaces the stored one.
                fragment.myGroupConcatAdapter =
                    ConcatAdapter(adapter)

                fragment.binding.recyclerView.layoutManager =
                    LinearLayoutManager(fragment.requireContext())
                fragment.binding.recyclerView.adapter = fragment.myGroupConcatAdapter
            }
            else -> { // deleteGroupState
                // Null or unsuccessful results skip all UI work.
                val result = collectedValue as CollectionResult?
                if (result?.isSuccess() == true) {
                    // The group name comes from dialogState, so a value of Trips gives 「Trips」
                    // followed by the delete string.
                    val groupName = fragment.viewModel.dialogState.value
                    val message = "「$groupName」" + fragment.getString(R.string.snack_group_delete_msg)

                    // A duration of 0 equals Snackbar.LENGTH_LONG.
                    Snackbar.make(fragment.binding.root, message, 0).show()
                    EventLogger.logViewSnackbar(
                        analyticsEvent = AnalyticsEvent.SAVED_GROUP,
                        actualText = "",
                        screenText = message
                    )

                    // This is launched in the view model's scope rather than awaited here, so
                    // invoke returns without waiting for toggleState.
                    fragment.viewModel.viewModelScope.launch {
                        fragment.viewModel.toggleState()
                    }
                }
            }
        }
    }
}
