package app.mycollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.setSingleClickListener
import app.collection.group.MemoListViewModel
import coroutines.CoroutineLauncher
import app.lifecycle.ext.LifecycleScopes
import app.list.adapter.DiffCallback
import app.list.adapter.MemoListAdapter
import app.navigation.observeNavResult
import app.recycler.drag.SwipeRevealCallback
import app.tasks.RepeatOnLifecycleTask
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
    val viewModel by viewModels<MemoListViewModel>()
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
        CoroutineLauncher.launch(LifecycleScopes.viewLifecycleScope(viewLifecycleOwner), null, null, MyCollectionListJob(this, null, 1), 3)
        CoroutineLauncher.launch(LifecycleScopes.viewLifecycleScope(viewLifecycleOwner), null, null, MyCollectionListJob(this, null, 3), 3)
        CoroutineLauncher.launch(LifecycleScopes.viewLifecycleScope(viewLifecycleOwner), null, null, MyCollectionListJob(this, null, 5), 3)
        CoroutineLauncher.launch(
            LifecycleScopes.viewLifecycleScope(viewLifecycleOwner),
            null,
            null,
            RepeatOnLifecycleTask(this, Lifecycle.State.RESUMED, null, this, 2),
            3
        )
        observeNavResult(R.id.myCollection, "CLAMP_DELETE_RESULT_KEY", MyCollectionListCallback(this, 2))
        observeNavResult(R.id.myCollection, "FULLY_SWIPE_DELETE_RESULT_KEY", MyCollectionListCallback(this, 3))
        observeNavResult(R.id.myCollection, "alert_dialog_result", MyCollectionListCallback(this, 4))

        // Rows reveal their actions after a swipe of a quarter of the screen width.
        swipeHelper = SwipeRevealCallback().apply {
            // Example: a 1080 px wide screen gives 270f.
            this.revealWidth = (resources.displayMetrics.widthPixels) / 4f
            this.recyclerViewRef = binding.myCollectionMemoList
            this.onSwipeListener = MyCollectionListCallback(this@MyCollectionListFragment, 0)
        }
        // This must follow the assignment above, because the helper keeps the instance passed
        // here.
        val itemTouchHelper = ItemTouchHelper(swipeHelper)
        // Passing null detaches the helper from any list it was on before it attaches to this one.
        itemTouchHelper.attachToRecyclerView(null)
        itemTouchHelper.attachToRecyclerView(binding.myCollectionMemoList)
        binding.myCollectionMemoList.setOnTouchListener(MyCollectionTouchListener(this, 1))
        observeNavResult(R.id.myCollection, "GROUP", MyCollectionListCallback(this, 1))

        // Mode 0 reacts to downward scrolls and to state changes at the top or bottom of the list.
        binding.myCollectionMemoList.addOnScrollListener(MultiScrollListener(this, 0))

        memoAdapter = MemoListAdapter(DiffCallback.MEMO_DIFF).apply {
            this.deleteCallback = MyCollectionMemoActions(this@MyCollectionListFragment, 0)
            this.selectCallback = MyCollectionMemoActions(this@MyCollectionListFragment, 1)
        }
        binding.myCollectionMemoList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = memoAdapter
        }
        setSingleClickListener(binding.btnGroupToItem, MyCollectionListCallback(this, 5))
    }
}
