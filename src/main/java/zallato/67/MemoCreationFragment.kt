/*
 * Hosts the memo create and edit screen. onCreateView inflates a layout of six ComposeViews into a
 * binding. onViewCreated fills each ComposeView with a composable bound to the shared
 * MemoCreationViewModel, and routes navigation results (the bottom sheet choice, a picked place,
 * override checks, group events) into that view model. The mode argument picks the analytics
 * event, decides whether linked places are composed, and decides whether the title and URL areas
 * move into one row. A lazily built ComponentManager, a wrapped context and a cloned inflater
 * support injection, and injectionDone makes onAttach resolve the component only once.
 */
package zallato.`67`

import android.content.ContextWrapper
import app.events.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.internal.Preconditions
import app.ui8.ThemeAttrs
import app.ui8.observeNavResult
import components.ComponentHolder
import androidx.compose.ui.platform.ViewCompositionStrategy
import content.AccountNoticeRepository
import content.listenForLimitAndLogin
import auth2.registerAuthResult as listenForLogin
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.memo.MemoCreationSelectInput
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fn.ComponentManager
import fn.FragmentContextWrapper
import app.memo.creation.MemoCreationFragmentArgs
import app.memo.creation.MemoNavEvent
import androidx.viewbinding.ViewBindings as ViewLookup
import app.core2.PresenterFactory
import app.core2.hideKeyboard
import app.ui7.TicketUsageQrUtils
import ui.binding.MapBottomSheetFragmentBinding
import app.coroutines.InitialInput
import app.coroutines.MemoCreationViewModel
import app.coroutines.UserInput
import zallato.`fun`.myroute.entity.PlaceInfo

class MemoCreationFragment : Fragment(), ComponentHolder {
    /**
     * Scoped to this fragment and created through the factory returned by
     * defaultViewModelProviderFactory below.
     */
    val viewModelLazy: MemoCreationViewModel by viewModels()
    val navArgsLazy: MemoCreationFragmentArgs by navArgs()
    
