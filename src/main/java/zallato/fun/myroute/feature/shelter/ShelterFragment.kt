/*
 * Shows the shelter screen in Compose and passes it a back action that pops the navigation stack.
 * The injection steps match the other Provider fragments: one FragmentContextWrapper is built
 * around the host context, a ComponentManager is created lazily under a lock, and the generated
 * component is cast to ShelterEntryPoint once per instance. getContext and onGetLayoutInflater
 * supply wrapped contexts, and the view model comes from the factory returned by PresenterFactory.
 * onResume logs EVACUATION_SITE_INFO.
 */
package zallato.`fun`.myroute.feature.shelter

import android.content.ContextWrapper
import app.events.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import dagger.hilt.internal.Preconditions
import app.ui8.ThemeAttrs.logViewWithLocation
import fn.ComponentManager
import fn.FragmentContextWrapper
import app.core2.PresenterFactory
import app.callbacks2.Provider
import androidx.compose.ui.platform.ViewCompositionStrategy
import shelter.Alignment as ShelterEntryPoint
import app.ui7.TicketUsageQrUtils

class ShelterFragment : Fragment(), Provider {
    /**
     * Created once by ensureComponentManager, and returned by getContext in place of the host
     * context.
     */
    private var componentManager: ContextWrapper? = null
    private val viewModel: ShelterViewModel by viewModels()
    /**
     * Read by getContext: when true, the wrapper is still returned after the host context has
     * become null.
     */
    private var contextFixNeeded = false

    // Lazily initialized on first retrieval through get() or onAttach, and cached for the duration of the Fragment.
    @Volatile
    private var generatedComponentCache: ComponentManager? = null
    private val componentLock = Any()
    /**
     * Limits the component cast to once per instance, even when both attach overloads run.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            // Only the type of the component is checked here.
            get() as ShelterEntryPoint
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On a later attach, the stored wrapper must resolve to the same Activity instance, or
        // checkState throws IllegalStateException.
        val componentManager2 = componentManager
        Preconditions.checkState(
            componentManager2 == null || ComponentManager.findActivity(componentManager2) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            get() as ShelterEntryPoint
        }
    }

    override fun get(): Any {
        // The volatile check lets calls skip the lock once the manager exists, and the re-check
        // inside the lock stops a second manager from being built.
        if (generatedComponentCache == null) {
            synchronized(componentLock) { if (generatedComponentCache == null) generatedComponentCache = ComponentManager(this) }
        }
        return generatedComponentCache!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Null only when the host context is gone and contextFixNeeded is false; otherwise the
        // wrapper is returned, built first if needed.
        return if (super.getContext() == null && !contextFixNeeded) {
            null
        } else {
            ensureComponentManager()
            componentManager
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // viewModels() takes this factory by default, so ShelterViewModel is built by the
            // factory PresenterFactory creates around the default one.
            return PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)
        }

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(super.getContext(), this)
            contextFixNeeded = TicketUsageQrUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            ShelterScreen(
                viewModel = viewModel,
                onBackClick = { composeView.findNavController().popBackStack() }
            )
        }
        return composeView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a FragmentContextWrapper as their context.
        return original.cloneInContext(FragmentContextWrapper(original, this))
    }

    override fun onResume() {
        super.onResume()
        logViewWithLocation(AnalyticsEvent.EVACUATION_SITE_INFO)
    }
}
