/*
 * Lists saved places in a RecyclerView. A row can be swiped part way to reveal a remove button,
 * swiped fully to remove it, or checked while in edit mode. The view model drives the screen:
 * itemsFlow feeds the adapter's list while started, and groupsFlow, collected while resumed, sets
 * edit mode, checked ids, swipe permission and a pending action. A CheckDeleteItem action is
 * cleared in the view model's state and turned into an alert, whose answer comes back as a
 * navigation result. Attach-time setup wraps the context once and creates the ComponentManager
 * lazily under a lock.
 */
package zallato.`fun`.myroute.feature.wantToGo

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewbinding.ViewBindingFragment
import app.ui.actions.DebouncedClickListener
import dagger.hilt.internal.Preconditions
import app.ui8.observeNavResult
import app.core2.PresenterFactory
import ui.binding.ListBinding as WantToGoBinding
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import fn.ComponentManager
import fn.FragmentContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import app.recycler.drag.SwipeRevealCallback
import wanttogo.CheckDeleteItem
import wanttogo.CollectionDiffCallback
import wanttogo.ItemMarker
import wanttogo.NoEvent
import app.core2.showCommonDialogForFragment
import app.dialogs.AlertButton
import kotlinx.coroutines.flow.update
import wanttogo.LifecycleEvent as WantToGoFragmentInjector
import wanttogo.MyCollectionListAdapter as WantToGoListAdapter
import wanttogo.WantToGoViewModel

/**
 * List of saved places, with swipe-to-reveal rows, a remove action, an edit mode whose checked
 * items are removed after an alert, and navigation results for dialogs.
 */
