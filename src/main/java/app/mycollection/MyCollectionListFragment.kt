package app.mycollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.setSingleClickListener
import app.collection.group.MemoListViewModel
import app.list.adapter.DiffCallback
import app.list.adapter.MemoListAdapter
import app.dialogs.AlertButton
import app.mapimage.MapHelpers
import app.ui8.observeNavResult
import app.recycler.drag.SwipeRevealCallback
import kotlinx.coroutines.launch
import mycollection.MyCollectionMemoModel
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import ui.binding.ScrollableListBinding

/**
 * Hilt has to supply the view model that viewModels creates.
 */
@AndroidEntryPoint
class MyCollectionListFragment : Fragment() {

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollableListBinding
    lateinit var memoAdapter: MemoListAdapter
    /** The top screen's view model (the pages share it): it holds the top's arguments. */
    val viewModel: MemoListViewModel by navGraphViewModels(R.id.myCollection) {
        defaultViewModelProviderFactory
    }
    /**
     * Replaced in onViewCreated. This first instance is never attached to an ItemTouchHelper.
     */
    var swipeHelper: SwipeRevealCallback = SwipeRevealCallback()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollableListBinding.inflate(inflater, container, false).apply {
            this.items = viewModel
            // The view lifecycle owner lets bound observables update the views only while the view
            // exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All of these jobs run in the view lifecycle scope and are cancelled when the view is
        // destroyed.
        // The rows follow the view model's memos; a change of edit mode closes an open row.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.isEditingState.collect { swipeHelper.closeOpenItem(binding.myCollectionMemoList) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.memoListFlow.collect { memoAdapter.submitList(it) } }
        }
        // A confirmed deletion (the row's, the swipe's or the edit mode's dialog) deletes the checked memos.
        val deleteChecked = { button: AlertButton? -> if (button == AlertButton.Positive) viewModel.deleteCheckedMemos() }
        observeNavResult(R.id.myCollection, "CLAMP_DELETE_RESULT_KEY", deleteChecked)
        observeNavResult(R.id.myCollection, "FULLY_SWIPE_DELETE_RESULT_KEY", deleteChecked)
        observeNavResult(R.id.myCollection, "alert_dialog_result", deleteChecked)

        // Rows reveal their actions after a swipe of a quarter of the screen width.
        swipeHelper = SwipeRevealCallback().apply {
            // Example: a 1080 px wide screen gives 270f.
            this.revealWidth = (resources.displayMetrics.widthPixels) / 4f
            this.recyclerView = binding.myCollectionMemoList
            // A row swiped open asks to delete its memo.
            this.onSwipeListener = { position ->
                memoAdapter.currentList.getOrNull(position)?.let { MyCollectionMemoActions(this@MyCollectionListFragment, 1)(it, position) }
            }
        }
        // This must follow the assignment above, because the helper keeps the instance passed
        // here.
        val itemTouchHelper = ItemTouchHelper(swipeHelper)
        // Passing null detaches the helper from any list it was on before it attaches to this one.
        itemTouchHelper.attachToRecyclerView(null)
        itemTouchHelper.attachToRecyclerView(binding.myCollectionMemoList)
        // Touches are left to the list and the swipe helper.
        binding.myCollectionMemoList.setOnTouchListener { _, _ -> false }
        // The list's end loads the next page.
        binding.myCollectionMemoList.addOnScrollListener(MemoListScrollListener(this))
        // Memos saved to groups change the group page.
        observeNavResult(R.id.myCollection, "GROUP") { _: Any? -> viewModel.fetchInitialMemos() }

        memoAdapter = MemoListAdapter(DiffCallback.MEMO_DIFF).apply {
            this.deleteCallback = MyCollectionMemoActions(this@MyCollectionListFragment, 1)
            this.selectCallback = MyCollectionMemoActions(this@MyCollectionListFragment, 0)
        }
        binding.myCollectionMemoList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = memoAdapter
        }
        // The checked memo goes to the save-to-group sheet.
        binding.btnGroupToItem.setSingleClickListener {
            val memo = viewModel.memoListFlow.value.firstOrNull(MyCollectionMemoModel::isChecked) ?: return@setSingleClickListener
            findNavController().navigate(MapHelpers.newSavedGroupState(SavedGroupBottomSheetTopItem.Memo, contentId = memo.memo.id))
        }
    }
}