    val bottomSheetItems = listOf(
        BottomSheetItem(
            R.drawable.ic_common_camera,
            R.string.media_input_tab_item_take_picture_text,
        ),
        BottomSheetItem(
            R.drawable.ic_common_album,
            R.string.media_input_tab_item_image_select_text,
        ),
    )
    /**
     * Created in onCreate. Its callback hands picked images to viewModelLazy.addImages, and
     * onViewCreated forwards bottom sheet choices to its select.
     */
    lateinit var imagePicker: AccountNoticeRepository
    /**
     * Nullable so that onDestroyView can drop it. The !! reads in onViewCreated rely on
     * onCreateView having set it first.
     */
    var binding: MapBottomSheetFragmentBinding? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_memo_creation, container, false)
        
        // Each lookup throws with the resource name if the layout lacks that ID, so a layout
        // mismatch fails here.
        val composeView1 = ViewLookup.findChildViewById(view, R.id.composeView) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.composeView))
        val composeView2 = ViewLookup.findChildViewById(view, R.id.imageArea) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageArea))
        val composeView3 = ViewLookup.findChildViewById(view, R.id.noteArea) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.noteArea))
        val composeView4 = ViewLookup.findChildViewById(view, R.id.placesArea) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.placesArea))
        val composeView5 = ViewLookup.findChildViewById(view, R.id.titleArea) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleArea))
        val composeView6 = ViewLookup.findChildViewById(view, R.id.urlArea) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.urlArea))
        val linearLayout1 = ViewLookup.findChildViewById(view, R.id.urlPlacesTitleArea) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.urlPlacesTitleArea))
        
        // The root is cast to LinearLayout, so a layout with a different root type throws a
        // ClassCastException at this point.
        binding = MapBottomSheetFragmentBinding((view as LinearLayout),
            composeView1,
            composeView2,
            composeView3,
            composeView4,
            composeView5,
            composeView6,
            linearLayout1,
            5)
        
        // This is the same object as the binding root.
        return view
    }
    
    
    companion object {
        /**
         * Returns true when any of the title, the image list or the note is non-empty. The URL
         * input and linked places are not checked. For example, an empty title and note with one
         * image gives true.
         */
        @JvmStatic
        fun hasUnsavedContent(fragment: MemoCreationFragment): Boolean {
            val inputTitle = fragment.viewModelLazy.uiState.value.inputtingTitle.isNotEmpty()
            val inputImageUrls = fragment.viewModelLazy.imageUrls.value.isNotEmpty()
            val inputNote = fragment.viewModelLazy.uiState.value.inputtingNote.isNotEmpty()
            return inputTitle || inputImageUrls || inputNote
        }
    }

    /**
     * super.onAttach(context) can also call the onAttach(Activity) overload below, which runs the
     * same setup. The injectionDone check keeps the component from being resolved a second time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        if (!injectionDone) {
            injectionDone = true
            // resolves this fragment's injector
            component() as MemoNavEvent
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Built in onCreate so it already exists when onViewCreated routes bottom sheet picks to
        // it. It uses the host activity's result registry.
        imagePicker = AccountNoticeRepository(requireActivity(), requireContext(), requireActivity().activityResultRegistry) { images ->
            viewModelLazy.addImages(images)
        }
        // Registered as an observer so it receives this fragment's lifecycle events.
        lifecycle.addObserver(imagePicker)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy.
        binding = null
    }

    /**
     * viewModels() uses this getter, so the view model is created by the factory that
     * PresenterFactory.createPresenter builds around the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the view event again.
        when (navArgsLazy.mode) {
            MemoCreationSelectInput.CREATE_MEMO -> {
                ThemeAttrs.logViewWithLocation(AnalyticsEvent.MEMO_ADD)
            }
            MemoCreationSelectInput.EDIT_MEMO -> {
                ThemeAttrs.logViewWithLocation(AnalyticsEvent.MEMO_EDIT)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // On stop, a UserInput search keyword is replaced by an InitialInput that keeps the same
        // urlString. Any other kind of value is left unchanged.
        viewModelLazy.searchKeyword.value.let {
            if (it is UserInput) viewModelLazy.searchKeyword.value = InitialInput(it.urlString)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.composeView as ComposeView).apply {
            // Each ComposeView disposes its composition when the view tree's lifecycle is
            // destroyed, which follows the view lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MemoCreationTopBar(viewModel = viewModelLazy)
            }
        }
        
        (binding!!.urlArea as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UrlInputArea(viewModel = viewModelLazy)
            }
        }
        
        (binding!!.titleArea as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TitleInputArea(viewModel = viewModelLazy)
            }
        }
        
        (binding!!.noteArea as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NoteInputArea(viewModel = viewModelLazy)
            }
        }
        
        // The linked-places area is composed only in create mode. In edit mode placesArea is left
        // without content.
        if (navArgsLazy.mode == MemoCreationSelectInput.CREATE_MEMO) {
            (binding!!.placesArea as ComposeView).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    LinkedPlacesArea(viewModel = viewModelLazy)
                }
            }
        }
        
        (binding!!.imageArea as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MemoImageArea(viewModel = viewModelLazy)
            }
        }
        
        // Each result is tied to the memoCreation destination under its key. Here the item chosen
        // in the bottom sheet goes to imagePicker.select.
        observeNavResult(R.id.memoCreation, "bottom_sheet_result") { result: BottomSheetItem ->
            imagePicker.select(result)
        }
        
        when (navArgsLazy.mode) {
            MemoCreationSelectInput.CREATE_MEMO -> {}
            
            // In edit mode the title area and then the URL area become the only children of
            // urlPlacesTitleArea.
            MemoCreationSelectInput.EDIT_MEMO -> {
                (binding!!.urlPlacesTitleArea as LinearLayout).apply {
                    // Clearing the row first detaches its current children, because addView
                    // requires a view that has no parent.
                    removeAllViews()
                    addView(binding!!.titleArea as ComposeView)
                    addView(binding!!.urlArea as ComposeView)
                }
            }
        }
        
        // Coroutines started in the view lifecycle scope are cancelled when the view is destroyed.
        // Each navigateBack emission pops the back stack.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelLazy.navigateBack.collect { findNavController().popBackStack() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Linked places, groups and the summary are each loaded in a separate coroutine tied
            // to the view lifecycle.
            viewModelLazy.loadLinkedPlaces()
        }
        
        observeNavResult(R.id.memoCreation,
            "PeltaRiaResult") { result: PlaceInfo -> viewModelLazy.addLinkedPlace(result) }
        observeNavResult(R.id.memoCreation,
            "check_override_result_key") { result: Boolean -> viewModelLazy.onOverrideChecked(result) }
        observeNavResult(R.id.memoCreation,
            "check_override_save_result_key") { result: Boolean -> viewModelLazy.onOverrideSaveChecked(result) }

        observeNavResult(R.id.memoCreation,
            "GroupCreated") { result: String -> viewModelLazy.onGroupCreated(result) }
        
        // The login result is observed with an empty handler.
        listenForLogin(R.id.memoCreation) { }

        // The final lambda calls viewModelLazy.retrySave().
        listenForLimitAndLogin(
            R.id.memoCreation,
            requireContext(),
            this,
            this) { viewModelLazy.retrySave() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModelLazy.loadGroups()
        }
        
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelLazy.loadSummary()
        }
    }
    
    /**
     * Created once by initComponentManager and returned by getContext in place of the host
     * context.
     */
    var componentManager: ContextWrapper? = null
    
    /**
     * Set from TicketUsageQrUtils.isContextFixDisabled. When it is true, getContext returns the
     * wrapper even if no host context is attached.
     */
    var injected = false
    
    override fun getContext(): Context? {
        // Returns null only when there is no host context and injected is false. Otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !injected) return null
        initComponentManager()
        return componentManager
    }
    
    /**
     * Volatile together with componentLock forms double-checked locking, so concurrent first calls
     * build a single ComponentManager.
     */
    @Volatile
    var generatedComponent: ComponentManager? = null
    
    val componentLock = Object()
    
    override fun component(): Any {
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) generatedComponent = ComponentManager(this)
            }
        }
        // Cannot be null at this point, because the block above assigns it whenever it was null.
        return generatedComponent!!.component()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone inflates with a FragmentContextWrapper, so views inflated for this fragment
        // get the wrapped context.
        return layoutInflater.cloneInContext(FragmentContextWrapper(layoutInflater, this))
    }
    
    /**
     * Set before the first component() call in either onAttach overload, so each instance resolves
     * the component at most once.
     */
    var injectionDone = false
    
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // The first attach passes because componentManager is still null. A later attach must
        // reach the same activity the wrapper was built for, or checkState throws.
        Preconditions.checkState(
            componentManager == null || ComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentManager()
        if (!injectionDone) {
            injectionDone = true
            // resolves this fragment's injector
            component() as MemoNavEvent
        }
    }
    
    /**
     * The wrapper is built only once. Later calls keep the first wrapper even if
     * super.getContext() returns something else.
     */
    fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(super.getContext(), this)
            // Computed from the same host context at the moment the wrapper is built.
            injected = TicketUsageQrUtils.isContextFixDisabled(super.getContext())
        }
    }
    
    /**
     * Each call registers a "GROUP" result observer, hides the keyboard, and saves the given list
     * on the main dispatcher.
     */
    fun submitGroups(linkPlaces: List<*>) {
        observeNavResult(R.id.memoCreation,
            "GROUP") { result: List<String> -> viewModelLazy.onGroupSelected(result) }

        hideKeyboard()
        // Runs in the fragment's lifecycle scope, not the view's, so the save outlives view
        // destruction until the fragment itself is destroyed.
        this.lifecycleScope.launch(Dispatchers.Main) { viewModelLazy.saveGroups(linkPlaces) }
    }
}
