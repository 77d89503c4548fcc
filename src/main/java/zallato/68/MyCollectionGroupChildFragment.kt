package zallato.`fun`.myroute.view.fragment.mycollection

import android.app.Activity
import android.content.Context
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
import dagger.hilt.internal.Preconditions
import app.ui8.observeNavResult
import componentholder.ComponentHolder
import fn.ComponentManager
import fn.FragmentContextWrapper
import databinding.FragmentMyCollectionGroupChildBinding
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.mycollection.MyCollectionGroupChildFragmentArgs
import mycollection.MyCollectionGroupChildFragmentInjector
import app.core2.PresenterFactory
import app.recycler.drag.SwipeRevealCallback
import viewsupport.GetContextFix
import viewsupport.setOnSingleClickListener

/**
 * コレクションのグループ子リストフラグメント
 */
class MyCollectionGroupChildFragment : Fragment(), ComponentHolder {
    private var _binding: FragmentMyCollectionGroupChildBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var groupChildAdapter: CollectionAdapter

    private var contextWrapper: FragmentContextWrapper? = null
    private var contextFixDisabled = false

    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    private val args: MyCollectionGroupChildFragmentArgs by navArgs()
    private val childViewModel: GroupEditViewModel by viewModels()
    /**
     * This model is scoped to the navigation graph entry, so other destinations in that graph
     * share the same instance.
     */
    private val groupViewModel: MemoListViewModel by navGraphViewModels(R.id.myCollectionGroupChild) {
        defaultViewModelProviderFactory
    }

    private var swipeCallback = SwipeRevealCallback()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContext()
        // Both onAttach overloads can run on one attach, so this flag keeps the component lookup
        // and cast to a single call.
        if (!injected) {
            injected = true
            component() as MyCollectionGroupChildFragmentInjector
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A retained fragment reattached to a different activity would keep a wrapper around the
        // old one, so this fails fast instead.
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
     * Double-checked locking with the volatile field creates one ComponentManager per fragment,
     * even when several threads call this at once.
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

    override fun getContext(): Context? {
        // When detached, this returns null unless the fix is disabled; in that case it falls
        // through and returns the wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeContext()
        return contextWrapper
    }

    /**
     * The default factory is wrapped, and groupViewModel's factory lambda also goes through this
     * getter.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    private fun initializeContext() {
        // The wrapper and the fix flag are set on the first call only and then kept for the
        // fragment's lifetime.
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            contextFixDisabled = GetContextFix.isDisabled(super.getContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyCollectionGroupChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared so the destroyed view tree is not held past onDestroyView.
        _binding = null
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the wrapper context instead of the raw activity
        // context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the list reloads after the user returns from another
        // screen.
        childViewModel.fetchCollections()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
        }

        binding.titleBar.run {
            // The composition is disposed with the view lifecycle, matching the binding's
            // lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
        }

        viewLifecycleOwner.lifecycleScope.launch {
        }

        viewLifecycleOwner.lifecycleScope.launch {
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        observeNavResult(
            R.id.myCollectionGroupChild,
            "alert_dialog_result") {
        }

        // スワイプ設定
        swipeCallback = SwipeRevealCallback().apply {
            // The reveal width is a quarter of the screen width, for example 1080 px wide gives
            // 270 px.
            revealWidth = resources.displayMetrics.widthPixels.toFloat() / 4f
            recyclerView = binding.mycollectionList
            onSwipeListener = {
            }
        }
        ItemTouchHelper(swipeCallback).apply {
            attachToRecyclerView(null) // Reset
            attachToRecyclerView(binding.mycollectionList)
        }
        // Returning false leaves touches unconsumed, so scrolling and the ItemTouchHelper still
        // receive them.
        binding.mycollectionList.setOnTouchListener { _, _ ->
            false
        }

        observeNavResult(
            R.id.myCollectionGroupChild,
            "GROUP") {
        }

        observeNavResult(
            R.id.myCollectionGroupChild,
            "GroupCreated") {
        }

        with(binding) {
            addGroupToItem.setOnSingleClickListener {
            }

            btnListItemDelete.setOnSingleClickListener {
            }

            viewOnMapButton.setOnSingleClickListener {
            }
        }

        // コレクションリスト
        groupChildAdapter = CollectionAdapter(DiffCallback).apply {
            // Each new view starts with an empty selection.
            selectedItems = mutableListOf()

            itemClickListener = { _, _ ->
            }

            onMemoClick = {
            }

            onSpotClick = {
            }
        }

        // This seeds the adapter with the list snapshot held when the view is created.
        groupChildAdapter.submitList(childViewModel.groupMembers.value)

        with(binding.mycollectionList) {
            layoutManager = LinearLayoutManager(context)
            adapter = groupChildAdapter
        }

        with(binding.emptyView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
            }
        }

        // The insets are returned unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }

        viewLifecycleOwner.lifecycleScope.launch {
        }
    }
}
