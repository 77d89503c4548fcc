package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import fn.ComponentManager
import fn.FragmentContextWrapper
import app.callbacks2.Provider
import app.callbacks3.ViewCompositionStrategies
import app.ticket.events.EntryExitContent
import app.ticket.events.MyTicketViewModel
import app.ticket.events.TicketDisplayMode
import app.ticket.events.TicketState
import entryexitticket.ViewModelAccessor
import app.viewmodel3.DefaultViewModelFactoryLambda
import app.core2.EventSender
import app.core2.PresenterFactory
import agreement2.FragmentProviderLambda
import jp.co.toyota.myroute.R
import kotlin.LazyThreadSafetyMode
import app.lifecycle.ext.ViewModelFactory
import dagger.hilt.internal.Preconditions
import app.ui7.TicketUsageQrUtils
import app.hilt.ext.FragmentViewModels
import viewmodellazy.ViewModelDelegate

// region Class EntryExitUsingTicketFragment
class EntryExitUsingTicketFragment : Fragment(), Provider {
    @JvmField
    var componentContext: FragmentContextWrapper? = null
    @JvmField
    var disableGetContextFix: Boolean = false
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null
    @JvmField
    val componentManagerLock = Any()
    @JvmField
    var injected: Boolean = false

    @JvmField
    val viewModel: ViewModelDelegate<MyTicketViewModel>

    init {
        val ownerProducer = FragmentProviderLambda(this, 6)
        // LazyThreadSafetyMode.NONE means no locking. The entry is resolved only when the view
        // model is first read.
        val backStackEntry =
            lazy(LazyThreadSafetyMode.NONE, FragmentProviderLambda(ownerProducer, 7))
        viewModel = FragmentViewModels.viewModels(
            this,
            MyTicketViewModel::class,
            ViewModelAccessor(backStackEntry, 0),
            ViewModelAccessor(backStackEntry, 1),
            DefaultViewModelFactoryLambda(12, this, backStackEntry),
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Both onAttach overloads run this, and the flag limits the component lookup to once per
        // instance.
        if (!injected) {
            injected = true
            get() as TicketState
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cached wrapper belongs to the first activity, so attaching to a different one fails
        // fast.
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
        return componentManager!!.get()
    }

    override fun getContext(): Context? {
        // A detached fragment yields null unless the fix is disabled. In that case the cached
        // wrapper is returned anyway.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory {
        return PresenterFactory.createPresenter(
            this, super
                .getDefaultViewModelProviderFactory()
        )
    }

    fun initializeComponentContext() {
        // Set once. Later calls keep the first wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix =
                TicketUsageQrUtils.isGetContextFixDisabled(super.getContext())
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
            setViewCompositionStrategy(
                ViewCompositionStrategies.DEFAULT
            )
            setContent {
                EntryExitContent()
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        return superInflater.cloneInContext(FragmentContextWrapper(superInflater, this))
    }

    override fun onPause() {
        super.onPause()
        with(getViewModel().statusObserver) {
            // Observers survive a pause that happens during a status change. The flag is cleared
            // so the next pause without a change removes them.
            if (isStatusChanging.not()) {
                removeAllStatusChangeObserver()
            }
            isStatusChanging = false
        }
    }

    override fun onResume() {
        super.onResume()
        // getBackStackEntry throws IllegalArgumentException when this destination is not on the
        // back stack. The whole refresh is then skipped, including reloadTickets.
        val entryExitUsingTicketFragment = try {
            EventSender.navController(this).impl
                .getBackStackEntry(R.id.entryExitUsingTicketFragment)
        } catch (e: IllegalArgumentException) {
            return
        }
        // These results are written into this entry's saved state by the QR scan screen.
        val qrScanResultInfo =
            entryExitUsingTicketFragment.savedState()
                .get<String>("KEY_QR_SCAN_FRAGMENT_QR_INFO")
        val isDisplayQR =
            entryExitUsingTicketFragment.savedState()
                .get<Boolean>("KEY_QR_SCAN_FRAGMENT_DISPLAY_QR") == true
        // Scan info takes precedence over the display flag. Each key is removed after use so a
        // later resume does not replay it.
        if (qrScanResultInfo != null) {
            entryExitUsingTicketFragment.savedState()
                .remove<String>("KEY_QR_SCAN_FRAGMENT_QR_INFO")
            getViewModel().reloadTickets(qrInfo = qrScanResultInfo)
        } else if (isDisplayQR) {
            entryExitUsingTicketFragment.savedState()
                .remove<Boolean>("KEY_QR_SCAN_FRAGMENT_DISPLAY_QR")
            val uiState = getViewModel().uiState
            // retry until the display mode change is applied atomically
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(
                        value,
                        value.copy(displayMode = TicketDisplayMode.LARGE_QR_CODE)
                    )
                ) {
                    break
                }
            }
            // Reloads after the display mode is set, so the reload sees LARGE_QR_CODE.
            getViewModel().reloadTickets()
        } else {
            getViewModel().reloadTickets()
        }
    }

}

// endregion
