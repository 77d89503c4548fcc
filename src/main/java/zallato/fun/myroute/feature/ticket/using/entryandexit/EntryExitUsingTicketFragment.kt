/*
 * Shows the entry-and-exit screen of a ticket in use as Compose content and drives it from
 * MyTicketViewModel. On attach it stores a wrapped context and, once per instance, looks up the
 * object from a lazily built ComponentManager. The view model is created lazily through a factory
 * that PresenterFactory builds around the framework default. Once the view exists, the view
 * model's events are collected while the view is started, and back presses go to the view model.
 * On each resume the fragment reads what the QR scan screen left in this destination's saved state
 * and reloads the tickets to match.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import fn.ComponentManager
import fn.FragmentContextWrapper
import app.callbacks2.Provider
import app.ticket.events.EntryExitContent
import app.ticket.events.EntryExitEventHandler
import app.ticket.events.MyTicketViewModel
import app.ticket.events.TicketDisplayMode
import app.ticket.events.TicketState
import app.core2.PresenterFactory
import jp.co.toyota.myroute.R
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.launch
import dagger.hilt.android.flags.FragmentGetContextFix

// region Class EntryExitUsingTicketFragment
class EntryExitUsingTicketFragment : Fragment(), Provider {
    /**
     * Set on the first attach and kept after that; getContext hands out this wrapper instead of
     * the host's raw context.
     */
    @JvmField
    var componentContext: ContextWrapper? = null
    @JvmField
    var disableGetContextFix: Boolean = false
    /**
     * Built at most once, under componentManagerLock with a double check; being volatile, a thread
     * that sees it non-null also sees it fully built.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null
    @JvmField
    val componentManagerLock = Any()
    /**
     * Makes the component lookup run once per instance: onAttach(Context) also calls the
     * deprecated onAttach(Activity) when there is a host activity, so both overloads run.
     */
    @JvmField
    var injected: Boolean = false

    /** The fragment's own view model, made by its default factory (the app's). */
    val viewModel: Lazy<MyTicketViewModel> = viewModels()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            get() as TicketState
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails only when the stored context belongs to a different activity than the one now
        // attaching; the first attach passes because componentContext is still null.
        Preconditions.checkState(
            componentContext == null || ComponentManager.findActivity(
                componentContext
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            get() as TicketState
        }
    }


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
        // After detach, super.getContext() is null, so this returns null unless the fix is
        // disabled; in that case it returns the wrapper stored at an earlier attach.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }
    }

    /**
     * viewModels() without an explicit factory reads this getter, so the view model is built by
     * whatever PresenterFactory returns for this fragment and the framework default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        if (componentContext == null) {
            // The flag is read only on the first call, from the host context at that moment, and
            // is never refreshed.
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix =
                FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    fun getViewModel(): MyTicketViewModel {
        return viewModel.value
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the fragment's view lifecycle, so the composition is torn down and
            // rebuilt with the view, not kept for the fragment's whole life.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                EntryExitContent()
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflaters obtained from this fragment carry the wrapped context, not the bare host
        // context.
        return superInflater.cloneInContext(FragmentContextWrapper(superInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model's effects (the terms of use, the scan, dialogs, leaving) are carried out while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled at stop and starts again at start, with a new
            // EntryExitEventHandler each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().events.collect(EntryExitEventHandler(this@EntryExitUsingTicketFragment, 0)::invoke)
            }
        }
        // Because the callback is registered against viewLifecycleOwner, it is removed along with
        // the view; back presses reach the view model instead of popping the stack directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { getViewModel().back() }
    }

    override fun onResume() {
        super.onResume()
        // getBackStackEntry throws when this destination is not on the back stack; in that case
        // nothing is reloaded on this resume.
        val entryExitUsingTicketFragment = try {
            findNavController().getBackStackEntry(R.id.entryExitUsingTicketFragment)
        } catch (e: IllegalArgumentException) {
            return
        }
        val qrScanResultInfo =
            entryExitUsingTicketFragment.savedStateHandle
                .get<String>("KEY_QR_SCAN_FRAGMENT_QR_INFO")
        val isDisplayQR =
            entryExitUsingTicketFragment.savedStateHandle
                .get<Boolean>("KEY_QR_SCAN_FRAGMENT_DISPLAY_QR") == true
        // The QR info takes priority. If both keys are set, only the QR key is removed, so the
        // display flag is still there on a later resume. Example: info "x" present gives
        // reloadTickets(qrInfo = "x").
        if (qrScanResultInfo != null) {
            entryExitUsingTicketFragment.savedStateHandle
                .remove<String>("KEY_QR_SCAN_FRAGMENT_QR_INFO")
            getViewModel().reloadTickets(qrInfo = qrScanResultInfo)
        } else if (isDisplayQR) {
            // Removing the flag makes the large QR mode apply once per return from the scan
            // screen, not on every later resume.
            entryExitUsingTicketFragment.savedStateHandle
                .remove<Boolean>("KEY_QR_SCAN_FRAGMENT_DISPLAY_QR")
            val uiState = getViewModel().uiState
            // retry until the display mode change is applied atomically
            while (true) {
                val value = uiState.value
                // compareAndSet fails if another update replaced the state after it was read; the
                // loop then reads the new state and retries with the same display mode.
                if (uiState.compareAndSet(
                        value,
                        value.copy(displayMode = TicketDisplayMode.LARGE_QR_CODE)
                    )
                ) {
                    break
                }
            }
            getViewModel().reloadTickets()
        } else {
            getViewModel().reloadTickets()
        }
    }

}

// endregion
