/*
 * Shows the outing top screen: a RecyclerView of paged home sections, with a Compose header above
 * it that holds a notice and the my-station area. Attaching builds a wrapped context and the
 * fragment's component, and getContext and the layout inflater hand that wrapper out afterwards.
 * The view model loads its initial data only on a fresh create, not on recreation. onViewCreated
 * wires the section adapter, collects sections while the view is STARTED, registers a minute-tick
 * receiver on the activity and listens for navigation results; onDestroyView undoes the receiver
 * and binding, so the two must stay paired.
 */
package zallato.`fun`.myroute.view.fragment.spot

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.internal.Preconditions
import ui.binding.FragmentBrivoZoBinding
import fn.f_2
import fn.h_2
import fn.FragmentContextWrapper
import app.di5.FragmentComponent
import app.events.AnalyticsEvent
import app.ui8.ThemeAttrs.logViewWithLocation
import androidx.compose.ui.platform.ViewCompositionStrategy
import common.AnalyticsTracker
import r70.t_2
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.toyota.myroute.R
import app.compose.util.k2
import app.core2.PresenterFactory
import app.contents.viewmodel.HomeViewModel
import app.goout.ui.BrivoZoUiState
import app.auth2.BrivoZoNoticeSection
import app.goout.ui.EmptyBrivoZoState
import app.goout.ui.FacilityParcelCreator
import app.goout.ui.MyStationPanel
import app.goout.ui.StationStateSuccess
import app.goout.ui.SuccessBrivoZoState
import s2.i0_2
import runtime.snapshot.ComposerArguments
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.flags.FragmentGetContextFix
import app.core2.showImagePopupDialog
import app.ui8.ja_2
import app.fragment2.BrivoZoResultListener
import brivozo.BrivoZoTimeTickReceiver
import app.fragment2.BrivoZoCallback
import app.fragment2.BrivoZoContent
import app.core2.ClickUtils
import app.ui8.observeNavResult
import appsupport.MyStationNavigator
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.editor.WalkThroughAdapter
import app.editor.SectionPagingAdapter
import app.fragment2.BrivoZoSectionsCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import app.contents.viewmodel.MyStationLoadLambda
import app.coroutines.SpotEnqueteCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment

class BrivoZoFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; onViewCreated reads it with !! for that reason.
     */
    @JvmField
    var binding: FragmentBrivoZoBinding? = null

    /**
     * Built once by initComponentManager around super.getContext(). getContext returns it, and
     * onAttach(Activity) checks it against the new activity.
     */
    @JvmField
    var componentManager: ContextWrapper? = null

    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * once super.getContext() is null.
     */
    @JvmField
    var contextReady: Boolean = false

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a holder another thread
     * has fully published.
     */
    @Volatile
    @JvmField
    var componentHolder: f_2? = null

    /**
     * Recomputed in onResume only while fine location is denied; once it is granted, the last
     * value is kept.
     */
    @JvmField
    var showLocationRationale: Boolean = false

    /** The home's sections: the outing top's pages, which BrivoZoSectionsCollector hands on as they load. */
    @JvmField
    var sectionAdapter: SectionPagingAdapter? = null

    /** One collector a fragment, so that each start and each new view reuse its cached pages. */
    private val sectionsCollector = BrivoZoSectionsCollector(this)

    /** The walk-through cards' adapter, the first that the section list hands on (BrivoZoCallback kind 5). */
    @JvmField
    var walkThroughAdapter: WalkThroughAdapter? = null

    /**
     * Guards the one-time creation of componentHolder.
     */
    @JvmField
    val componentLock: Any = Object()

    /**
     * Lets both onAttach overloads call injectFragment while the injection itself happens once.
     */
    @JvmField
    var injected: Boolean = false

    val viewModel: HomeViewModel by viewModels()

    @JvmField
    val refreshTrigger = t_2.c(0)

    /**
     * Registered on the activity for TIME_TICK in onViewCreated and unregistered in onDestroyView.
     */
    @JvmField
    val timeTickReceiver = BrivoZoTimeTickReceiver(this, 0)

    /**
     * Created as a field initializer, so it is registered during construction, before the fragment
     * is created, as the Activity Result API requires. Kind 0 tells its listener which launcher
     * answered.
     */
    @JvmField
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), BrivoZoResultListener(this, 0))

    /**
     * Launched with POST_NOTIFICATIONS on each onViewCreated; its result reaches
     * BrivoZoResultListener with kind 1.
     */
    @JvmField
    val secondActivityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), BrivoZoResultListener(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wrapper has to exist before injection, because injectFragment reads the component
        // that is built on this fragment.
        initComponentManager()
        injectFragment()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // A second attach passes only if no wrapper exists yet, or the existing one matches this
        // activity; attaching to a different activity fails the check.
        Preconditions.checkState(
            componentManager == null || f_2.c(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        injectFragment()
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the inner null check stops two threads that both passed the
        // outer check from creating two holders.
        if (this.componentHolder == null) {
            synchronized(this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = f_2(this)
                }
            }
        }
        return componentHolder!!.a()
    }

    override fun getContext(): Context? {
        // Before attach this returns null unless contextReady is true; otherwise it makes sure the
        // wrapper exists and returns it instead of the plain context.
        if (super.getContext() == null && !this.contextReady) {
            return null
        }
        initComponentManager()
        return this.componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    // Content of the my-station area, chosen by the current state.
    fun renderUiState(state: StationStateSuccess, composer: i0_2, changed: Int) {
        // Flag bits 1–3 describe state and bits 4–6 describe this receiver. For example, with
        // changed = 0, a changed state gives 4 and an unchanged receiver adds 16, so dirty = 20.
        // Then 20 and 0x13 = 16, which is not 18, so the body runs.
        composer.startRestartGroup(-1096924644)
        var dirty: Int
        if ((changed and 6) == 0) {
            // Bit 8 of changed chooses changedInstance over f for comparing state.
            dirty = (if (if ((changed and 8) == 0) composer.f(state) else composer.changedInstance(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
        }
        // The second argument is false only when both slots read "unchanged" (2 | 16 = 18).
        if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
            // The empty and FacilityParcelCreator states emit empty groups, so nothing is drawn
            // for them.
            if (state is EmptyBrivoZoState) {
                composer.startReplaceGroup(1924446795)
                composer.endReplaceGroup()
            } else if (state == FacilityParcelCreator) {
                composer.startReplaceGroup(1924726105)
                composer.endReplaceGroup()
            } else {
                // Any other state type throws NoWhenBranchMatchedException, so this works as an
                // exhaustive when over the state.
                if (state !is SuccessBrivoZoState) {
                    composer.startReplaceGroup(-1877591483)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(1925090944)
                // The saved stations: this version's station content is the my-station panel; a tap opens the timetable.
                MyStationPanel(viewModel.uiStateFlow.value, Modifier.clickable { onTimetableClick(this) }, 0.0f, 1.0f, composer, 0)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda recomposes with the same state and the caller's flags with bit 1
            // set.
            scope.d = { c, _ -> renderUiState(state, c as i0_2, s2.h_2.Q(changed or 1)) }
        }
    }

    // Header column with the my-station area below it.
    fun renderScreen(changed: Int, composer: i0_2) {
        composer.startRestartGroup(1847284320)
        // Only the receiver is tracked here: 4 if it changed, 2 if not. The body can be skipped
        // only when (dirty and 3) is 2.
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.V(dirty and 1, (dirty and 3) != 2)) {
            val uiState = ja_2.b(viewModel.uiStateFlow, composer)
            val modifier = j3.l.d
            val columnPolicy = k1.w_2.a(k1.j_2.c, Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumn = j3.a_2.c(modifier, composer)
            val columnFactory = i4.h_2.b
            // Emits the column node: a new one while inserting, or the existing one when
            // recomposing. Its policy, locals, hash and modifier are then set on it in this order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            s2.h_2.M(columnPolicy, i4.h_2.f, composer)
            s2.h_2.M(columnLocals, i4.h_2.e, composer)
            s2.h_2.M(columnHash, i4.h_2.g, composer)
            s2.h_2.J(i4.h_2.h, composer)
            s2.h_2.M(materializedColumn, i4.h_2.d, composer)
            // The cast throws if the flow's value is not a BrivoZoUiState.
            j3.composeWith(composer) { BrivoZoNoticeSection(uiState.value as BrivoZoUiState) }
            // The same 20 goes to the box modifier and, at the end, to the call made with the
            // column modifier.
            val padding = 20f
            val boxModifier = k1.d_2.v(modifier, padding, 0.0f, 2)
            val boxPolicy = k1.p_2.d(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val materializedBox = j3.a_2.c(boxModifier, composer)
            val boxFactory = i4.h_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            s2.h_2.M(boxPolicy, i4.h_2.f, composer)
            s2.h_2.M(boxLocals, i4.h_2.e, composer)
            s2.h_2.M(boxHash, i4.h_2.g, composer)
            s2.h_2.J(i4.h_2.h, composer)
            s2.h_2.M(materializedBox, i4.h_2.d, composer)
            // Shifting by 3 moves the receiver bits into the slot renderUiState reads at 0x30.
            // dirty = 4 becomes 32 (changed), and dirty = 2 becomes 16 (unchanged). The state slot
            // is left at 0, so renderUiState compares the state itself.
            renderUiState((uiState.value as BrivoZoUiState).myStationState, composer, (dirty shl 3) and 0x70)
            // Closes the box; the second endNode below closes the column, so the order must mirror
            // the two startReusableNode calls.
            composer.endNode()
            k1.d_2.d(k2.e(modifier, padding), composer)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = { c, _ -> renderScreen(s2.h_2.Q(changed or 1), c as i0_2) }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A non-null bundle means recreation, so the initial load and questionnaire check are not
        // repeated.
        if (bundle == null) {
            viewModel.loadInitialData()
            viewModel.checkEnquete()
        }
        // The questionnaire: a start that qualifies loads the next question the user left unanswered, which the view
        // opens (SpotEnqueteCollector).
        lifecycleScope.launch { viewModel.eventFlow.collect { MyStationLoadLambda(viewModel, 4)(null) } }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val binding = FragmentBrivoZoBinding.inflate(layoutInflater, viewGroup)
        this.binding = binding
        val layout: FrameLayout = binding.getRoot()
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must unregister on the same activity that registerReceiver used in onViewCreated.
        requireActivity().unregisterReceiver(this.timeTickReceiver)
        this.binding = null
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(bundle)
        // Views inflated through this inflater receive FragmentContextWrapper rather than the bare
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentContextWrapper(onGetLayoutInflater, this))
    }

    override fun onResume() {
        super.onResume()
        // -1 is PackageManager.PERMISSION_DENIED.
        if (requireContext().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == -1) {
            this.showLocationRationale = shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
        }
        // Logged on every resume, not only the first.
        logViewWithLocation(AnalyticsEvent.APP_ODEKAKE_TOP)
        // The rating popup, when a start re-armed it for a user who qualifies.
        if (viewModel.shouldShowPopup()) findNavController().navigate(R.id.inAppReviewDialog)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val recyclerView = this.binding!!.recyclerView as RecyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        // The sections and their listeners: the walk-through's consent prompt and cards, the near-miss and shelter cards,
        // the saved scroll states, and the load states (the pull-to-refresh spinner).
        val sectionAdapter = SectionPagingAdapter(null, null, null)
        // The numeric second argument selects which behaviour each shared callback class performs.
        sectionAdapter.setOnLoadStateCallback(BrivoZoContent(this, 1, 0))
        sectionAdapter.setOnAddedCallback(BrivoZoCallback(this, 5))
        sectionAdapter.setOnRemovedCallback(BrivoZoCallback(this, 6))
        sectionAdapter.setOnBindCallback(BrivoZoCallback(this, 4))
        sectionAdapter.addLoadStateListener(BrivoZoCallback(this, 8))
        this.sectionAdapter = sectionAdapter
        recyclerView.adapter = sectionAdapter
        // repeatOnLifecycle cancels the collection on stop and restarts it on start. Because it is
        // tied to the view lifecycle, it ends when the view does.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { sectionsCollector(this) }
        }
        (this.binding!!.recyclerView as RecyclerView).setItemViewCacheSize(10)
        (this.binding!!.recyclerView as RecyclerView).setItemAnimator(null)
        // Requested on every view creation; the answer arrives through the listener with kind 1.
        this.secondActivityResultLauncher.launch("android.permission.POST_NOTIFICATIONS")
        viewModel.syncMemo()
        val activityContext: Context = requireActivity()
        val filter = IntentFilter("android.intent.action.TIME_TICK")
        // TIME_TICK fires once a minute and is delivered only to receivers registered at runtime,
        // which is why it is registered here rather than in the manifest.
        activityContext.registerReceiver(this.timeTickReceiver, filter)
        // ClickUtils wraps kind 9 so that rapid repeated taps are handled as a single click.
        ClickUtils.setSingleClickListener(this.binding!!.memoWriteButton, BrivoZoCallback(this, 9))
        // Each key is observed on the spotFragmentRenewal back-stack entry and has its own
        // callback kind. The LOCATION_FUNCTION_INDUCTION key matches the dialog shown by
        // showLocationInduction.
        observeNavResult(R.id.spotFragmentRenewal, "logout result", BrivoZoCallback(this, 10))
        observeNavResult(R.id.spotFragmentRenewal, "agreement_update_result_key", BrivoZoCallback(this, 12))
        observeNavResult(R.id.spotFragmentRenewal, "WALK_THROUGH_PUSH_RESULT", BrivoZoCallback(this, 13))
        observeNavResult(R.id.spotFragmentRenewal, "WALK_THROUGH_LOCATION_RESULT", BrivoZoCallback(this, 0))
        observeNavResult(R.id.spotFragmentRenewal, "LOCATION_FUNCTION_INDUCTION", BrivoZoCallback(this, 1))
        observeNavResult(R.id.spotFragmentRenewal, "PUSH_FUNCTION_INDUCTION", BrivoZoCallback(this, 2))
        observeNavResult(R.id.spotFragmentRenewal, "PAYMENTS_BACK_RESULT", BrivoZoCallback(this, 3))
        // Null memo events are dropped, and collection stops with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.memoEvent.filterNotNull().collect(SpotEnqueteCollector(this@BrivoZoFragment, 1)) }
        val composeView = this.binding!!.composeView as ComposeView
        // Disposes the composition with the view tree's lifecycle, so it does not outlive the
        // binding.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { ComposerArguments(BrivoZoContent(this, 2))(currentComposer, 0) }
    }

    fun showLocationInduction() {
        // The dialog is shown only when the view model allows the outing popup. Its answer returns
        // under resultKey to the observer registered in onViewCreated.
        if (viewModel.shouldShowOutingPopup()) {
            showImagePopupDialog(
                2131165793,
                this.getString(R.string.dialog_outing_top_location_function_induction_title),
                this.getString(R.string.dialog_outing_top_location_function_induction_contents),
                actionButtonIconResId = R.drawable.ic_common_spot,
                actionButton = this.getString(R.string.dialog_location_function_induction_action_button),
                cancelButton = this.getString(R.string.dialog_function_induction_cancel_button),
                resultKey = "LOCATION_FUNCTION_INDUCTION"
            )
        }
    }

    /** Location is now allowed: the sections, which depend on it, load again. */
    fun onLocationPermissionGranted() {
        refreshSections()
    }

    fun initComponentManager() {
        // The null check makes this idempotent: getContext, onAttach and later calls all reuse the
        // first wrapper.
        if (this.componentManager == null) {
            val context = super.getContext()
            this.componentManager = h_2(context, this)
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Runs once per instance. The component is read through generatedComponent() and must be a
     * FragmentComponent, or the cast throws.
     */
    fun injectFragment() {
        if (!this.injected) {
            this.injected = true
            generatedComponent() as FragmentComponent
        }
    }

    /**
     * Reloads the home. The section list's saved positions are cleared first, so stale scroll offsets are not shown with
     * the new sections.
     */
    fun refreshSections() {
        sectionAdapter?.clearSavedStates()
        sectionAdapter?.refresh()
        // The view model's home reload runs after the adapter refresh has been requested.
        viewModel.reloadHome()
    }

    companion object {
        /**
         * Static so that code holding only the fragment, such as the Compose click lambda, can
         * call it. Each call logs an analytics action with an empty parameter map, then navigates.
         */
        @JvmStatic
        fun onAddToMyStation(fragment: BrivoZoFragment) {
            AnalyticsTracker.action("tap_mystation_add", mapOf<String, Any>())
            MyStationNavigator.navigateToAdd(fragment)
        }

        @JvmStatic
        fun onTimetableClick(fragment: BrivoZoFragment) {
            AnalyticsTracker.action("tap_mystation_timetable", mapOf<String, Any>())
            MyStationNavigator.navigateToTimetable(fragment)
        }
    }
}
