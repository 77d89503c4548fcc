/*
 * Fills the memo detail screen once a memo arrives and reacts to its child UI events. loadMemo
 * sets up the place adapter from the memo, builds a section adapter from the memo title and the
 * shared view model's event map, then joins five adapters into one ConcatAdapter on the bound
 * list. handleEvent shows a snackbar or a message dialog for a save or error event, then launches
 * an AnalyticsUtil job in the shared view model's scope.
 */
package app.memo.creation

import analytics.AnalyticsEvent
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.action.ContentRenderer
import app.content.FragmentUiUtils
import app.coroutines.AnalyticsUtil
import app.editor.AdCardAdapter
import app.editor.SectionParentAdapter
import app.facility.ui.SpotDetailAdapter
import app.fragment.handler.DispatchLambda
import app.list.ComposeBindAdapter
import app.lifecycle.ext.LifecycleScopes
import callback.ButtonDetail
import coroutines.CoroutineLauncher
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.view.fragment.memo.MemoDetailFragment
import savemessage.ChildUiEvent
import savemessage.ErrorMessage
import savemessage.MultipleSaveMessage
import savemessage.RemoveAllMessage
import savemessage.SingleSaveMessage
import ui.binding.ListBinding

internal class MemoDetailLoader(fragment: MemoDetailFragment) {
    private val fragment = fragment

    suspend fun loadMemo(
        memo: Memo?,
    ): Any {
        val placeAdapterLazy = fragment.lazyFirst
        // A null memo and a memo without a place both show the empty state; otherwise the empty
        // state appears only when the place has no latLng.
        if (memo == null || memo.place == null) {
            val placeAdapter = placeAdapterLazy.value as SpotDetailAdapter
            placeAdapter.showEmptyState = true
            placeAdapter.buildItems()
        } else {
            val placeAdapter = placeAdapterLazy.value as SpotDetailAdapter
            val place = memo.place
            val onMapClick = Banner(memo, 2)
            placeAdapter.placeInfo = place
            placeAdapter.showEmptyState = place?.latLng == null
            placeAdapter.onMapClick = onMapClick
            placeAdapter.buildItems()
        }

        // The event channel's value must be a HashMap, or the cast throws ClassCastException.
        val map = fragment.sharedViewModel.eventChannel.value as HashMap<*,*>
        val title = memo?.title
        val sectionAdapter = SectionParentAdapter(title, map)
        sectionAdapter.onStatesSaved = DispatchLambda(fragment, 14)
        sectionAdapter.onBindChild = ContentRenderer(fragment, 4)
        fragment.sectionCommonAdapter = sectionAdapter
        val binding = fragment.binding
        // Throws IllegalStateException when the view binding is gone, so this must run while the
        // view exists.
        checkNotNull(binding)
        val recyclerView = (binding as ListBinding).recyclerView
        val firstAdapter = fragment.lazySecond.value as ComposeBindAdapter
        val secondAdapter = fragment.lazyThird.value as ComposeBindAdapter
        // Read again from lazyFirst, so the list shows the same place adapter configured above.
        val spotAdapter = placeAdapterLazy.value as SpotDetailAdapter
        val adCardAdapter = AdCardAdapter(2)
        val commonAdapter = fragment.sectionCommonAdapter
        // This order is the order of sections in the list: the two compose adapters, then the
        // place, ad card and section adapters.
        val adapters = arrayOf<RecyclerView.Adapter<*>>(firstAdapter, secondAdapter, spotAdapter, adCardAdapter, commonAdapter)
        recyclerView.adapter = ConcatAdapter(*adapters)
        val memoItemAnimator = MemoItemAnimator()
        val registered = recyclerView.z0
        registered.add(memoItemAnimator)
        recyclerView.itemAnimator = null
        return Unit
    }

    suspend fun handleEvent(
        event: ChildUiEvent?,
    ): Any {
        if (event != null) {
            if (event is MultipleSaveMessage
                    || event is SingleSaveMessage
                    || event == RemoveAllMessage.instance) {
                FragmentUiUtils.showAddToGroupSnackbar(
                    fragment, event, AnalyticsEvent.MEMO_DETAIL,
                    fragment.memoViewModel.karteViewTitle,
                    ButtonDetail(15), null, 16)
            } else {
                // Any event that is neither a save message nor an ErrorMessage throws
                // NoWhenBranchMatchedException before the launch below runs.
                if (event !is ErrorMessage) {
                    throw NoWhenBranchMatchedException()
                }
                FragmentUiUtils.showMessageDialog(fragment, event.message)
            }

            // Runs after either the snackbar or the dialog, once per non-null event.
            val viewModel = fragment.sharedViewModel
            CoroutineLauncher.launch(
                LifecycleScopes.viewModelScope(viewModel),
                null, null, AnalyticsUtil(viewModel, null, 0), 3,
            )
        }

        return Unit
    }
}
