package zallato.`fun`.myroute.feature.ticket.using.qrscan

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.ticket.ui.FragmentArgumentsProvider
import fn.ComponentManager
import fn.FragmentContextWrapper
import app.callbacks2.Provider
import app.callbacks3.ViewCompositionStrategies
import app.core2.PresenterFactory
import app.lifecycle.ext.ViewModelFactory
import navarguments.CampaignRepository
import dagger.hilt.internal.Preconditions
import qrscanning.QrScanContent
import qrscanning.QrScanEntryPoint
import app.qrscan.QrScanFragmentArgs
import app.support2.ComponentDelegate
import app.ui7.TicketUsageQrUtils

class QrScanFragment : Fragment, Provider {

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
    val screenHelper: ComponentDelegate
    @JvmField
    val viewModel: CampaignRepository<QrScanFragmentArgs>

    constructor() : super() {
        screenHelper = ComponentDelegate(this)
        viewModel = CampaignRepository(QrScanFragmentArgs::class, FragmentArgumentsProvider(this, 15))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Reached from both onAttach overloads. The flag keeps the component lookup to a single
        // run per instance.
        if (!injected) {
            injected = true
            get() as QrScanEntryPoint
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The wrapper is cached for the first activity, so attaching to another activity fails
        // here.
        Preconditions.checkState(
            componentContext == null || ComponentManager.findActivity(
                componentContext
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            get() as QrScanEntryPoint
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
        // Returns null once detached unless the fix is disabled. Otherwise the cached wrapper is
        // returned.
        return if (super.getContext() == null && !disableGetContextFix) {
                null
            } else {
                initializeComponentContext()
                componentContext
            }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory {

        return PresenterFactory.createPresenter(this,
            super.getDefaultViewModelProviderFactory())
    }

    fun initializeComponentContext() {
        // Built once. The first wrapper and flag are kept on later calls.
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = TicketUsageQrUtils.isGetContextFixDisabled(super.getContext())
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // requireContext uses the overridden getContext, so the Compose view sees the wrapped
        // context.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategies.DEFAULT
            )
            setContent {
                QrScanContent()
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The cloned inflater gives views inflated for this fragment the wrapped context.
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        return superInflater.cloneInContext(
            FragmentContextWrapper(superInflater, this)
        )
    }

}
