package zallato.`fun`.myroute.view.fragment.spot

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.y0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.m_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appsupport.MyStationNavigator
import appsupport.TopSpotDirections
import appsupport.WalkThroughPages
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.play.core.review.ReviewManager
import composeadapter.ComposeHeaderAdapter
import ui.binding.FragmentBrivoZoBinding
import datasource.DataSource
import di.BrivoZoFragmentComponent
import fn.f_2
import fn.h_2
import app.ui8.FragmentResults
import fragmentsupport.ThemeColors
import app.callbacks2.b_2
import app.ui.compose4.s1_2
import app.callbacks3.y2_2
import java.util.HashMap
import jp.co.toyota.myroute.R
import app.compose.util.j_2
import app.compose.util.k2
import app.compose.util.p_2
import app.analytics2.KarteClient
import karteevents.KarteScreen
import kotlin.collections.w_2
import kotlin.reflect.KFunction
import mystation.ErrorState
import mystation.LocationOffState
import mystation.LoadingState
import mystation.MyStationState
import mystation.MyStationUiState
import mystation.MyStationViews
import mystation.NoStationState
import mystation.StationState
import mystationheader.SpotHeader
import o70.j0
import permissions.LocationPermission
import r70.t_2
import restartlambdas.RestartLambda
import resultlisteners.DefaultResultListener
import reviewflow.ReviewCompleteListener
import runtime.snapshot.i0_2
import runtime.snapshot.l
import sectionlist.SectionListAdapter
import app.editor.WalkThroughAdapter
import sharedlambdas.FactoryProducer
import sharedlambdas.LazyOwnerLambda
import sharedlambdas.OwnerProducer
import sharedlambdas.SpotBackPressedCallback
import sharedlambdas.SpotClickLambda
import sharedlambdas.SpotScrollListener
import spotfunctions.SpotSelectionLambda
import spotvalues.SpotValueLambda
import spotviewmodel.BrivoZoViewModel
import brivozo.BrivoZoAction
import brivozo.BrivoZoCollector
import brivozo.BrivoZoContentLambda
import brivozo.BrivoZoFragmentInjector
import brivozo.BrivoZoRefreshListener
import brivozo.BrivoZoResultCallback
import brivozo.BrivoZoScreenContent
import brivozo.BrivoZoTimeTickReceiver
import app.lifecycle.ext.b1_2
import app.lifecycle.ext.i1_2
import app.hilt.ext.s_2
import uisupport.Analytics
import uisupport.ClickThrottle
import app.core2.showImagePopupDialog
import app.ui7.ld_2
import app.ui7.ne_2
import app.core2.s6_2
import app.core2.v8_2
import app.ui8.ja_2
import app.ui8.pa_2

class BrivoZoFragment : Fragment(), b_2 {
    @JvmField
    var binding: FragmentBrivoZoBinding? = null
    lateinit var sectionListAdapter: SectionListAdapter
    lateinit var walkThroughAdapter: WalkThroughAdapter
    lateinit var karteClient: KarteClient
    lateinit var dataSource: DataSource

    @JvmField
    var componentManager: h_2? = null

    @JvmField
    var contextReady: Boolean = false

    @Volatile
    @JvmField
    var componentHolder: f_2? = null

    @JvmField
    var showLocationRationale: Boolean = false

    @JvmField
    val componentLock: Any = Object()

    @JvmField
    var injected: Boolean = false

