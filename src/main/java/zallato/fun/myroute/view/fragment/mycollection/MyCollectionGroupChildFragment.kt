/*
 * Shows the items of one saved group, named by the navigation arguments, in a swipeable list with
 * an edit mode for acting on the checked items. GroupEditViewModel holds the items, the checked
 * items, their count and the edit flag. onViewCreated collects these flows into the adapter, into
 * the visibility and enablement of the bottom buttons, and into two Compose views for the title
 * bar and the empty message. Every removal checks items in the view model and then calls
 * saveGroup(), either after the confirmation dialog or straight from a swipe or a row action. The
 * items load again on every resume and whenever the save-to-group sheet or group creation reports
 * back.
 */
package zallato.`fun`.myroute.view.fragment.mycollection

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.group.GroupEditViewModel
import app.collection.group.MemoListViewModel
import app.list.adapter.CollectionAdapter
import app.list.adapter.DiffCallback
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.collection.ItemType
import app.collection.MyCollectionInfo
import app.core2.showCommonDialogForFragment
import app.dialogs.AlertButton
import app.mapimage.MapHelpers
import app.mycollection.MemoDetailAction
import app.ui8.AppTheme
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.internal.Preconditions
import mycollection.ui.ShowApiErrorDialog
import mycollection.ui.ShowListDeleteSnackbar
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import zallato.`fun`.myroute.utils.map.MyCollectionAMapType
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType
import app.ui8.observeNavResult
import components.ComponentHolder
import fn.ComponentManager
import fn.FragmentContextWrapper
import databinding.FragmentMyCollectionGroupChildBinding
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.mycollection.MyCollectionGroupChildFragmentArgs
import mycollection.MyCollectionGroupChildFragmentInjector
import app.core2.PresenterFactory
import app.recycler.drag.SwipeRevealCallback
import app.ui7.TicketUsageQrUtils
import app.core2.setSingleClickListener as setOnSingleClickListener

/**
 * コレクションのグループ子リストフラグメント
 */
class MyCollectionGroupChildFragment : Fragment(), ComponentHolder {
    /**
     * Set only between onCreateView and onDestroyView, so the getter throws outside that span. The
     * collectors below run in viewLifecycleOwner's scope, which ends with the view.
     */
    private var _binding: FragmentMyCollectionGroupChildBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned near the end of onViewCreated, after the collectors are launched. The collectors
     * that use it wait for STARTED, which the view reaches only after onViewCreated returns.
     */
    private lateinit var groupChildAdapter: CollectionAdapter

    /**
     * Built once by initializeContext from the base context; getContext() returns it instead of
     * the base context.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Read together with the wrapper's creation and used by getContext() when the fragment has no
     * base context.
     */
    private var contextFixDisabled = false

    /**
     * Volatile, so a thread that sees the field as non-null also sees the fully built manager in
     * the double-checked creation in component().
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Both onAttach overloads may run for one attach; this flag makes only the first one request
     * the component.
     */
    private var injected = false

    private val args: MyCollectionGroupChildFragmentArgs by navArgs()
    private val childViewModel: GroupEditViewModel by viewModels()
    private val groupViewModel: MemoListViewModel by navGraphViewModels(R.id.myCollectionGroupChild) {
        defaultViewModelProviderFactory
    }

    /**
     * Replaced in onViewCreated by a configured callback; this first instance is never attached.
     */
    private var swipeCallback = SwipeRevealCallback()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before the component is requested, so getContext() returns the wrapper from here
        // on.
        initializeContext()
        if (!injected) {
            injected = true
            component() as MyCollectionGroupChildFragmentInjector
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Fails with the given message when an earlier attach made a wrapper for a different
        // activity, which is the case for a fragment retained across activities.
        Preconditions.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeContext()
        if (!injected) {
            injected = true
            component() as MyCollectionGroupChildFragmentInjector
        }
    }

    /**
     * Double-checked creation: the unlocked null check skips the lock once the manager exists. The
     * locked check stops two threads from each making a manager.
     */
    override fun component(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.component()
    }

