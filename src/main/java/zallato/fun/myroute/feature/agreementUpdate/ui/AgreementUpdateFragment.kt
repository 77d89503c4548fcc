/*
 * Shows a terms-agreement screen as a Compose view and closes the app's task stack when the
 * ViewModel asks for it. On the first attach it builds a Hilt context wrapper and casts the lazily
 * created component to reach a fragment, which it wraps in FragmentHolder as externalActions. The
 * ViewModel is built through PresenterFactory. It loads data on resume only while
 * selectedVisitDateState is still null, and its closeAppRequested flow is collected whenever the
 * view is at least started. A back press navigates up.
 */
package zallato.`fun`.myroute.feature.agreementUpdate.ui

import agreement.AgreementComponentEntryPoint
import agreement2.ResidenceVisitViewModel as AgreementUpdateViewModel
import app.events.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.flags.FragmentGetContextFix
import app.core2.PresenterFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.di5.FragmentComponent as FragmentComponentImpl
import app.core2.addBackPressedCallback as registerFragmentCallback
import app.fragment3.FragmentHolder
import kotlinx.coroutines.launch
import app.ui8.ThemeAttrs

class AgreementUpdateFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * lateinit: reading it before the first onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var externalActions: FragmentHolder

    internal val viewModel: AgreementUpdateViewModel by viewModels()

    private var contextWrapper: ContextWrapper? = null
    private var hasContextWrapperFactory = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Set on the first attach so externalActions is assigned only once, even if both onAttach
     * overloads run.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContextWrapper()
        if (!injected) {
            injected = true
            // Both casts must succeed, or attaching throws ClassCastException. The component's
            // fragment is wrapped in FragmentHolder with 0 as its second argument.
            externalActions = ((generatedComponent() as AgreementComponentEntryPoint) as FragmentComponentImpl).fragment.let {
                FragmentHolder(
                    it,
                    0
                )
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val expectedContext = contextWrapper
        // After the first attach, the activity must be the one the existing wrapper was built on;
        // otherwise checkState throws IllegalStateException.
        Preconditions.checkState(
            expectedContext == null || FragmentComponentManager.findActivity(expectedContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeContextWrapper()
        if (!injected) {
            injected = true
            externalActions = ((generatedComponent() as AgreementComponentEntryPoint) as FragmentComponentImpl).fragment.let {
                FragmentHolder(
                    it,
                    0
                )
            }
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking keeps threads from each creating a manager, and the @Volatile
        // field lets the unlocked check see one that is already built.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null while detached unless hasContextWrapperFactory is true, in which case the
        // wrapper built earlier is returned.
        if (super.getContext() == null && !hasContextWrapperFactory) {
            return null
        }
        initializeContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    private fun initializeContextWrapper() {
        if (contextWrapper == null) {
            // Runs only while no wrapper exists, so the wrapper and the flag are fixed at the
            // first call.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasContextWrapperFactory = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Replaces the default back behavior with navigating up; a new callback is registered each
        // time the view is created.
        registerFragmentCallback {
            findNavController().navigateUp()
        }

        val view = ComposeView(requireContext())
        view.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AgreementUpdateScreen()
            }
        }

        return view
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches again only while no visit date is held, so returning to a screen
        // that already has one does not reload it.
        if (viewModel.selectedVisitDateState.value == null) {
            viewModel.fetchDataInternal()
        }
        // ログ設定
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.TERMS_AGREEMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
            // when it drops below, so the activity is never finished while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.closeAppRequested.collect { requested ->
                    if (requested) {
                        // finishAffinity finishes this activity and every activity below it in the
                        // task that shares its affinity.
                        requireActivity().finishAffinity()
                    }
                }
            }
        }
    }
}