class WantToGoFragment :
    ViewBindingFragment<WantToGoBinding>,
    GeneratedComponentManager<Any> {

    private companion object {
        /**
         * Divides the screen width in onViewCreated to get the width of the revealed area.
         */
        const val SWIPE_REVEAL_WIDTH_DIVISOR = 4
    }

    /**
     * The base class receives the inflate reference and produces the binding that onViewCreated
     * reads.
     */
    constructor() : super(WantToGoBinding::inflate)

    /**
     * Assigned in onViewCreated before either flow collector starts, so the collectors always see
     * an adapter.
     */
    lateinit var wantToGoListAdapter: WantToGoListAdapter
    var componentContext: ContextWrapper? = null
    var disableGetContextFix = false

    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    val viewModel: WantToGoViewModel by viewModels()

    /**
     * Replaced in onViewCreated with a configured instance. The adapter's menu listener reads this
     * field at click time, so it reaches that configured instance.
     */
    var itemTouchCallback = SwipeRevealCallback()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // The injected flag keeps the check to one run when both onAttach overloads fire.
        if (!injected) {
            injected = true
            // Nothing is injected here; only the injector type of the component is checked
            (generatedComponent() as WantToGoFragmentInjector).javaClass
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // The existing wrapper must belong to the same activity, so reattaching to another
        // activity throws.
        Preconditions.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as WantToGoFragmentInjector).javaClass
        }
    }

    /**
     * The volatile field plus the lock mean the manager is created at most once.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * After detach, this returns null unless the flag was true at first attach.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    /**
     * Only the first call sets the wrapper and the flag.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // The primary button leaves the screen by popping this destination off the back stack.
        binding.playerControl.setPrimaryClickListener(
            DebouncedClickListener {
                this.findNavController().popBackStack()
            }
        )

        wantToGoListAdapter = WantToGoListAdapter(CollectionDiffCallback).apply {
            // Starts empty. Each groupsFlow state replaces it with a new list built from the
            // checked items.
            checkedCollectionIds = mutableListOf()
            onItemClickListener = { item, isSelected ->
                viewModel.onCollectionItemClicked(item, isSelected)
            }
            // The revealed row is closed before the item at position is removed, so no stale row
            // stays open.
            onItemMenuListener = { position ->
                itemTouchCallback.closeOpenItem(binding.recyclerView)
                viewModel.removeWtg(position)
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = wantToGoListAdapter
        }

        // Creating an instance of the SwipeRevealCallback class
        // and passing the RecyclerView as an argument
        itemTouchCallback = SwipeRevealCallback().apply {
            // Example: a 1440-pixel-wide screen gives 1440 / 4 = 360 pixels of revealed width.
            revealWidth = resources.displayMetrics.widthPixels.toFloat() / SWIPE_REVEAL_WIDTH_DIVISOR.toFloat()
            recyclerView = binding.recyclerView
            // A row swiped all the way is removed.
            onSwipeListener = { position ->
                viewModel.removeWtg(position)
            }
        }

        ItemTouchHelper(itemTouchCallback).apply {
            attachToRecyclerView(null)
            // The callback gets touch events only through this helper, so without the attach no
            // row can be swiped.
            attachToRecyclerView(binding.recyclerView)
        }

        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Reported only when scrolling settles, not during a fling.
                        viewModel.onWantToGoListScrollStateChanged()
                    }
                }
            }
        )

        // Reads the result stored under alert_dialog_result on the R.id.wantToGoFragment back
        // stack entry. The alert opened in onAction answers through that same key.
        observeNavResult<AlertButton>(
            R.id.wantToGoFragment,
            "alert_dialog_result"
        ) {
            // Only the positive button of the deletion alert removes the checked items.
            if (it == AlertButton.Positive) {
                viewModel.search(null)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the screen drops below resumed and started again on the
            // next resume, so a paused screen ignores state changes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each state rebuilds the header, the edit mode's check boxes and its pending action.
                viewModel.groupsFlow.collectLatest { state ->
                    binding.setItems(state)
                    // Swiping is off in edit mode, so a swipe cannot remove a row while rows are
                    // being checked.
                    itemTouchCallback.swipeEnabled = !state.isEdit
                    wantToGoListAdapter.isEditMode = state.isEdit
                    // toMutableList makes a new list, so the adapter never holds the state's own
                    // list.
                    wantToGoListAdapter.checkedCollectionIds = state.checkedItems.toMutableList()
                    // Rebinds every row with the EDIT_MODE_PAYLOAD payload. With 5 items,
                    // positions 0 through 4 are rebound.
                    wantToGoListAdapter.notifyItemRangeChanged(0, wantToGoListAdapter.itemCount, "EDIT_MODE_PAYLOAD")
                    // Runs after the adapter update for each emitted state. Because onAction
                    // resets the action to NoEvent, the same alert is not opened again by the next
                    // state.
                    onAction(state.action)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected while started, a wider window than the resumed-only state collection, so
            // the list can fill before the screen resumes.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops unfinished work when a newer list arrives. Swiping stays
                    // off while the new list is submitted.
                    viewModel.itemsFlow.collectLatest {
                        // Swiping stays off until the adapter has applied the list, so a swipe
                        // cannot act on a position from the old list.
                        itemTouchCallback.swipeEnabled = false
                        // The commit callback runs after the new list is applied. It turns swiping
                        // back on unless edit mode is active at that moment.
                        wantToGoListAdapter.submitList(it) {
                            itemTouchCallback.swipeEnabled = !wantToGoListAdapter.isEditMode
                        }
                    }
                }
            }
        }
    }

    /** The state's pending action: removing the checked items asks first, and the answer comes back as alert_dialog_result. */
    private fun onAction(action: ItemMarker) {
        // Any other action type is ignored here.
        if (action is CheckDeleteItem) {
            // Cleared before the dialog opens, so a later state carrying the same action cannot
            // open a second alert.
            viewModel.collectionState.update { it.copy(action = NoEvent) }
            // The title receives the number of ids in the action; for example, three checked ids
            // pass 3 as the format argument.
            showCommonDialogForFragment(
                title = getString(R.string.dialog_title_delete_n_items, action.collectionIds.size),
                positiveButton = getString(R.string.memo_deletion_alert_positive_button),
                negativeButton = getString(R.string.memo_deletion_alert_negative_button),
            )
        }
    }
}
