/*
 * Hosts a Compose screen in a fragment that also acts as its own Provider for a ComponentManager.
 * On attach it builds a FragmentContextWrapper around the host context once, creates the
 * ComponentManager lazily under a lock, and casts the generated component to NearMissEntryPoint a
 * single time. getContext and onGetLayoutInflater then pass wrapped contexts to later callers, and
 * the view model comes from the factory that PresenterFactory builds. Each onResume logs
 * ACCIDENT_LOCATION_INFO.
 */
package zallato.`fun`.myroute.feature.nearmiss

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
import dagger.hilt.internal.Preconditions
import app.ui8.ThemeAttrs.logViewWithLocation
import fn.ComponentManager
import fn.FragmentContextWrapper
import app.core2.PresenterFactory
import app.callbacks2.Provider
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.navigation5.FacilityParcelCreator as NearMissEntryPoint
import app.navigation5.NearMissViewModel
import app.ui7.TicketUsageQrUtils

class NearMissFragment : Fragment(), Provider {
    /**
     * Built once by ensureComponentManager; while the fragment is attached, getContext returns
     * this wrapper instead of the raw host context.
     */
    private var componentManager: ContextWrapper? = null
    private val viewModel: NearMissViewModel by viewModels()
    /**
     * Set when the wrapper is first built; when true, getContext keeps returning the wrapper even
     * after super.getContext() has become null.
     */
    private var contextFixNeeded = false

    // Lazily initialized on first retrieval through get() or onAttach, and cached for the duration of the Fragment.
    @Volatile
    private var generatedComponentCache: ComponentManager? = null
    private val componentLock = Any()
    /**
     * Both onAttach overloads check this flag, so the component is fetched and cast at most once
     * per instance even if both overloads run.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            // Only the type of the component is checked here.
            get() as NearMissEntryPoint
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Null on a first attach; otherwise the earlier wrapper must resolve to this same Activity
        // instance, or checkState throws IllegalStateException with the message below.
        val componentManager2 = componentManager
        Preconditions.checkState(
            componentManager2 == null || ComponentManager.findActivity(componentManager2) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            get() as NearMissEntryPoint
        }
    }

    override fun get(): Any {
        // The volatile read skips the lock once the manager exists, and the second check inside
        // the lock keeps two racing threads from each building a manager.
        if (generatedComponentCache == null) {
            synchronized(componentLock) { if (generatedComponentCache == null) generatedComponentCache = ComponentManager(this) }
        }
        return generatedComponentCache!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Null only when there is no host context and contextFixNeeded is false; in every other
        // case the wrapper is built if needed and returned.
        return if (super.getContext() == null && !contextFixNeeded) {
            null
        } else {
            ensureComponentManager()
            componentManager
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // viewModels() without an explicit factory reads this property, so the view model is
            // created by what PresenterFactory returns around the default factory.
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
        // the view is merely detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            NearMissScreen(viewModel = viewModel)
        }
        return composeView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the clone receive a FragmentContextWrapper over the original
        // inflater as their context.
        return original.cloneInContext(FragmentContextWrapper(original, this))
    }

    override fun onResume() {
        super.onResume()
        logViewWithLocation(AnalyticsEvent.ACCIDENT_LOCATION_INFO)
    }
}
