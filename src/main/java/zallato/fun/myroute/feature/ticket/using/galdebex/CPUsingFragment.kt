/*
 * Shows the GaldeBex ticket detail as Compose content backed by TicketDetailViewModel. It uses the
 * same attach-time setup as the other ticket screen: a wrapped context stored on the first attach,
 * and a one-time lookup from a lazily built ComponentManager. The view model is created lazily
 * through a factory from PresenterFactory. Each resume asks it to refresh, and back presses while
 * the view exists go to its onBackClick.
 */
package zallato.`fun`.myroute.feature.ticket.using.galdebex

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import commuterpassusing.GaldeBexContent
import jalnoza.TicketDetailViewModel
import jalnoza.TicketEvent
import fn.ComponentManager
import fn.FragmentContextWrapper
import app.callbacks2.Provider
import app.core2.PresenterFactory
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.flags.FragmentGetContextFix

// region Class CPUsingFragment

class CPUsingFragment : Fragment, Provider {
    //region Global Variables

    @JvmField
    var componentContext: ContextWrapper? = null
    /**
     * Read from the host context only when the wrapper is first built; it decides whether
     * getContext still returns the stored wrapper after detach.
     */
    @JvmField
    var disableGetContextFix: Boolean = false

    /**
     * Double-checked under componentManagerLock, so concurrent get() calls end up sharing one
     * manager.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null
    @JvmField
    val componentManagerLock = Any()
    /**
     * Both onAttach overloads run on a normal attach, and this flag limits the component lookup to
     * the first of them.
     */
    @JvmField
    var injected: Boolean = false

    /** The fragment's own view model, made by its default factory (the app's). */
    val viewModel: Lazy<TicketDetailViewModel>
    //endregion

    //region Constructors
    constructor() : super() {
        // Only records the lazy delegate; the view model is first created in getViewModel, through
        // defaultViewModelProviderFactory.
        viewModel = viewModels()
    }
    //endregion

    //region Listener/Callbacks
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (injected == false) {
            injected = true
            val coreComponent = get() as TicketEvent
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = componentContext
        // The first attach always passes because nothing is stored yet; a later attach must come
        // from the activity the stored wrapper belongs to.
        Preconditions.checkState(
            componentContext == null
                    || ComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()

        if (injected == false) {
            injected = true
            val coreComponent = get() as TicketEvent
        }
    }


    //endregion
    //region Public Method
    override fun get(): Any {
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
        // Returns null once detached, unless the fix is disabled; then the wrapper kept from
        // attach is returned instead.
        if (super.getContext() == null && disableGetContextFix == false) {
            return null
        }
        initializeComponentContext()

        return componentContext
    }
    //endregion
    //region Helper Method
    fun initializeComponentContext() {
        if (componentContext == null) {
            // Created once and reused for every later getContext call, even across a reattach to
            // the same activity.
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun getViewModel(): TicketDetailViewModel {
        return viewModel.value
    }

    //endregion

    //region UI
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the fragment's view is destroyed and built again with
        // the next view.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                GaldeBexContent()
            }
        }
    }
    //endregion

    //region Override Method
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the wrapped context.
        return superInflater.cloneInContext(
            FragmentContextWrapper(superInflater, this))
    }
    /**
     * The factory is looked up each time the getter is read, but the lazy viewModel asks for it
     * only once.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    override fun onResume() {
        super.onResume()
        // Runs in the view model scope, so the load is tied to the view model's lifetime, not to
        // this resume.
        getViewModel().refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered against the view lifecycle, so it goes away with the view; back presses call
        // onBackClick and do not pop the stack themselves.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { getViewModel().onBackClick() }
    }
//endregion
}
// endregion