    /**
     * Returns null while detached unless contextFixDisabled is set. In every other case it returns
     * the wrapper, creating it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeContext()
        return contextWrapper
    }

    /**
     * viewModels() and navGraphViewModels here both use this factory, so each view model is made
     * by PresenterFactory around the fragment's standard factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    /**
     * Only the first call does any work, so the wrapper and the flag stay fixed for the fragment's
     * lifetime.
     */
    private fun initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            contextFixDisabled = TicketUsageQrUtils.isContextFixDisabled(super.getContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        _binding = FragmentMyCollectionGroupChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing reaches the old views once they are torn down.
        _binding = null
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each inflater handed out is cloned onto a new FragmentContextWrapper, so views inflated
        // through it get that wrapped context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list also reloads after coming back from the memo detail or
        // the map.
        childViewModel.fetchCollections()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model's one-off events: the count that a removal removed, or the server's refusal.
        viewLifecycleOwner.lifecycleScope.launch {
            // Not wrapped in repeatOnLifecycle, so events are handled for the whole life of the
            // view, even while it is stopped. A ShowListDeleteSnackbar with count 3 formats 3 into
            // the message.
            childViewModel.events.collect { event ->
                when (event) {
                    is ShowListDeleteSnackbar ->
                        Snackbar.make(binding.root, getString(R.string.snack_saved_list_delete_msg, event.count), Snackbar.LENGTH_LONG).show()
                    is ShowApiErrorDialog ->
                        showCommonDialogForFragment(message = event.message, positiveButton = getString(R.string.dialog_ok_button), resultKey = "api_error_result")
                }
            }
        }

        binding.titleBar.run {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // The group's name, the back button and, once the group holds items, the edit mode's toggle.
            setContent {
                // collectAsStateWithLifecycle collects only while the view is at least STARTED, so
                // the title bar does not update in the background.
                val editTitle by childViewModel.buttonText.collectAsStateWithLifecycle()
                val members by childViewModel.groupMembers.collectAsStateWithLifecycle()
                AppTheme {
                    TopAppBar(
                        title = { Text(args.groupName) },
                        navigationIcon = {
                            IconButton(onClick = { findNavController().popBackStack() }) {
                                Icon(painterResource(R.drawable.ic_common_back), stringResource(R.string.button_go_back))
                            }
                        },
                        actions = {
                            if (members.isNotEmpty()) TextButton(onClick = childViewModel::toggleLoading) { Text(editTitle) }
                        },
                    )
                }
            }
        }

        // The rows follow the group's items.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts from the latest list when it
            // starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                childViewModel.groupMembers.collect { groupChildAdapter.submitList(it) }
            }
        }

        // In edit mode the rows show their check boxes and the actions on the checked items replace the map button;
        // leaving it clears the checks.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The same flag switches the rows and the bottom buttons. For example, true hides
                // the map button and shows the add and delete buttons.
                childViewModel.isLoading.collect { editing ->
                    groupChildAdapter.selectionMode = editing
                    // selectionMode changes every row's look, so all bound rows are rebound;
                    // otherwise they keep their old check-box state.
                    groupChildAdapter.notifyDataSetChanged()
                    binding.viewOnMapButton.visibility = if (editing) View.GONE else View.VISIBLE
                    binding.addGroupToItem.visibility = if (editing) View.VISIBLE else View.GONE
                    binding.btnListItemDelete.visibility = if (editing) View.VISIBLE else View.GONE
                }
            }
        }

        // The actions on the checked items act once an item is checked.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Treated as the number of checked items: 0 disables both buttons, and 2 enables
                // them.
                childViewModel.minCount.collect { count ->
                    binding.addGroupToItem.isEnabled = count > 0
                    binding.btnListItemDelete.isEnabled = count > 0
                }
            }
        }

        // The removal's confirmation: its positive answer removes the checked items from the group.
        observeNavResult(
            R.id.myCollectionGroupChild,
            "alert_dialog_result") { button: AlertButton ->
            if (button == AlertButton.Positive) childViewModel.saveGroup()
        }

        // スワイプ設定
        swipeCallback = SwipeRevealCallback().apply {
            // A quarter of the screen width. For example, 1080 px gives a reveal width of 270f.
            revealWidth = resources.displayMetrics.widthPixels.toFloat() / 4f
            recyclerView = binding.mycollectionList
            // A row swiped fully away leaves the group.
            onSwipeListener = { position ->
                childViewModel.groupMembers.value.getOrNull(position)?.also { member ->
                    removeOnly(member.myCollectionInfo)
                }
            }
        }
        // A new helper is made for each view, so the configured callback is bound to the current
        // list.
        ItemTouchHelper(swipeCallback).apply {
            attachToRecyclerView(null) // Reset
            attachToRecyclerView(binding.mycollectionList)
        }
        // Returns false, so no touch is consumed here; touches still reach the list and its touch
        // helper.
        binding.mycollectionList.setOnTouchListener { _, _ ->
            false
        }

        // The save-to-group sheet's groups, or a group created from it: the group's items load again.
        observeNavResult(
            R.id.myCollectionGroupChild,
            "GROUP") { _: Any? -> childViewModel.fetchCollections()
        }

        // A newly created group is answered the same way as a group result: the items reload.
        observeNavResult(
            R.id.myCollectionGroupChild,
            "GroupCreated") { _: Any? -> childViewModel.fetchCollections()
        }

        with(binding) {
            // The checked items go to the save-to-group sheet, which starts on the want-to-go list unless a memo is
            // among them; content that is no longer found can't be added.
            addGroupToItem.setOnSingleClickListener {
                // An empty or unset checked list leaves both checks below false, so the sheet
                // opens on the want-to-go list.
                val checked = childViewModel.members.value.orEmpty()
                // For example, if one checked item has the flag "1", only the dialog shows and
                // nothing navigates.
                if (checked.any { it.notFoundContentFlg == "1" }) {
                    showCommonDialogForFragment(
                        title = getString(R.string.my_collection_add_not_found_prohibit_dialog_title),
                        message = getString(R.string.my_collection_add_not_found_prohibit_dialog_message),
                        positiveButton = getString(R.string.dialog_ok_button),
                        resultKey = "CANNOT_BE_ADDED_NOT_FOUND_ITEM_DIALOG_KEY",
                    )
                } else {
                    // One memo among the checked items gives None. Checked items that are all of
                    // other types give WantToGo.
                    val topItem = if (checked.any { it.collectionType == ItemType.MEMO.type }) SavedGroupBottomSheetTopItem.None
                    else SavedGroupBottomSheetTopItem.WantToGo
                    findNavController().navigate(MapHelpers.newSavedGroupState(topItem, groupId = args.groupId))
                }
            }

            // The removal of the checked items asks first (alert_dialog_result).
            btnListItemDelete.setOnSingleClickListener {
                // Repeats the button's disabled state as a guard. The title counts the checked
                // items, so 3 checked items give a title built with 3.
                if (childViewModel.minCount.value != 0) {
                    showCommonDialogForFragment(
                        title = getString(R.string.dialog_title_delete_n_items, childViewModel.minCount.value),
                        positiveButton = getString(R.string.memo_deletion_alert_positive_button),
                        negativeButton = getString(R.string.memo_deletion_alert_negative_button),
                        themeResId = R.style.Theme_Myroute_Dialog_DeletionAlert,
                        resultKey = "alert_dialog_result",
                    )
                }
            }

            // The group's places on the map.
            viewOnMapButton.setOnSingleClickListener {
                // Navigates only while this fragment is still the current destination, so a tap
                // that arrives after navigation has already left does nothing.
                if (findNavController().currentDestination?.id == R.id.myCollectionGroupChild) {
                    findNavController().navigate(MapHelpers.newCollectionMapState(MyCollectionAMapType.GROUP, args.groupId, args.groupName))
                }
            }
        }

        // コレクションリスト
        groupChildAdapter = CollectionAdapter(DiffCallback.COLLECTION_DIFF).apply {
            // A fresh, empty list for each new view, so no selection carries over from an earlier
            // view.
            selectedItems = arrayListOf<Any>()

            // A row's check box checks or unchecks its item.
            itemClickListener = { isChecked, item ->
                childViewModel.onCollectionChecked(isChecked, item)
            }

            // A row's remove action removes its item from the group.
            onMemoClick = { item ->
                removeOnly(item)
            }

            // A memo's row opens the memo.
            onSpotClick = { memo ->
                findNavController().navigate(MemoDetailAction(memo.id, memo.title ?: "", MemoResultType.NONE))
            }
        }

        // Fills the list from the current value right away, because the collector above delivers
        // nothing until the view is STARTED.
        groupChildAdapter.submitList(childViewModel.groupMembers.value)

        with(binding.mycollectionList) {
            // Inside with, context refers to the RecyclerView's own context.
            layoutManager = LinearLayoutManager(context)
            adapter = groupChildAdapter
        }

        // A group that holds nothing says so.
        with(binding.emptyView) {
            // The view is disposed with its view tree, like the title bar.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val members by childViewModel.groupMembers.collectAsStateWithLifecycle()
                // A non-empty group emits nothing here, so the view stays blank.
                if (members.isEmpty()) {
                    AppTheme {
                        Text(
                            stringResource(R.string.my_collection_group_zero_contents),
                            Modifier.fillMaxWidth().padding(24.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }

        // Returns the insets unchanged and applies no padding. It replaces any earlier listener
        // set on the root.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
    }

    /** Removes this one item from the group: the other checked items are unchecked first, so the save takes it alone. */
    private fun removeOnly(item: MyCollectionInfo) {
        // Matches items by MyCollectionInfo equality. For example, with A and B checked and C
        // swiped, A and B are unchecked, C is checked, and the save covers only C.
        childViewModel.members.value.orEmpty()
            .filter { it != item }
            .forEach { childViewModel.onCollectionChecked(false, it) }
        // Also runs when the item was already checked, because the filter above skipped unchecking
        // it.
        childViewModel.onCollectionChecked(true, item)
        childViewModel.saveGroup()
    }
}