    @JvmField
    val viewModelLazy = run {
        val ownerProducer = OwnerProducer(this, 25)
        // LazyThreadSafetyMode.NONE: the view model lazy is unsynchronized and must only be read
        // from one thread.
        val lazy = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(ownerProducer, 26))
        s_2.b(
            this,
            BrivoZoViewModel::class,
            LazyOwnerLambda(lazy, 22),
            LazyOwnerLambda(lazy, 23),
            FactoryProducer(11, this, lazy)
        )
    }

    @JvmField
    val refreshTrigger = t_2.c(0)

    @JvmField
    val timeTickReceiver = BrivoZoTimeTickReceiver(this, 0)

    /**
     * registerForActivityResult is called while the fragment is being constructed, as the Activity
     * Result API requires registration before the fragment starts.
     */
    @JvmField
    val activityResultLauncher = registerForActivityResult(y0_2(4), BrivoZoResultCallback(this, 0))

    @JvmField
    val secondActivityResultLauncher = registerForActivityResult(y0_2(4), BrivoZoResultCallback(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectFragment()
    }

    /**
     * Both onAttach overloads run initComponentManager and injectFragment, so both must stay
     * idempotent; the injected flag and the null check on componentManager make repeated calls
     * harmless.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // Fails when componentManager was already built for a different activity, so a fragment
        // re-attached to a new host is rejected rather than keeping the old one.
        pa_2.a(
            componentManager == null || f_2.c(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        injectFragment()
    }

    override fun a(): Any {
        // Double-checked creation: componentHolder is @Volatile so a thread that skips the lock
        // sees a fully built holder, and componentLock ensures only one holder is ever created.
        if (this.componentHolder == null) {
            synchronized(this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = f_2(this)
                }
            }
        }
        return componentHolder!!.a()
    }

    /**
     * Returns null only while the host context is absent and contextReady is false; otherwise
     * callers get componentManager rather than the plain host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !this.contextReady) {
            return null
        }
        initComponentManager()
        return this.componentManager
    }

    override fun getDefaultViewModelProviderFactory(): i1_2 {
        return s6_2.a(this, super.getDefaultViewModelProviderFactory())
    }

    // Content of the my-station area, chosen by the current state.
    fun renderUiState(state: MyStationState, composer: i0_2, changed: Int) {
        composer.h0(-1096924644)
        var dirty: Int
        // Bits 0x6 of changed carry the state parameter, bits 0x30 carry this. When the caller
        // left them unset, 4/32 mean "changed" and 2/16 mean "same". For example, changed = 0 with
        // neither value changed gives dirty = 2 or 16 = 18.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        // The body is skipped only when dirty and 0x13 equals 18, meaning both parameters are
        // unchanged and bit 1 is clear; any other value forces the branch to run.
        if (composer.V(dirty and 1, (dirty and 0x13) != 18)) {
            val isLocationOff = state == LocationOffState
            // The composer returns l.a from an empty remembered slot, so the comparisons below
            // tell "never stored" apart from a stored lambda.
            val empty = l.a
            if (isLocationOff) {
                // Each branch opens its own group key and closes it with t(), so switching state
                // never reuses another branch's remembered slots.
                composer.f0(1924220650)
                val firstChanged = composer.h(this)
                // Reuses the remembered lambda unless this changed, so the child sees the same
                // instance across recompositions.
                var first = composer.Q()
                if (firstChanged || first === empty) {
                    first = SpotClickLambda(this, 7)
                    composer.q0(first)
                }
                val onPrimaryClick = first as KFunction<*> as Function0<Unit>
                val secondChanged = composer.h(this)
                var second = composer.Q()
                if (secondChanged || second === empty) {
                    second = SpotClickLambda(this, 8)
                    composer.q0(second)
                }
                MyStationViews.LocationOffContent(
                    onPrimaryClick,
                    second as KFunction<*> as Function0<Unit>,
                    null,
                    composer,
                    0
                )
                composer.t()
            } else if (state == NoStationState) {
                composer.f0(1924446795)
                val firstChanged = composer.h(this)
                var first = composer.Q()
                if (firstChanged || first === empty) {
                    first = SpotClickLambda(this, 9)
                    composer.q0(first)
                }
                val onPrimaryClick = first as KFunction<*> as Function0<Unit>
                val secondChanged = composer.h(this)
                var second = composer.Q()
                if (secondChanged || second === empty) {
                    second = SpotClickLambda(this, 10)
                    composer.q0(second)
                }
                val onSecondaryClick = second as KFunction<*> as Function0<Unit>
                val viewModel = getViewModel()
                val thirdChanged = composer.h(viewModel)
                var third = composer.Q()
                if (thirdChanged || third === empty) {
                    third = SpotClickLambda(viewModel)
                    composer.q0(third)
                }
                MyStationViews.NoStationContent(
                    onPrimaryClick,
                    onSecondaryClick,
                    third as KFunction<*> as Function0<Unit>,
                    null,
                    composer,
                    0
                )
                composer.t()
            } else if (state == LoadingState) {
                // Loading draws nothing, but it still opens and closes a group to keep the group
                // structure balanced.
                composer.f0(1924726105)
                composer.t()
            } else if (state is ErrorState) {
                composer.f0(1924816997)
                val firstChanged = composer.h(this)
                var first = composer.Q()
                if (firstChanged || first === empty) {
                    first = SpotClickLambda(this, 12)
                    composer.q0(first)
                }
                val onPrimaryClick = first as KFunction<*> as Function0<Unit>
                val secondChanged = composer.h(this)
                var second = composer.Q()
                if (secondChanged || second === empty) {
                    second = SpotClickLambda(this, 13)
                    composer.q0(second)
                }
                MyStationViews.ErrorContent(
                    state,
                    null,
                    onPrimaryClick,
                    second as KFunction<*> as Function0<Unit>,
                    composer,
                    0,
                    2
                )
                composer.t()
            } else {
                if (state !is StationState) {
                    // The group is closed before throwing so the composer is left balanced. Any
                    // state type not listed here ends in NoWhenBranchMatchedException.
                    composer.f0(-1877591483)
                    composer.t()
                    throw NoWhenBranchMatchedException()
                }
                composer.f0(1925090944)
                val firstChanged = composer.h(this)
                var first = composer.Q()
                if (firstChanged || first === empty) {
                    first = SpotClickLambda(this, 14)
                    composer.q0(first)
                }
                val onPrimaryClick = first as KFunction<*> as Function0<Unit>
                val secondChanged = composer.h(this)
                var second = composer.Q()
                if (secondChanged || second === empty) {
                    second = SpotClickLambda(this, 15)
                    composer.q0(second)
                }
                val onSecondaryClick = second as KFunction<*> as Function0<Unit>
                val thirdChanged = composer.h(this)
                var third = composer.Q()
                if (thirdChanged || third === empty) {
                    third = SpotSelectionLambda(this, 4)
                    composer.q0(third)
                }
                val onFirstSelection = third as KFunction<*> as Function2<Any?, Any?, Unit>
                val fourthChanged = composer.h(this)
                var fourth = composer.Q()
                if (fourthChanged || fourth === empty) {
                    fourth = SpotSelectionLambda(this, 5)
                    composer.q0(fourth)
                }
                val onSecondSelection = fourth as KFunction<*> as Function2<Any?, Any?, Unit>
                val fifthChanged = composer.h(this)
                var fifth = composer.Q()
                if (fifthChanged || fifth === empty) {
                    fifth = SpotValueLambda(this, 4)
                    composer.q0(fifth)
                }
                val onFirstValue = fifth as KFunction<*> as Function1<Any?, Unit>
                val sixthChanged = composer.h(this)
                var sixth = composer.Q()
                if (sixthChanged || sixth === empty) {
                    sixth = SpotValueLambda(this, 5)
                    composer.q0(sixth)
                }
                MyStationViews.StationContent(
                    state,
                    onPrimaryClick,
                    onSecondaryClick,
                    onFirstSelection,
                    onSecondSelection,
                    onFirstValue,
                    sixth as KFunction<*> as Function1<Any?, Unit>,
                    null,
                    composer,
                    0
                )
                composer.t()
            }
        } else {
            composer.Y()
        }
        // Registers a restart with the same state and changed, so this block can recompose on its
        // own without rerunning the caller.
        val scope = composer.u()
        if (scope != null) {
            scope.h(RestartLambda(this, state, changed, 6))
        }
    }

    // Header column with the my-station area below it.
    fun renderScreen(changed: Int, composer: i0_2) {
        composer.h0(1847284320)
        // Only this is tracked here. It is skipped when dirty and 3 equals 2 (unchanged) and bit 0
        // is clear.
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.V(dirty and 1, (dirty and 3) != 2)) {
            val uiState = ja_2.b(getViewModel().getUiState(), composer)
            val backgroundColor = ThemeColors.background(s1_2.C(composer))
            val modifier = j3.l.d
            val columnModifier = c1.n_2.h(backgroundColor, modifier)
            val columnPolicy = k1.w_2.a(j_2.c, j3.b_2.m, composer, 0)
            val columnHash = s2.h_2.B(composer).hashCode()
            val columnLocals = composer.A()
            val materializedColumn = j3.a_2.c(columnModifier, composer)
            val columnFactory = i4.h_2.b()
            // Node emission: a new node is created with its factory while inserting, otherwise the
            // existing one is reused. Policy, locals, hash and modifier are then written in this
            // fixed order.
            composer.j0()
            if (composer.E()) {
                composer.k(columnFactory)
            } else {
                composer.t0()
            }
            s2.h_2.M(columnPolicy, i4.h_2.d(), composer)
            s2.h_2.M(columnLocals, i4.h_2.f(), composer)
            s2.h_2.M(columnHash, i4.h_2.c(), composer)
            s2.h_2.J(i4.h_2.a(), composer)
            s2.h_2.M(materializedColumn, i4.h_2.e(), composer)
            SpotHeader.Content(uiState.value as MyStationUiState, null, composer, 0)
            // The same 20f goes to the box modifier and to the trailing spacer below.
            val padding = 20f
            val boxModifier = k1.d_2.v(modifier, padding, 0.0f, 2)
            val boxPolicy = p_2.d(j3.b_2.a, false)
            val boxHash = s2.h_2.B(composer).hashCode()
            val boxLocals = composer.A()
            val materializedBox = j3.a_2.c(boxModifier, composer)
            val boxFactory = i4.h_2.b()
            composer.j0()
            if (composer.E()) {
                composer.k(boxFactory)
            } else {
                composer.t0()
            }
            s2.h_2.M(boxPolicy, i4.h_2.d(), composer)
            s2.h_2.M(boxLocals, i4.h_2.f(), composer)
            s2.h_2.M(boxHash, i4.h_2.c(), composer)
            s2.h_2.J(i4.h_2.a(), composer)
            s2.h_2.M(materializedBox, i4.h_2.e(), composer)
            // Shifting by 3 moves this's bits from 0x6 into 0x30, which is renderUiState's slot
            // for this. For example, dirty = 4 becomes 32, meaning "changed". State bits stay 0,
            // so renderUiState compares the state itself.
            renderUiState((uiState.value as MyStationUiState).getContentState(), composer, (dirty shl 3) and 0x70)
            // The first s() closes the box and the second, after the spacer, closes the column.
            // Their order must match the two j0() calls.
            composer.s()
            k1.d_2.d(k2.e(modifier, padding), composer)
            composer.s()
        } else {
            composer.Y()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.h(BrivoZoContentLambda(this, changed))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The view model is initialized only on a fresh creation; a fragment restored from a saved
        // bundle leaves it as it is.
        if (bundle == null) {
            getViewModel().initialize()
        }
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
        // Pairs with the activity-level registration in onViewCreated. Each new view registers
        // again, so each destroyed view must unregister.
        requireActivity().unregisterReceiver(this.timeTickReceiver)
        // From here binding is null, and any binding!! access until the next onCreateView throws.
        this.binding = null
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(bundle)
        // Inflated views receive a context wrapping this fragment instead of the bare inflater
        // context.
        return onGetLayoutInflater.cloneInContext(h_2(onGetLayoutInflater, this))
    }

    override fun onResume() {
        super.onResume()
        // -1 is PackageManager.PERMISSION_DENIED. The rationale flag is refreshed only while fine
        // location is denied and otherwise keeps its last value.
        if (requireContext().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == -1) {
            this.showLocationRationale = LocationPermission.shouldShowRationale(requireActivity())
        }
        updateWalkThrough()
        this.karteClient.trackView(KarteScreen.APP_ODEKAKE_TOP)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Saved scroll states are pushed into the view model before the section adapter below
        // reads them, so the adapter starts from the restored positions.
        val backStackEntry = v8_2.a(this).c()
        if (backStackEntry != null) {
            val savedStateHandle = backStackEntry.b()
            if (savedStateHandle != null) {
                val savedScrollStates: HashMap<*, *>? = savedStateHandle.b("scrollStates")
                if (savedScrollStates != null) {
                    getViewModel().getScrollStates().j(savedScrollStates)
                }
            }
        }
        val headerContent = c3.h_2.c(306186610, BrivoZoContentLambda(this, 0, 0.toByte()))
        val headerAdapter = ComposeHeaderAdapter(headerContent)
        val scrollStates = getViewModel().getScrollStates().d() as HashMap<*, *>?
        val initialPosition = getViewModel().getInitialPosition().d() as Int?
        val viewModel = getViewModel()
        val sectionCallback = SpotValueLambda(viewModel)
        // The adapter is seeded with the current scroll states and initial position, either of
        // which may be null.
        val uVar = SectionListAdapter(scrollStates, initialPosition, sectionCallback)
        uVar.setOnSpotClickListener(BrivoZoAction(this, 4))
        uVar.setOnHeaderClickListener(BrivoZoContentLambda(this, 1, 0.toByte()))
        uVar.setOnMoreClickListener(BrivoZoAction(this, 5))
        uVar.setOnFavoriteClickListener(BrivoZoAction(this, 6))
        uVar.setOnRetryClickListener(BrivoZoAction(this, 7))
        this.sectionListAdapter = uVar
        uVar.setOnScrollChangedListener(BrivoZoAction(this, 8))
        val recyclerView = this.binding!!.recyclerView as RecyclerView
        recyclerView.getContext()
        recyclerView.setLayoutManager(LinearLayoutManager(1))
        val adapters = arrayOf(headerAdapter, this.sectionListAdapter)
        // The header adapter comes first, so the compose header is always the top item.
        recyclerView.setAdapter(m_2(*adapters))
        (this.binding!!.recyclerView as RecyclerView).setItemViewCacheSize(10)
        (this.binding!!.recyclerView as RecyclerView).setItemAnimator(null)
        // Every collector is launched against viewLifecycleOwner, so collection is tied to this
        // view's lifecycle.
        j0.q(b1_2.i(viewLifecycleOwner), null, null, BrivoZoCollector(this, null, 0), 3)
        j0.q(b1_2.i(viewLifecycleOwner), null, null, BrivoZoCollector(this, null, 2), 3)
        j0.q(b1_2.i(viewLifecycleOwner), null, null, BrivoZoCollector(this, null, 4), 3)
        j0.q(b1_2.i(viewLifecycleOwner), null, null, BrivoZoCollector(this, null, 6), 3)
        j0.q(b1_2.i(viewLifecycleOwner), null, null, BrivoZoCollector(this, null, 8), 3)
        j0.q(b1_2.i(viewLifecycleOwner), null, null, BrivoZoCollector(this, null, 10), 3)
        val memoWriteButton = this.binding!!.memoWriteButton as ExtendedFloatingActionButton
        ClickThrottle.setOnClick(memoWriteButton, BrivoZoAction(this, 9))
        (this.binding!!.recyclerView as RecyclerView).j(SpotScrollListener(this, 3))
        (this.binding!!.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(BrivoZoRefreshListener(this))
        // The notification permission is requested on every view creation. The result goes to the
        // second launcher's callback.
        this.secondActivityResultLauncher.b("android.permission.POST_NOTIFICATIONS")
        getViewModel().start()
        FragmentResults.setResultListener(this, R.id.spotFragmentRenewal, "logout result", BrivoZoAction(this, 10))
        DefaultResultListener.setResultListener(this, R.id.spotFragmentRenewal, BrivoZoAction(this, 11))
        FragmentResults.setResultListener(this, R.id.spotFragmentRenewal, "agreement_update_result_key", BrivoZoAction(this, 12))
        val activityContext: Context = requireActivity()
        val filter = IntentFilter("android.intent.action.TIME_TICK")
        activityContext.registerReceiver(this.timeTickReceiver, filter)
        FragmentResults.setResultListener(this, R.id.spotFragmentRenewal, "WALK_THROUGH_PUSH_RESULT", BrivoZoAction(this, 13))
        // These keys must match the request keys used elsewhere; for example,
        // "LOCATION_FUNCTION_INDUCTION" is passed to showImagePopupDialog in
        // showLocationInduction.
        FragmentResults.setResultListener(this, R.id.spotFragmentRenewal, "WALK_THROUGH_LOCATION_RESULT", BrivoZoAction(this, 0))
        FragmentResults.setResultListener(this, R.id.spotFragmentRenewal, "LOCATION_FUNCTION_INDUCTION", BrivoZoAction(this, 1))
        FragmentResults.setResultListener(this, R.id.spotFragmentRenewal, "PUSH_FUNCTION_INDUCTION", BrivoZoAction(this, 2))
        FragmentResults.setResultListener(this, R.id.spotFragmentRenewal, "PAYMENTS_BACK_RESULT", BrivoZoAction(this, 3))
        if (getViewModel().shouldNavigateOnStart()) {
            v8_2.a(this).j(TopSpotDirections.startAction())
        }
        if (getViewModel().shouldRequestReview()) {
            val reviewManager: ReviewManager = ne_2.a(requireContext())
            val reviewFlow = reviewManager.requestReviewFlow()
            reviewFlow.addOnCompleteListener(ReviewCompleteListener(7, reviewManager, this))
        }
        val backPressedCallback = SpotBackPressedCallback(this, 3)
        val onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher()
        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        onBackPressedDispatcher.b(backPressedCallback, viewLifecycleOwner)
        val composeView = this.binding!!.composeView as ComposeView
        // The composition strategy is set before setContent so it applies to this content.
        composeView.setViewCompositionStrategy(y2_2.a)
        composeView.setContent(c3.h_2.c(586078265, BrivoZoScreenContent(this, 0)))
    }

    fun showLocationInduction() {
        if (getViewModel().shouldShowLocationInduction()) {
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

    fun getViewModel(): BrivoZoViewModel {
        return this.viewModelLazy.value as BrivoZoViewModel
    }

    fun initComponentManager() {
        if (this.componentManager == null) {
            val context = super.getContext()
            this.componentManager = h_2(context, this)
            // contextReady is captured once, when componentManager is first built, and getContext
            // relies on it afterwards.
            this.contextReady = ld_2.a(super.getContext())
        }
    }

    /**
     * Runs once per instance. The component is read through a() and must be a
     * BrivoZoFragmentComponent, or the cast throws.
     */
    fun injectFragment() {
        if (!this.injected) {
            this.injected = true
            val component = a() as BrivoZoFragmentInjector as BrivoZoFragmentComponent
            this.karteClient = component.singletonComponent.karteClientProvider.get() as KarteClient
            this.dataSource = DataSource(component.activityComponent)
        }
    }

    /**
     * Items and positions are cleared before refreshing so stale sections and scroll offsets are
     * not shown with new data.
     */
    fun refreshSections() {
        this.sectionListAdapter.clearItems()
        this.sectionListAdapter.resetPositions()
        getViewModel().refresh()
    }

    fun updateWalkThrough() {
        // Does nothing until walkThroughAdapter is assigned. Pending walk-through pages take
        // priority; otherwise sections load only if none are loaded yet.
        if (this::walkThroughAdapter.isInitialized) {
            if (!WalkThroughPages.getPending(requireContext()).isEmpty()) {
                this.walkThroughAdapter.refreshPages()
            } else if (getViewModel().getSections().d() == null) {
                this.sectionListAdapter.clearItems()
                this.sectionListAdapter.resetPositions()
                getViewModel().loadSections()
            }
        }
    }

    companion object {
        @JvmStatic
        fun onAddToMyStation(fragment: BrivoZoFragment) {
            Analytics.logEvent("tap_mystation_add", w_2.f())
            MyStationNavigator.navigateToAdd(fragment)
        }

        @JvmStatic
        fun onTimetableClick(fragment: BrivoZoFragment) {
            Analytics.logEvent("tap_mystation_timetable", w_2.f())
            MyStationNavigator.navigateToTimetable(fragment)
        }
    }
}
