/*
 * Hosts a Compose screen that renders SelectRegionContent with this fragment, and sets up the
 * component and wrapped context it needs before any view exists. onAttach builds the wrapped
 * context first, then calls get() once, which lazily creates the ComponentManager and casts its
 * generated component to the injector type. getContext and onGetLayoutInflater hand out the
 * wrapped context, so the Compose host is created against it. Each resume passes the SELECT_AREA
 * event to the view logging call.
 */
package zallato.`fun`.myroute.view.fragment.benefit.selectregion

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import fn.ComponentManager
import fn.FragmentContextWrapper
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core2.PresenterFactory
import app.events.AnalyticsEvent
import selectregion.SelectRegionContent
import app.selectregion.IndexedCollector as SelectRegionFragmentInjector
import app.selectregion.SelectRegionViewModel
import app.ui7.TicketUsageQrUtils
import dagger.hilt.internal.Preconditions
import app.ui8.ThemeAttrs

class SelectRegionFragment : Fragment(), Provider {

    val viewModel by viewModels<SelectRegionViewModel>()
    @JvmField
    var contextWrapper: ContextWrapper? = null
    /**
     * Volatile so the unlocked null check in get() sees a manager written by another thread; it is
     * assigned only under lock.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null
    @JvmField
    val lock: Any = Any()
    /**
     * Taken from the first attached context; when true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    @JvmField
    var isHiltContext = false
    /**
     * Shared by both onAttach overloads, so the component is fetched and cast at most once per
     * instance even if both run.
     */
    @JvmField
    var injected = false

    /**
     * Builds the wrapper only on the first call, so both the wrapper and the flag stay tied to the
     * first base context.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            isHiltContext = TicketUsageQrUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            // The component must be this fragment's injector
            get() as SelectRegionFragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Once a wrapper exists, the activity being attached must be the same instance it wraps;
        // otherwise this throws.
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        if (!injected) {
            injected = true
            // The component must be this fragment's injector
            get() as SelectRegionFragmentInjector
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock after the first call, and the inner
     * one stops two threads that both saw null from each creating a manager.
     */
    override fun get(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Detached with the flag unset gives null, as the base class would; every other case
        // returns the wrapper.
        if (super.getContext() == null && !isHiltContext) return null
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SelectRegionContent(this@SelectRegionFragment)
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the wrapped context instead of the plain activity
        // context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.SELECT_AREA)
    }
}
