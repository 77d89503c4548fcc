package zallato.`fun`.myroute.feature.wantToGo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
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
import common.StateChecks
import app.ui8.observeNavResult
import core.AnalyticsConstant
import app.core2.AnalyticsLogger
import app.core2.PresenterFactory
import databinding.WantToGoBinding
import injection.GeneratedComponentHolder
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import fn.ComponentManager
import fn.FragmentContextWrapper
import support.GetContextFix
import app.recycler.drag.SwipeRevealCallback
import app.content.FragmentUiUtils
import wanttogo.CollectionDiffCallback
import wanttogo.WantToGoFragmentInjector
import wanttogo.WantToGoListAdapter
import wanttogo.WantToGoViewModel

/**
 * List of saved places and groups, with swipe-to-reveal rows, a remove action, group message
 * badges and navigation results for dialogs.
 */
class WantToGoFragment :
    ViewBindingFragment<WantToGoBinding>,
    GeneratedComponentHolder {

    private companion object {
        /**
         * The reveal width is the screen width divided by this value, e.g. 1080 px / 4 = 270 px.
         */
        const val SWIPE_REVEAL_WIDTH_DIVISOR = 4
    }

    constructor() : super(WantToGoBinding::inflate)

    lateinit var wantToGoListAdapter: WantToGoListAdapter
    var componentContext: FragmentContextWrapper? = null
    var disableGetContextFix = false

    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    val viewModel: WantToGoViewModel by viewModels()

    /**
     * This placeholder is replaced in onViewCreated. The menu listener reads the property when it
     * fires, so it uses the replacement.
     */
    private var itemTouchCallback = SwipeRevealCallback()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing is injected here; only the injector type of the component is checked
            (generatedComponent() as WantToGoFragmentInjector).javaClass
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        StateChecks.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as WantToGoFragmentInjector).javaClass
        }
    }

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

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = GetContextFix.isDisabled(super.getContext())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.controlHolder.setPrimaryClickListener(
            DebouncedClickListener {
                // Debounced so repeated taps pop the back stack only once.
                this.findNavController().popBackStack()
            }
        )

        wantToGoListAdapter = WantToGoListAdapter(CollectionDiffCallback).apply {
            // The checked ids start empty on every view creation.
            checkedCollectionIds = mutableListOf()
            onItemClickListener = { id, stopLocationId ->
                viewModel.onCollectionItemClicked(id, stopLocationId)
            }
            // The previously revealed row is redrawn and lastPosition cleared before the item at
            // position is removed, so no stale row stays open.
            onItemMenuListener = { position ->
                itemTouchCallback.lastPosition?.let { lastPosition ->
                    wantToGoListAdapter.notifyItemChanged(lastPosition)
                    itemTouchCallback.lastPosition = null
                }
                itemTouchCallback.clearPositionWithoutRevoking()
                itemTouchCallback.performRest()
                AnalyticsLogger.logWantToGoRemove()
                viewModel.removeWtg(position)
            }
        }

        binding.wantToGoList.apply {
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
            // revealWidth is in pixels: a quarter of the display width, e.g. 1440 px gives 360 px.
            revealWidth = resources.displayMetrics.widthPixels.toFloat() / SWIPE_REVEAL_WIDTH_DIVISOR.toFloat()
            recyclerView = binding.wantToGoList
            onSwipeListener = { direction ->
                viewModel.onItemSwiped(direction)
            }
        }

        // The helper wraps the replacement callback, not the placeholder created with the
        // property.
        ItemTouchHelper(itemTouchCallback).apply {
            attachToRecyclerView(null)
            attachToRecyclerView(binding.wantToGoList)
        }

        binding.wantToGoList.j(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The view model is told only when scrolling settles, not on every scroll
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.onWantToGoListScrollStateChanged()
                    }
                }
            }
        )

        observeNavResult<Int>(
            R.id.wantToGoFragment,
            "alert_dialog_result"
        ) {
            // A result of 0 counts as the positive button; any other value counts as negative. The
            // event name is "cmn_" + button + "_free_" + interaction.
            val buttonState = if (it == 0) AnalyticsConstant.Events.PositiveButton else AnalyticsConstant.Events.NegativeButton
            viewModel.updateChooseDialogEvent("cmn_${buttonState}_free_${AnalyticsConstant.Events.ButtonInteraction}", null)
        }

        observeNavResult<Boolean>(
                R.id.wantToGoFragment,
                "GROUP"
        ) {
            // true means joining through an invite; false means creating a new group.
            if (it) {
                AnalyticsLogger.logJoinGroupBtn(type = AnalyticsConstant.Events.GroupInvite)
            } else {
                AnalyticsLogger.logCreateGroupBtn(type = AnalyticsConstant.Events.GroupCreate)
            }
        }

        // The bottom sheet appears only when groupName is non-empty; imageUrl is passed even when
        // null.
        observeNavResult<Bundle>(
            R.id.wantToGoFragment,
            "GroupCreated",
            handler = {
                val groupName = it.getString("groupName")
                val imageUrl = it.getString("imageUrl")
                if (!groupName.isNullOrEmpty()) {
                    FragmentUiUtils.showGroupWtgCreatedBottomSheet(groupName, imageUrl, this)
                }
            }
        )

        FragmentUiUtils.listenForLogin(this, R.id.wantToGoFragment) { wantToGoViewId ->
            FragmentUiUtils.showLoginDialog(
                context = requireContext(),
                moveToSignIn = {
                    AnalyticsLogger.logLoginOfficialPageWantToGo()
                    FragmentUiUtils.moveToSignIn(findNavController())
                },
                moveToAccountCreate = {
                    AnalyticsLogger.logAccountCreationWantToGo()
                    FragmentUiUtils.moveToAccountCreate(findNavController())
                },
                actionViewId = wantToGoViewId
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Whenever the header provider emits, the header is rebuilt.
                viewModel.headerProviderLiveData.observe(viewLifecycleOwner) {
                    initializeHeader()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.apiErrorFireEvent.observe(viewLifecycleOwner) {
                        binding.errorMessage.apply {
                            // A null value hides the message. A non-null value becomes the link
                            // behind the "here" text.
                            isVisible = it != null
                            if (it != null) {
                                setOnLinkClickListener(
                                    clickText = getString(R.string.app_common_error_here),
                                    link = it
                                )
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops unfinished work when a newer list arrives. The top
                    // margin applies only with more than one item, and the whole list is redrawn
                    // because it is replaced as a whole.
                    viewModel.wantToGoList.collectLatest {
                        binding.wantToGoList.setTopMargin((it.size > 1))
                        wantToGoListAdapter.collectionItemList = it
                        wantToGoListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.groupNewMessageWithTextFlow.collectLatest { groupHistoryWithText ->
                        groupHistoryWithText.forEach { messageWithText ->
                            messageWithText.groupDetail?.groupId?.let { groupId ->
                                val groupServerID = wantToGoListAdapter.collectionItemList.filter {
                                    it.groupId == groupId
                                }.flatMap {
                                    it.collectionList!!
                                }.maxByOrNull { it.serverId!! }?.serverId
                                // When the message's id differs, including when no item matches
                                // and the result is null, the group is marked as having new
                                // messages.
                                if (messageWithText.groupServerID != groupServerID) {
                                    wantToGoListAdapter.updateGroupNewMessages(groupId, true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
